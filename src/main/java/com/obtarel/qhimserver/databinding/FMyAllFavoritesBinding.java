/*
 * Exposes the f_my_all_favorites layout's FrameLayout, SmartRefreshLayout and RecyclerView, plus
 * one bindable MainMyViewModel. The static inflate and bind methods pass
 * R.layout.f_my_all_favorites to ViewDataBinding. A subclass supplies the found views through the
 * protected constructor and implements setMModel.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FMyAllFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout refreshEmpty;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final RecyclerView rvView;

  /**
   * Null until setMModel stores a model; getMModel returns it unchanged.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The view parameters follow alphabetical field order, not layout order, so the subclass must
   * cast and pass each bindings slot to match.
   */
  protected FMyAllFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout refreshEmpty, SmartRefreshLayout refreshSmart, RecyclerView rvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshEmpty = refreshEmpty;
    this.refreshSmart = refreshSmart;
    this.rvView = rvView;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static FMyAllFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload, which inflates
    // under root and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMyAllFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FMyAllFavoritesBinding>inflateInternal(inflater, R.layout.f_my_all_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FMyAllFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMyAllFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FMyAllFavoritesBinding>inflateInternal(inflater, R.layout.f_my_all_favorites, null, false, component);
  }

  public static FMyAllFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FMyAllFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is f_my_all_favorites, the id passed to the base bind.
    return (FMyAllFavoritesBinding)bind(component, view, R.layout.f_my_all_favorites);
  }
}
