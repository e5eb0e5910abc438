/*
 * Abstract binding for the withdraw layout. It exposes the EditText etMoneyValue and the TextViews
 * tvDaozhangTxt and tvTixianTxt as public final fields, plus two bindable variables: a
 * MainMyViewModel and a MyWithdrawActivity click proxy. A subclass passes the three views to the
 * constructor and implements both setters. The static factories inflate or bind
 * activity_my_withdraw through ViewDataBinding, using the default component unless one is given.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.MyWithdrawActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

/**
 * Binding for R.layout.activity_my_withdraw: the account selector, the amount input, the received amount and the submit button.
 */
public abstract class ActivityMyWithdrawBinding extends ViewDataBinding {
  /**
   * No binding expression writes this view, so its text is whatever the user or calling code puts
   * there.
   */
  @NonNull
  public final EditText etMoneyValue;

  /**
   * No binding expression writes this view and it carries no listener.
   */
  @NonNull
  public final TextView tvDaozhangTxt;

  /**
   * This view is also a click target: the subclass puts the sourceId 1 listener on it, which calls
   * clickSelectAccountNumber.
   */
  @NonNull
  public final TextView tvTixianTxt;

  /**
   * This is only stored by the subclass setter, which triggers no rebind.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * Each click reads this field, so replacing it takes effect on the next tap.
   */
  @Bindable
  protected MyWithdrawActivity.MyWithdrawClickPorxy mMyWithdrawClick;

  /**
   * The two TextViews share a type, so swapping tvDaozhangTxt and tvTixianTxt in a super call
   * would compile but wire the wrong view.
   */
  protected ActivityMyWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMoneyValue,
      TextView tvDaozhangTxt,
      TextView tvTixianTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMoneyValue = etMoneyValue;
    this.tvDaozhangTxt = tvDaozhangTxt;
    this.tvTixianTxt = tvTixianTxt;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMyWithdrawClick(@Nullable MyWithdrawActivity.MyWithdrawClickPorxy myWithdrawClick);

  @Nullable
  public MyWithdrawActivity.MyWithdrawClickPorxy getMyWithdrawClick() {
    return mMyWithdrawClick;
  }

  @NonNull
  public static ActivityMyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout params.
    return ViewDataBinding.<ActivityMyWithdrawBinding>inflateInternal(inflater, R.layout.activity_my_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<ActivityMyWithdrawBinding>inflateInternal(inflater, R.layout.activity_my_withdraw, null, false, component);
  }

  public static ActivityMyWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_my_withdraw.
    return (ActivityMyWithdrawBinding)bind(component, view, R.layout.activity_my_withdraw);
  }
}
