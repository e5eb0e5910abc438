/*
 * Wraps the activity_chart_files_data layout as an abstract ViewDataBinding holding a TabLayout, a
 * MyViewPager and a bindable ChartFilesDataModel called mMMode. Static inflate and bind methods
 * build it from the layout or from an inflated view, using DataBindingUtil's default component
 * when none is passed. The subclass supplies setMMode, and getMMode returns the stored model or
 * null.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.model.ChartFilesDataModel;
import com.obtarel.qhimserver.view.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityChartFilesDataBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mTablayout;

  @NonNull
  public final MyViewPager mViewpager;

  /**
   * Written only through setMMode in the subclass.
   */
  @Bindable
  protected ChartFilesDataModel mMMode;

  /**
   * Keeps both view references as given and forwards the field count to the base class.
   */
  protected ActivityChartFilesDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout mTablayout, MyViewPager mViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTablayout = mTablayout;
    this.mViewpager = mViewpager;
  }

  public abstract void setMMode(@Nullable ChartFilesDataModel MMode);

  @Nullable
  public ChartFilesDataModel getMMode() {
    return mMMode;
  }

  @NonNull
  public static ActivityChartFilesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChartFilesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for attachment only when attachToRoot is true.
    return ViewDataBinding.<ActivityChartFilesDataBinding>inflateInternal(inflater, R.layout.activity_chart_files_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChartFilesDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChartFilesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityChartFilesDataBinding>inflateInternal(inflater, R.layout.activity_chart_files_data, null, false, component);
  }

  @NonNull
  public static ActivityChartFilesDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChartFilesDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_chart_files_data; any other view fails the
    // cast.
    return (ActivityChartFilesDataBinding)bind(component, view, R.layout.activity_chart_files_data);
  }
}
