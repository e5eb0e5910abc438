/*
 * Declares the two text views of activity_receive_payment and two @Bindable slots, a
 * ScialSearchViewModel and a ReceivePaymentActivity.ReceivePaymentClickPorxy click handler, plus
 * inflate and bind factories for that layout. The getters return what the subclass's setters last
 * stored. The short factory overloads add DataBindingUtil.getDefaultComponent() and delegate to
 * the component-taking ones.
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
import com.obtarel.qhimserver.social.activity.ReceivePaymentActivity;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

public abstract class ActivityReceivePaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoneyVlaue;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected ScialSearchViewModel mMModel;

  @Bindable
  protected ReceivePaymentActivity.ReceivePaymentClickPorxy mMyClick;

  protected ActivityReceivePaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMoneyVlaue, TextView tvTime) {
    // The two text views are final and must be supplied here by the subclass after it resolves
    // them from the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoneyVlaue = tvMoneyVlaue;
    this.tvTime = tvTime;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  /**
   * Takes effect without reattaching the listener, because the subclass reads this field when the
   * click happens.
   */
  public abstract void setMyClick(@Nullable ReceivePaymentActivity.ReceivePaymentClickPorxy myClick);

  @Nullable
  public ReceivePaymentActivity.ReceivePaymentClickPorxy getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityReceivePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceivePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation of R.layout.activity_receive_payment to inflateInternal; with
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityReceivePaymentBinding>inflateInternal(inflater, R.layout.activity_receive_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceivePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceivePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is detached and lacks container layout params.
    return ViewDataBinding.<ActivityReceivePaymentBinding>inflateInternal(inflater, R.layout.activity_receive_payment, null, false, component);
  }

  public static ActivityReceivePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceivePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_receive_payment layout.
    return (ActivityReceivePaymentBinding)bind(component, view, R.layout.activity_receive_payment);
  }
}
