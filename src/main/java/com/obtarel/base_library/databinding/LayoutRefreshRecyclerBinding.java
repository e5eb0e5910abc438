/*
 * Abstract typed handle for layout_refresh_recycler. It holds the three views found when the
 * layout is bound and exposes the recycler and adapter variables. Its static inflate and bind
 * methods go through the data binding runtime, which returns the implementing class. The setters
 * are abstract, so every write goes through that class, while the getters return the protected
 * fields.
 */
package com.obtarel.base_library.databinding;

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

import com.obtarel.base_library.R;
import com.obtarel.base_library.model.RecyclerViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed handle on layout layout_refresh_recycler: the refresh layout (root), its RecyclerView and
 * the empty-page frame, with the variables recycler and adapter.
 */
public abstract class LayoutRefreshRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout refreshEmpty;

  @NonNull
  public final RecyclerView refreshRecycler;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  /**
   * Written only through the subclass's setRecycler, and null until then.
   */
  @Bindable
  protected RecyclerViewModel mRecycler;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. The
   * three views arrive already found in the inflated tree.
   */
  protected LayoutRefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout refreshEmpty, RecyclerView refreshRecycler, SmartRefreshLayout refreshSmart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshEmpty = refreshEmpty;
    this.refreshRecycler = refreshRecycler;
    this.refreshSmart = refreshSmart;
  }

  public abstract void setRecycler(@Nullable RecyclerViewModel recycler);

  @Nullable
  public RecyclerViewModel getRecycler() {
    return mRecycler;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static LayoutRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the registered mappers for the binding, so the
    // module mapper's tag check applies here.
    return ViewDataBinding.<LayoutRefreshRecyclerBinding>inflateInternal(inflater, R.layout.layout_refresh_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout has no parent and is not attached, so the layout_* attributes on its root are
    // ignored.
    return ViewDataBinding.<LayoutRefreshRecyclerBinding>inflateInternal(inflater, R.layout.layout_refresh_recycler, null, false, component);
  }

  public static LayoutRefreshRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefreshRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the module mapper returns LayoutRefreshRecyclerBindingImpl for this
    // layout id. A view with a non-matching tag throws inside that lookup.
    return (LayoutRefreshRecyclerBinding)bind(component, view, R.layout.layout_refresh_recycler);
  }
}
