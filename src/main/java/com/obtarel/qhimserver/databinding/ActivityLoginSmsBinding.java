/*
 * Declares the typed view references and the two bindable variables, a LoginSMSViewModel and a
 * LoginSMSClickProxy, for the activity_login_sms layout. The constructor takes the nine views
 * already cast from the mapped bindings array and stores them in final fields. The two setters are
 * abstract, while the getters return the stored fields. Each static inflate or bind overload ends
 * in inflateInternal or the base bind with R.layout.activity_login_sms, and the overloads without
 * a component pass DataBindingUtil's default.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.login.activity.LoginBySMSActivity;
import com.obtarel.qhimserver.login.model.LoginSMSViewModel;

public abstract class ActivityLoginSmsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone2Num;

  @NonNull
  public final EditText etYanzhengmaNum;

  @NonNull
  public final LinearLayout rlVerificationCode;

  @NonNull
  public final TextView tvDhhm2Txt;

  @NonNull
  public final TextView tvPhone2AddTxt;

  @NonNull
  public final TextView tvYanzhengmaMsg;

  @NonNull
  public final TextView tvYanzhengmaTxt;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * May be null; it is meant to change only through setLoginsms in a subclass, so the change can
   * be flagged and announced.
   */
  @Bindable
  protected LoginSMSViewModel mLoginsms;

  /**
   * Nullable holder for the click target, which getLoginsmsClick returns as stored.
   */
  @Bindable
  protected LoginBySMSActivity.LoginSMSClickProxy mLoginsmsClick;

  /**
   * _localFieldCount tells the base class how many observables a subclass may register; the view
   * arguments are stored as given.
   */
  protected ActivityLoginSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone2Num, EditText etYanzhengmaNum, LinearLayout rlVerificationCode,
      TextView tvDhhm2Txt, TextView tvPhone2AddTxt, TextView tvYanzhengmaMsg,
      TextView tvYanzhengmaTxt, View viewLine3, View viewLine4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone2Num = etPhone2Num;
    this.etYanzhengmaNum = etYanzhengmaNum;
    this.rlVerificationCode = rlVerificationCode;
    this.tvDhhm2Txt = tvDhhm2Txt;
    this.tvPhone2AddTxt = tvPhone2AddTxt;
    this.tvYanzhengmaMsg = tvYanzhengmaMsg;
    this.tvYanzhengmaTxt = tvYanzhengmaTxt;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  public abstract void setLoginsms(@Nullable LoginSMSViewModel Loginsms);

  @Nullable
  public LoginSMSViewModel getLoginsms() {
    return mLoginsms;
  }

  public abstract void setLoginsmsClick(@Nullable LoginBySMSActivity.LoginSMSClickProxy LoginsmsClick);

  @Nullable
  public LoginBySMSActivity.LoginSMSClickProxy getLoginsmsClick() {
    return mLoginsmsClick;
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when it is given and attachToRoot is true, the inflated tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, R.layout.activity_login_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must put binding.getRoot() into a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, R.layout.activity_login_sms, null, false, component);
  }

  @NonNull
  public static ActivityLoginSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes that view is the root of an inflated activity_login_sms layout.
    return (ActivityLoginSmsBinding)bind(component, view, R.layout.activity_login_sms);
  }
}
