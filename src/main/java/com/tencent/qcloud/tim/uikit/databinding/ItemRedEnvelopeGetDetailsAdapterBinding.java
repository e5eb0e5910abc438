/*
 * Gives typed access to the avatar image, the user name, time and money text views, and the llSqzj
 * container of one red envelope claim row, and creates or attaches that row's layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * item_red_envelope_get_details_adapter, and bind uses ViewDataBinding.bind. Overloads lacking a
 * component pass DataBindingUtil.getDefaultComponent(). The five view fields are final and set
 * once by the constructor, so callers can use them directly after inflate or bind.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binding for R.layout.item_red_envelope_get_details_adapter.
 */
public abstract class ItemRedEnvelopeGetDetailsAdapterBinding extends ViewDataBinding {
  /**
   * Image view for the row's user, from the iv_item_user_log id.
   */
  @NonNull
  public final ImageView ivItemUserLog;

  /**
   * LinearLayout from the ll_sqzj id, exposed so callers can change it as a whole, for example its
   * visibility.
   */
  @NonNull
  public final LinearLayout llSqzj;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemUserName;

  @NonNull
  public final TextView tvMoneyVlaue;

  /**
   * Used only by subclasses. They pass the views in field order: image, llSqzj, time, user name,
   * money.
   */
  protected ItemRedEnvelopeGetDetailsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemUserLog,
      LinearLayout llSqzj,
      TextView tvItemTime,
      TextView tvItemUserName,
      TextView tvMoneyVlaue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemUserLog = ivItemUserLog;
    this.llSqzj = llSqzj;
    this.tvItemTime = tvItemTime;
    this.tvItemUserName = tvItemUserName;
    this.tvMoneyVlaue = tvMoneyVlaue;
  }

  @NonNull
  public static ItemRedEnvelopeGetDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedEnvelopeGetDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent provides layout params only, and the adapter adds the
    // row itself.
    return ViewDataBinding.<ItemRedEnvelopeGetDetailsAdapterBinding>inflateInternal(inflater, R.layout.item_red_envelope_get_details_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedEnvelopeGetDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedEnvelopeGetDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout_* attributes get no params until the row is
    // attached.
    return ViewDataBinding.<ItemRedEnvelopeGetDetailsAdapterBinding>inflateInternal(inflater, R.layout.item_red_envelope_get_details_adapter, null, false, component);
  }

  public static ItemRedEnvelopeGetDetailsAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedEnvelopeGetDetailsAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that is the root of item_red_envelope_get_details_adapter.
    return (ItemRedEnvelopeGetDetailsAdapterBinding)bind(component, view, R.layout.item_red_envelope_get_details_adapter);
  }
}
