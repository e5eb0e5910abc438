/*
 * Declares typed references to the received red-envelope tab's list, start and end date texts,
 * total amount text, tvRedEnvelopeNumber and tvRedEnvelopeNumber2, one bindable model variable,
 * and static factories for R.layout.f_group_received_red_envelope. inflate creates the views from
 * that layout and returns the binding; bind wraps views already inflated from it. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated ones. The
 * concrete subclass finds all six views by id and passes them to the constructor in the parameter
 * order below, which is not the layout's order.
 */
package com.tencent.qcloud.tim.uikit.databinding;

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

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

/**
 * Binding for the received group red-envelope tab: the date range, the totals and the list.
 */
public abstract class FGroupReceivedRedEnvelopeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRedEnvelopeNumber;

  @NonNull
  public final TextView tvRedEnvelopeNumber2;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Stored only; the subclass setter sets no dirty bit, so setting a model does not refresh these
   * texts.
   */
  @Bindable
  protected GroupChartDataViewModel mMModel;

  /**
   * Parameters follow the alphabetical order of the field names, so the subclass passes slot 6,
   * the list, first; swapping two TextView arguments would still compile and show data in the
   * wrong view.
   */
  protected FGroupReceivedRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvView,
      TextView tvEndTime,
      TextView tvRedEnvelopeNumber,
      TextView tvRedEnvelopeNumber2,
      TextView tvStartTime,
      TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvView = rvView;
    this.tvEndTime = tvEndTime;
    this.tvRedEnvelopeNumber = tvRedEnvelopeNumber;
    this.tvRedEnvelopeNumber2 = tvRedEnvelopeNumber2;
    this.tvStartTime = tvStartTime;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Implemented by the subclass, which only stores the value.
   */
  public abstract void setMModel(@Nullable GroupChartDataViewModel mModel);

  @Nullable
  public GroupChartDataViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static FGroupReceivedRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FGroupReceivedRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tab's root to root; false uses root only for layout params, the
    // usual choice when a fragment returns the view.
    return ViewDataBinding.<FGroupReceivedRedEnvelopeBinding>inflateInternal(inflater, R.layout.f_group_received_red_envelope, root, attachToRoot, component);
  }

  @NonNull
  public static FGroupReceivedRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FGroupReceivedRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached.
    return ViewDataBinding.<FGroupReceivedRedEnvelopeBinding>inflateInternal(inflater, R.layout.f_group_received_red_envelope, null, false, component);
  }

  public static FGroupReceivedRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FGroupReceivedRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id over the given view tree and casts it to this type.
    return (FGroupReceivedRedEnvelopeBinding)bind(component, view, R.layout.f_group_received_red_envelope);
  }
}
