/*
 * Declares the view fields and the CollectionDataModel variable of the activity_collection_data
 * layout, and supplies static factories that inflate that layout or bind an existing view to it.
 * Each factory without a component passes the default DataBindingComponent to its deprecated
 * sibling, which hands this layout's id to ViewDataBinding.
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
import com.obtarel.qhimserver.my.model.CollectionDataModel;
import com.obtarel.qhimserver.view.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCollectionDataBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mTablayout;

  @NonNull
  public final MyViewPager mViewpager;

  /**
   * The bindable model, stored by the concrete setMMode and returned by getMMode; it is null until
   * set.
   */
  @Bindable
  protected CollectionDataModel mMMode;

  /**
   * Keeps the views found by the subclass in the public final fields; the local field count tells
   * the base class how many observable slots to reserve.
   */
  protected ActivityCollectionDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout mTablayout, MyViewPager mViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTablayout = mTablayout;
    this.mViewpager = mViewpager;
  }

  public abstract void setMMode(@Nullable CollectionDataModel mMode);

  @Nullable
  public CollectionDataModel getMMode() {
    return mMMode;
  }

  @NonNull
  public static ActivityCollectionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the layout is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionDataBinding>inflateInternal(inflater, R.layout.activity_collection_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityCollectionDataBinding>inflateInternal(inflater, R.layout.activity_collection_data, null, false, component);
  }

  public static ActivityCollectionDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding over a view that already holds the activity_collection_data layout instead
    // of inflating it again.
    return (ActivityCollectionDataBinding)bind(component, view, R.layout.activity_collection_data);
  }
}
