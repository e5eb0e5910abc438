/*
 * Gives typed access to the TabLayout and MyViewPager of activity_group_red_everlope_record.
 * Static factories inflate that layout or bind a view already inflated from it. Every factory ends
 * in ViewDataBinding, using the default component unless the caller passes one. No bindable
 * variables are declared.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.view.MyViewPager;

/**
 * Binding for R.layout.activity_group_red_everlope_record: the sent / received tab strip and the pager under it.
 */
public abstract class ActivityGroupRedEverlopeRecordBinding extends ViewDataBinding {
  /**
   * Both fields are set once in the constructor from the views the subclass finds under
   * m_tablayout and m_viewpager.
   */
  @NonNull
  public final TabLayout mTablayout;

  @NonNull
  public final MyViewPager mViewpager;

  protected ActivityGroupRedEverlopeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout mTablayout,
      MyViewPager mViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTablayout = mTablayout;
    this.mViewpager = mViewpager;
  }

  @NonNull
  public static ActivityGroupRedEverlopeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot false, the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupRedEverlopeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupRedEverlopeRecordBinding>inflateInternal(inflater, R.layout.activity_group_red_everlope_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupRedEverlopeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupRedEverlopeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout parameters of the XML root element are not generated.
    return ViewDataBinding.<ActivityGroupRedEverlopeRecordBinding>inflateInternal(inflater, R.layout.activity_group_red_everlope_record, null, false, component);
  }

  public static ActivityGroupRedEverlopeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupRedEverlopeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_group_red_everlope_record.
    return (ActivityGroupRedEverlopeRecordBinding)bind(component, view, R.layout.activity_group_red_everlope_record);
  }
}
