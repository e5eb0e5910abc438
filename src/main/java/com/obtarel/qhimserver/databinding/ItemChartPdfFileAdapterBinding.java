/*
 * Declares the grid view and two text views bound from R.layout.item_chart_pdf_file_adapter, with
 * static factories that inflate that layout or bind an existing instance of it. The overloads
 * without a component pass DataBindingUtil's default component on. The concrete subclass resolves
 * and supplies the three views.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_chart_pdf_file_adapter.
 */
public abstract class ItemChartPdfFileAdapterBinding extends ViewDataBinding {
  @NonNull
  public final GridView mgvView;

  @NonNull
  public final TextView tvCountNum;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass resolves all three views before this runs. The int is the observable local-field
   * count, and the layout declares no variables.
   */
  protected ItemChartPdfFileAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView mgvView,
      TextView tvCountNum,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mgvView = mgvView;
    this.tvCountNum = tvCountNum;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemChartPdfFileAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes the new view a child of root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChartPdfFileAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChartPdfFileAdapterBinding>inflateInternal(inflater, R.layout.item_chart_pdf_file_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChartPdfFileAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChartPdfFileAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemChartPdfFileAdapterBinding>inflateInternal(inflater, R.layout.item_chart_pdf_file_adapter, null, false, component);
  }

  public static ItemChartPdfFileAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChartPdfFileAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_chart_pdf_file_adapter layout, otherwise the cast
    // fails.
    return (ItemChartPdfFileAdapterBinding)bind(component, view, R.layout.item_chart_pdf_file_adapter);
  }
}
