/*
 * Exposes the background image and the check mark image of one grid item, and builds or attaches
 * that item's layout. The inflate overloads lead to ViewDataBinding.inflateInternal with
 * item_my_chart_bg_adapter, and bind leads to ViewDataBinding.bind. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). Both image views are final and set once in the
 * constructor from the views the subclass finds, so they are non-null as soon as the binding
 * exists.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binding for R.layout.item_my_chart_bg_adapter: one background of the grid and its check mark.
 */
public abstract class ItemMyChartBgAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgImg;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Called only from subclasses, which must pass the background view first and the check mark view
   * second.
   */
  protected ItemMyChartBgAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgImg,
      ImageView ivChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgImg = ivBgImg;
    this.ivChecked = ivChecked;
  }

  @NonNull
  public static ItemMyChartBgAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChartBgAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a list parent gives layout params without the view being added to
    // it.
    return ViewDataBinding.<ItemMyChartBgAdapterBinding>inflateInternal(inflater, R.layout.item_my_chart_bg_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyChartBgAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChartBgAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyChartBgAdapterBinding>inflateInternal(inflater, R.layout.item_my_chart_bg_adapter, null, false, component);
  }

  public static ItemMyChartBgAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyChartBgAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_my_chart_bg_adapter.
    return (ItemMyChartBgAdapterBinding)bind(component, view, R.layout.item_my_chart_bg_adapter);
  }
}
