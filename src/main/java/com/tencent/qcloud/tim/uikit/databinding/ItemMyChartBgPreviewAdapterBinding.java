/*
 * Exposes the single image view of the full-size background item and builds or attaches its
 * layout. Every inflate path reaches ViewDataBinding.inflateInternal with
 * item_my_chart_bg_preview_adapter, and bind reaches ViewDataBinding.bind. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). ivBgImg is final and is set once, from the
 * view the subclass constructor finds, before any caller sees the binding.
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
 * Binding for R.layout.item_my_chart_bg_preview_adapter: one background shown full size.
 */
public abstract class ItemMyChartBgPreviewAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgImg;

  /**
   * Only subclasses call this. They pass the image view already located in the inflated layout.
   */
  protected ItemMyChartBgPreviewAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgImg = ivBgImg;
  }

  @NonNull
  public static ItemMyChartBgPreviewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChartBgPreviewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false lets a parent such as a pager or list supply layout params while adding
    // the view itself.
    return ViewDataBinding.<ItemMyChartBgPreviewAdapterBinding>inflateInternal(inflater, R.layout.item_my_chart_bg_preview_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyChartBgPreviewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChartBgPreviewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_* attributes get no params until the view is
    // added somewhere.
    return ViewDataBinding.<ItemMyChartBgPreviewAdapterBinding>inflateInternal(inflater, R.layout.item_my_chart_bg_preview_adapter, null, false, component);
  }

  public static ItemMyChartBgPreviewAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyChartBgPreviewAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of item_my_chart_bg_preview_adapter for the cast to succeed.
    return (ItemMyChartBgPreviewAdapterBinding)bind(component, view, R.layout.item_my_chart_bg_preview_adapter);
  }
}
