/*
 * Declares the views and two bindable variables of the activity_forget_pay_password layout: a
 * ForgetPayPasswordActivity.ForgetClickProxy and a MainMyViewModel. It also provides static
 * factories to inflate that layout or bind an existing view to it. The setters are abstract, and
 * the getters return the protected fields. Factories without a component forward the default
 * DataBindingComponent to the deprecated overloads, which pass this layout's id to
 * ViewDataBinding.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.ForgetPayPasswordActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class ActivityForgetPayPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhoneCodeTxt;

  @NonNull
  public final EditText etPhoneComitPassTxt;

  @NonNull
  public final EditText etPhonePassTxt;

  @NonNull
  public final EditText etPhoneTxt;

  @NonNull
  public final RelativeLayout rlAccountPassword;

  @NonNull
  public final TextView tvDhhmTxt;

  @NonNull
  public final TextView tvGetPhoneCode;

  @NonNull
  public final TextView tvPhoneAddTxt;

  @NonNull
  public final View viewLine;

  /**
   * Click handler object for the layout, returned by getForgetClick; it is null until a value is
   * stored.
   */
  @Bindable
  protected ForgetPayPasswordActivity.ForgetClickProxy mForgetClick;

  /**
   * View model for the layout, returned by getForget; it is null until a value is stored.
   */
  @Bindable
  protected MainMyViewModel mForget;

  /**
   * Takes the ten views in a fixed order and assigns each to its public final field. Callers must
   * keep this order, because several arguments share the EditText or TextView type, so a swap
   * would still compile.
   */
  protected ActivityForgetPayPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etPhoneCodeTxt, EditText etPhoneComitPassTxt,
      EditText etPhonePassTxt, EditText etPhoneTxt, RelativeLayout rlAccountPassword,
      TextView tvDhhmTxt, TextView tvGetPhoneCode, TextView tvPhoneAddTxt, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etPhoneCodeTxt = etPhoneCodeTxt;
    this.etPhoneComitPassTxt = etPhoneComitPassTxt;
    this.etPhonePassTxt = etPhonePassTxt;
    this.etPhoneTxt = etPhoneTxt;
    this.rlAccountPassword = rlAccountPassword;
    this.tvDhhmTxt = tvDhhmTxt;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvPhoneAddTxt = tvPhoneAddTxt;
    this.viewLine = viewLine;
  }

  public abstract void setForgetClick(@Nullable ForgetPayPasswordActivity.ForgetClickProxy forgetClick);

  @Nullable
  public ForgetPayPasswordActivity.ForgetClickProxy getForgetClick() {
    return mForgetClick;
  }

  public abstract void setForget(@Nullable MainMyViewModel forget);

  @Nullable
  public MainMyViewModel getForget() {
    return mForget;
  }

  @NonNull
  public static ActivityForgetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPayPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityForgetPayPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_pay_password, null, false, component);
  }

  public static ActivityForgetPayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPayPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates a binding over a view that already holds this layout rather than inflating it again.
    return (ActivityForgetPayPasswordBinding)bind(component, view, R.layout.activity_forget_pay_password);
  }
}
