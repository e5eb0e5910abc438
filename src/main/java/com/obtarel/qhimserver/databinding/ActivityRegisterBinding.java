/*
 * Gives the registration screen typed access to thirteen views found by id, including four text
 * inputs and the agreement row, and to two variables: a view model and a click proxy. The concrete
 * subclass maps the views, passes them to the constructor in its parameter order and implements
 * both setters. The getters return the protected fields those setters write. All inflate and bind
 * overloads use R.layout.activity_register.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.login.activity.RegisterActivity;
import com.obtarel.qhimserver.login.model.RegisterViewModel;

/**
 * Binding for R.layout.activity_register: the phone, code and password inputs, the get-code and submit buttons and the agreement row.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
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
  public final ImageView ivAgreement;

  @NonNull
  public final LinearLayout llayoutAgreement;

  @NonNull
  public final RelativeLayout rlAccountPassword;

  @NonNull
  public final TextView tvDhhmTxt;

  @NonNull
  public final TextView tvGetPhoneCode;

  @NonNull
  public final TextView tvPhoneAddTxt;

  @NonNull
  public final TextView tvWelcomeApp;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  @Bindable
  protected RegisterViewModel mRegister;

  /**
   * Null until setRegisterClick is called.
   */
  @Bindable
  protected RegisterActivity.RegisterClickProxy mRegisterClick;

  /**
   * The four EditText parameters share one type, so a wrong argument order in the subclass
   * compiles and runs with the inputs swapped.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText etPhoneCodeTxt,
      EditText etPhoneComitPassTxt,
      EditText etPhonePassTxt,
      EditText etPhoneTxt,
      ImageView ivAgreement,
      LinearLayout llayoutAgreement,
      RelativeLayout rlAccountPassword,
      TextView tvDhhmTxt,
      TextView tvGetPhoneCode,
      TextView tvPhoneAddTxt,
      TextView tvWelcomeApp,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etPhoneCodeTxt = etPhoneCodeTxt;
    this.etPhoneComitPassTxt = etPhoneComitPassTxt;
    this.etPhonePassTxt = etPhonePassTxt;
    this.etPhoneTxt = etPhoneTxt;
    this.ivAgreement = ivAgreement;
    this.llayoutAgreement = llayoutAgreement;
    this.rlAccountPassword = rlAccountPassword;
    this.tvDhhmTxt = tvDhhmTxt;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvPhoneAddTxt = tvPhoneAddTxt;
    this.tvWelcomeApp = tvWelcomeApp;
    this.viewLine = viewLine;
  }

  /**
   * Implemented by the concrete binding; getRegister returns null until this has been called.
   */
  public abstract void setRegister(@Nullable RegisterViewModel register);

  @Nullable
  public RegisterViewModel getRegister() {
    return mRegister;
  }

  /**
   * Implemented by the concrete binding, which stores the proxy that getRegisterClick returns.
   */
  public abstract void setRegisterClick(@Nullable RegisterActivity.RegisterClickProxy registerClick);

  @Nullable
  public RegisterActivity.RegisterClickProxy getRegisterClick() {
    return mRegisterClick;
  }

  /**
   * attachToRoot true adds the inflated view to root; the default component is filled in here.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the view comes back unattached and without a parent's layout parameters.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_register; the two-argument form casts the
   * library's result to this type.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
