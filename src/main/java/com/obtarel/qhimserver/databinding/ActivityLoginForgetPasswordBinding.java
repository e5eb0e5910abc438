/*
 * Declares the typed view references and the two bindable variables, a ForgetPasswordViewModel and
 * a ForgetClickProxy, for the activity_login_forget_password layout. Every inflate and bind
 * overload ends in inflateInternal or the base bind with that layout id. The concrete subclass in
 * ActivityLoginForgetPasswordBindingImpl fills the view fields through this constructor and
 * implements the two setters. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones.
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
import com.obtarel.qhimserver.login.activity.ForgetPasswordActivity;
import com.obtarel.qhimserver.login.model.ForgetPasswordViewModel;

public abstract class ActivityLoginForgetPasswordBinding extends ViewDataBinding {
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
   * Holds the model whose phone, code, password and password2 fields the subclass shows and writes
   * edits back to; it may be null, and it changes only through setForget, so the change is flagged
   * and announced.
   */
  @Bindable
  protected ForgetPasswordViewModel mForget;

  /**
   * Click target that the subclass reads when a click arrives; while it is null, clicks are
   * dropped.
   */
  @Bindable
  protected ForgetPasswordActivity.ForgetClickProxy mForgetClick;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, four in the
   * subclass here. The view arguments arrive already cast from the mapped bindings array, and each
   * is stored once in a final field.
   */
  protected ActivityLoginForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etPhoneCodeTxt,
      EditText etPhoneComitPassTxt, EditText etPhonePassTxt, EditText etPhoneTxt,
      RelativeLayout rlAccountPassword, TextView tvDhhmTxt, TextView tvGetPhoneCode,
      TextView tvPhoneAddTxt, View viewLine) {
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

  public abstract void setForget(@Nullable ForgetPasswordViewModel Forget);

  @Nullable
  public ForgetPasswordViewModel getForget() {
    return mForget;
  }

  public abstract void setForgetClick(@Nullable ForgetPasswordActivity.ForgetClickProxy ForgetClick);

  @Nullable
  public ForgetPasswordActivity.ForgetClickProxy getForgetClick() {
    return mForgetClick;
  }

  @NonNull
  public static ActivityLoginForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when it is given and attachToRoot is true, the inflated tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_login_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned binding's root is in no view group until
    // the caller adds it, for example with setContentView.
    return ViewDataBinding.<ActivityLoginForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_login_forget_password, null, false, component);
  }

  @NonNull
  public static ActivityLoginForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes that view is the root of an inflated activity_login_forget_password
    // layout.
    return (ActivityLoginForgetPasswordBinding)bind(component, view, R.layout.activity_login_forget_password);
  }
}
