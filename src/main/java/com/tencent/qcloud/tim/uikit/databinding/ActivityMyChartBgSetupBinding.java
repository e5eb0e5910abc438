/*
 * Gives typed access to the background grid's RecyclerView and holds one bindable
 * GroupChartDataViewModel. The public inflate and bind overloads add DataBindingUtil's default
 * component and forward to the deprecated ones. Those hand R.layout.activity_my_chart_bg_setup to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass does the view
 * mapping and passes the RecyclerView to the constructor, which only stores it.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

/**
 * Binding for R.layout.activity_my_chart_bg_setup: the grid of chat backgrounds.
 */
public abstract class ActivityMyChartBgSetupBinding extends ViewDataBinding {
  /**
   * The view with id rv_view, slot 1 of the mapped views. Being final, it cannot be swapped after
   * construction.
   */
  @NonNull
  public final RecyclerView rvView;

  /**
   * Whatever setMModel last stored; it is null until then, and getMModel returns it unchanged.
   */
  @Bindable
  protected GroupChartDataViewModel mMModel;

  protected ActivityMyChartBgSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvView = rvView;
  }

  public abstract void setMModel(@Nullable GroupChartDataViewModel mModel);

  @Nullable
  public GroupChartDataViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyChartBgSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so both inflate paths share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyChartBgSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyChartBgSetupBinding>inflateInternal(inflater, R.layout.activity_my_chart_bg_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyChartBgSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyChartBgSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller places
    // itself.
    return ViewDataBinding.<ActivityMyChartBgSetupBinding>inflateInternal(inflater, R.layout.activity_my_chart_bg_setup, null, false, component);
  }

  public static ActivityMyChartBgSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyChartBgSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding mapped to
    // R.layout.activity_my_chart_bg_setup.
    return (ActivityMyChartBgSetupBinding)bind(component, view, R.layout.activity_my_chart_bg_setup);
  }
}
