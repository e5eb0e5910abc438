/*
 * Abstract view binding for the activity_group_chart_files_data layout. It holds the tab strip and
 * view pager found in that layout, plus one bindable GroupChartFilesDataModel. Each static inflate
 * and bind factory ends in ViewDataBinding with that layout id, and the data binding mapper builds
 * the concrete subclass from it. Callers get an instance from a factory and then hand it the model
 * through setMMode.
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

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartFilesDataModel;
import com.tencent.qcloud.tim.uikit.view.MyViewPager;

/**
 * Final view references let callers reach the views without findViewById; the subclass supplies
 * the model setter.
 */
public abstract class ActivityGroupChartFilesDataBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mTablayout;

  @NonNull
  public final MyViewPager mViewpager;

  /**
   * This field is written only by the subclass's setMMode. It stays null until a model is
   * supplied, and getMMode returns that null.
   */
  @Bindable
  protected GroupChartFilesDataModel mMMode;

  /**
   * The subclass looks up both views and passes them in this order, so a change to the layout's
   * views means changing the subclass's argument list to match.
   */
  protected ActivityGroupChartFilesDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout mTablayout, MyViewPager mViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTablayout = mTablayout;
    this.mViewpager = mViewpager;
  }

  public abstract void setMMode(@Nullable GroupChartFilesDataModel mMode);

  @Nullable
  public GroupChartFilesDataModel getMMode() {
    return mMMode;
  }

  @NonNull
  public static ActivityGroupChartFilesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_chart_files_data, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupChartFilesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while the data binding mapper maps this layout id to a subclass of this
    // type.
    return (ActivityGroupChartFilesDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_chart_files_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupChartFilesDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_chart_files_data, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupChartFilesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its XML layout
    // params are not resolved against any parent.
    return (ActivityGroupChartFilesDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_chart_files_data, null, false, component);
  }

  public static ActivityGroupChartFilesDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupChartFilesDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this same layout, or the cast to this binding type
    // fails.
    return (ActivityGroupChartFilesDataBinding)bind(component, view, R.layout.activity_group_chart_files_data);
  }
}
