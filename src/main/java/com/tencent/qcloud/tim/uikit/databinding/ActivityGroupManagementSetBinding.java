/*
 * Gives typed access to the ImageView, GridView and TextView with ids in
 * activity_group_management_set. Static factories inflate that layout or bind an existing view of
 * it. The factories without a component argument fetch the default one from DataBindingUtil and
 * delegate, while the overloads that take a component call ViewDataBinding directly. No bindable
 * variables are declared.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binding for R.layout.activity_group_management_set: the group avatar, the admin title and the grid of admins.
 */
public abstract class ActivityGroupManagementSetBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found under iv_log; the other two
   * fields follow the same rule.
   */
  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final GridView mgvView;

  @NonNull
  public final TextView tvQunguanliTxt;

  protected ActivityGroupManagementSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLog,
      GridView mgvView,
      TextView tvQunguanliTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLog = ivLog;
    this.mgvView = mgvView;
    this.tvQunguanliTxt = tvQunguanliTxt;
  }

  @NonNull
  public static ActivityGroupManagementSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. With attachToRoot true, the inflated view is appended to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupManagementSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupManagementSetBinding>inflateInternal(inflater, R.layout.activity_group_management_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupManagementSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupManagementSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityGroupManagementSetBinding>inflateInternal(inflater, R.layout.activity_group_management_set, null, false, component);
  }

  public static ActivityGroupManagementSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupManagementSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from activity_group_management_set.
    return (ActivityGroupManagementSetBinding)bind(component, view, R.layout.activity_group_management_set);
  }
}
