/*
 * Exposes the SmartRefreshLayout and RecyclerView of R.layout.activity_exit_group_persons as final
 * fields, plus a bindable GroupChartDataViewModel. The concrete subclass passes both views in at
 * construction, so they are set once and never replaced. Static inflate and bind overloads route
 * through the layout id. The non-deprecated forms fill in DataBindingUtil.getDefaultComponent().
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

/**
 * Binding for R.layout.activity_exit_group_persons: the refreshable list of members who left the group.
 */
public abstract class ActivityExitGroupPersonsBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final RecyclerView rlViews;

  /**
   * Null until setMModel stores a value; getMModel returns it unchanged.
   */
  @Bindable
  protected GroupChartDataViewModel mMModel;

  /**
   * Both views must already be found in the inflated tree; the base constructor receives only the
   * component, root and field count.
   */
  protected ActivityExitGroupPersonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshSmart,
      RecyclerView rlViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshSmart = refreshSmart;
    this.rlViews = rlViews;
  }

  /**
   * Left abstract, so the concrete binding controls what storing a model triggers.
   */
  public abstract void setMModel(@Nullable GroupChartDataViewModel mModel);

  @Nullable
  public GroupChartDataViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityExitGroupPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExitGroupPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExitGroupPersonsBinding>inflateInternal(inflater, R.layout.activity_exit_group_persons, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExitGroupPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExitGroupPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used: the root gets layout params only when later added to a container.
    return ViewDataBinding.<ActivityExitGroupPersonsBinding>inflateInternal(inflater, R.layout.activity_exit_group_persons, null, false, component);
  }

  public static ActivityExitGroupPersonsBinding bind(@NonNull View view) {
    // view should be the root inflated from this layout, as the layout id passed along selects the
    // binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExitGroupPersonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExitGroupPersonsBinding)bind(component, view, R.layout.activity_exit_group_persons);
  }
}
