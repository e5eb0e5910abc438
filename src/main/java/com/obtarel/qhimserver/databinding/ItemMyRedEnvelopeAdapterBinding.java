/*
 * Abstract base of the red envelope item binding. It exposes four TextViews as final fields, set
 * once by the subclass constructor. Its static inflate and bind methods resolve
 * R.layout.item_my_red_envelope_adapter through data binding. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the
 * work through inflateInternal or ViewDataBinding.bind.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_my_red_envelope_adapter.
 */
public abstract class ItemMyRedEnvelopeAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoneyTxt;

  @NonNull
  public final TextView tvNameTxt;

  @NonNull
  public final TextView tvNumTxt;

  @NonNull
  public final TextView tvTimeTxt;

  /**
   * Receives views already cast from the mapped array, and _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected ItemMyRedEnvelopeAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoneyTxt,
      TextView tvNameTxt,
      TextView tvNumTxt,
      TextView tvTimeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoneyTxt = tvMoneyTxt;
    this.tvNameTxt = tvNameTxt;
    this.tvNumTxt = tvNumTxt;
    this.tvTimeTxt = tvTimeTxt;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root is used only for layout
   * params, as LayoutInflater does.
   */
  @NonNull
  public static ItemMyRedEnvelopeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRedEnvelopeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyRedEnvelopeAdapterBinding>inflateInternal(inflater, R.layout.item_my_red_envelope_adapter, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the item root's layout_ attributes are not applied; the three-argument
   * overload keeps them when a parent is at hand.
   */
  @NonNull
  public static ItemMyRedEnvelopeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRedEnvelopeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyRedEnvelopeAdapterBinding>inflateInternal(inflater, R.layout.item_my_red_envelope_adapter, null, false, component);
  }

  public static ItemMyRedEnvelopeAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyRedEnvelopeAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyRedEnvelopeAdapterBinding)bind(component, view, R.layout.item_my_red_envelope_adapter);
  }
}
