/*
 * Declares the typed view holder for the login layout: one final field for each view with an id
 * that code needs, plus two bindable variables, the account view model and the click proxy. The
 * protected constructor takes views that a subclass has already located and stores them. The
 * setters are abstract, so a concrete binding can mark its dirty state and schedule a rebind,
 * while the getters just return the stored values. The static inflate and bind methods are the
 * entry points, and each one ends in the library's inflateInternal or bind with
 * R.layout.activity_login, using the default binding component when the caller passes none.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.login.activity.LoginActivity;
import com.obtarel.qhimserver.login.model.LoginAccountViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPasswordNum;

  @NonNull
  public final EditText etPhone2Num;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etYanzhengmaNum;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final LinearLayout llayoutAgreement;

  @NonNull
  public final LinearLayout rlAccountPassword;

  @NonNull
  public final LinearLayout rlVerificationCode;

  @NonNull
  public final TextView tvDhhm2Txt;

  @NonNull
  public final TextView tvDhhmTxt;

  @NonNull
  public final TextView tvForgetTxt;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvMimaTxt;

  @NonNull
  public final TextView tvPhone2AddTxt;

  @NonNull
  public final TextView tvPhoneAddTxt;

  @NonNull
  public final TextView tvWelcomeApp;

  @NonNull
  public final TextView tvYanzhengmaMsg;

  @NonNull
  public final TextView tvYanzhengmaTxt;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Assign only through setLoginAccount, which also schedules a rebind; writing this field
   * directly would leave the views showing the old model's text.
   */
  @Bindable
  protected LoginAccountViewModel mLoginAccount;

  /**
   * Click handlers in the concrete binding read this field when a click happens, so a null value
   * turns every bound click into a no-op.
   */
  @Bindable
  protected LoginActivity.LoginClickProxy mLoginClick;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments arrive in the same order as the fields they fill, so reordering parameters here
   * means reordering every caller's arguments.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPasswordNum, EditText etPhone2Num, EditText etPhoneNum, EditText etYanzhengmaNum,
      ImageView ivAgreement, LinearLayout llayoutAgreement, LinearLayout rlAccountPassword,
      LinearLayout rlVerificationCode, TextView tvDhhm2Txt, TextView tvDhhmTxt,
      TextView tvForgetTxt, TextView tvItem1, TextView tvItem2, TextView tvMimaTxt,
      TextView tvPhone2AddTxt, TextView tvPhoneAddTxt, TextView tvWelcomeApp,
      TextView tvYanzhengmaMsg, TextView tvYanzhengmaTxt, View viewLine, View viewLine2,
      View viewLine3, View viewLine4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPasswordNum = etPasswordNum;
    this.etPhone2Num = etPhone2Num;
    this.etPhoneNum = etPhoneNum;
    this.etYanzhengmaNum = etYanzhengmaNum;
    this.ivAgreement = ivAgreement;
    this.llayoutAgreement = llayoutAgreement;
    this.rlAccountPassword = rlAccountPassword;
    this.rlVerificationCode = rlVerificationCode;
    this.tvDhhm2Txt = tvDhhm2Txt;
    this.tvDhhmTxt = tvDhhmTxt;
    this.tvForgetTxt = tvForgetTxt;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvMimaTxt = tvMimaTxt;
    this.tvPhone2AddTxt = tvPhone2AddTxt;
    this.tvPhoneAddTxt = tvPhoneAddTxt;
    this.tvWelcomeApp = tvWelcomeApp;
    this.tvYanzhengmaMsg = tvYanzhengmaMsg;
    this.tvYanzhengmaTxt = tvYanzhengmaTxt;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  /**
   * Abstract so the concrete binding can store the value, flag it dirty and request a rebind in
   * one call.
   */
  public abstract void setLoginAccount(@Nullable LoginAccountViewModel loginAccount);

  @Nullable
  public LoginAccountViewModel getLoginAccount() {
    return mLoginAccount;
  }

  public abstract void setLoginClick(@Nullable LoginActivity.LoginClickProxy loginClick);

  @Nullable
  public LoginActivity.LoginClickProxy getLoginClick() {
    return mLoginClick;
  }

  /**
   * Same result as the deprecated overload called with DataBindingUtil.getDefaultComponent();
   * attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout params for the
   * root view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The cast inside the two-argument overload assumes the view was inflated from
   * R.layout.activity_login; a view from another layout does not yield this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
