/*
 * Declares the view fields and model slot of the sent red-envelope tab's binding. It also provides
 * static factories that inflate R.layout.f_my_send_red_envelope or bind an existing view of it.
 * Each factory without a component argument forwards to its overload with DataBindingUtil's
 * default component, which calls inflateInternal or bind with this layout id. The concrete
 * subclass resolves the views and implements setMModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

/**
 * Binding for the sent red-envelope tab: the date range, the totals and the list.
 */
public abstract class FMySendRedEnvelopeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRedEnvelopeNumber;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Holds the model given to setMModel and returned by getMModel; it is null until set.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The views arrive already resolved from the inflated tree. The int tells the base class how
   * many observable local fields to track.
   */
  protected FMySendRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvView,
      TextView tvEndTime,
      TextView tvRedEnvelopeNumber,
      TextView tvStartTime,
      TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvView = rvView;
    this.tvEndTime = tvEndTime;
    this.tvRedEnvelopeNumber = tvRedEnvelopeNumber;
    this.tvStartTime = tvStartTime;
    this.tvTotalAmount = tvTotalAmount;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FMySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FMySendRedEnvelopeBinding>inflateInternal(inflater, R.layout.f_my_send_red_envelope, root, attachToRoot, component);
  }

  @NonNull
  public static FMySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FMySendRedEnvelopeBinding>inflateInternal(inflater, R.layout.f_my_send_red_envelope, null, false, component);
  }

  public static FMySendRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FMySendRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated f_my_send_red_envelope layout for the cast to
    // succeed.
    return (FMySendRedEnvelopeBinding)bind(component, view, R.layout.f_my_send_red_envelope);
  }
}
