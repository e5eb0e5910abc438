/*
 * Abstract binding for the favorites layout. It exposes the TabLayout and MyViewPager as public
 * final fields and holds one bindable MyFavoritesModel. The static inflate and bind methods
 * resolve activity_my_favorites through ViewDataBinding, which builds the concrete subclass. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * and the subclass supplies setMMode.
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

import com.google.android.material.tabs.TabLayout;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.model.MyFavoritesModel;
import com.obtarel.qhimserver.view.MyViewPager;

/**
 * Binding for R.layout.activity_my_favorites: the favorites tab strip and the pager under it.
 */
public abstract class ActivityMyFavoritesBinding extends ViewDataBinding {
  /**
   * This is assigned once in the constructor from the view the subclass places at bindings index
   * 1, and being final it cannot be replaced later.
   */
  @NonNull
  public final TabLayout mTablayout;

  /**
   * This is assigned once from bindings index 2.
   */
  @NonNull
  public final MyViewPager mViewpager;

  /**
   * This is only stored, because nothing in the layout reads it, so changing it triggers no
   * rebind.
   */
  @Bindable
  protected MyFavoritesModel mMMode;

  /**
   * _localFieldCount is the number of observable fields the base class may watch, and the subclass
   * passes 0. The two views must be passed in this order.
   */
  protected ActivityMyFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout mTablayout,
      MyViewPager mViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTablayout = mTablayout;
    this.mViewpager = mViewpager;
  }

  public abstract void setMMode(@Nullable MyFavoritesModel mMode);

  @Nullable
  public MyFavoritesModel getMMode() {
    return mMMode;
  }

  @NonNull
  public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFavoritesBinding>inflateInternal(inflater, R.layout.activity_my_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<ActivityMyFavoritesBinding>inflateInternal(inflater, R.layout.activity_my_favorites, null, false, component);
  }

  public static ActivityMyFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_my_favorites.
    return (ActivityMyFavoritesBinding)bind(component, view, R.layout.activity_my_favorites);
  }
}
