/*
 * Declares the four text views of activity_receive_payment_carry_out and two @Bindable slots, a
 * ScialSearchViewModel and a ReceivePaymentCarryOutActivity.ReceivePaymentCarryOutClickPorxy
 * handler, with inflate and bind factories for that layout. The short overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones. Those hand
 * R.layout.activity_receive_payment_carry_out to ViewDataBinding.inflateInternal or bind. A
 * subclass supplies the views through the constructor and implements both setters.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.activity.ReceivePaymentCarryOutActivity;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

public abstract class ActivityReceivePaymentCarryOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoneyVlaue;

  @NonNull
  public final TextView tvShoukuanTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ScialSearchViewModel mMModel;

  @Bindable
  protected ReceivePaymentCarryOutActivity.ReceivePaymentCarryOutClickPorxy mMyClick;

  /**
   * Views arrive in alphabetical order of field name, so a subclass must pass each resolved view
   * to the matching parameter.
   */
  protected ActivityReceivePaymentCarryOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMoneyVlaue, TextView tvShoukuanTime, TextView tvTime,
      TextView tvTitle) {
    // The superclass keeps the component, the root and the observed-field count; the four final
    // view fields are assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoneyVlaue = tvMoneyVlaue;
    this.tvShoukuanTime = tvShoukuanTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  /**
   * Implementations decide how the layout's views reach this handler; the base class only exposes
   * it through getMyClick.
   */
  public abstract void setMyClick(@Nullable ReceivePaymentCarryOutActivity.ReceivePaymentCarryOutClickPorxy myClick);

  @Nullable
  public ReceivePaymentCarryOutActivity.ReceivePaymentCarryOutClickPorxy getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityReceivePaymentCarryOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceivePaymentCarryOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_receive_payment_carry_out through inflateInternal; with
    // attachToRoot false the view is returned detached.
    return ViewDataBinding.<ActivityReceivePaymentCarryOutBinding>inflateInternal(inflater, R.layout.activity_receive_payment_carry_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceivePaymentCarryOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceivePaymentCarryOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view gets no container layout params.
    return ViewDataBinding.<ActivityReceivePaymentCarryOutBinding>inflateInternal(inflater, R.layout.activity_receive_payment_carry_out, null, false, component);
  }

  public static ActivityReceivePaymentCarryOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceivePaymentCarryOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_receive_payment_carry_out layout.
    return (ActivityReceivePaymentCarryOutBinding)bind(component, view, R.layout.activity_receive_payment_carry_out);
  }
}
