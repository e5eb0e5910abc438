/*
 * Wraps the item_main_scial layout and supplies static helpers to inflate it or wrap an existing
 * view. The overloads without a component pass DataBindingUtil's default component to the
 * component-taking ones. Those call ViewDataBinding with this layout id to obtain the concrete
 * subclass.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_main_scial, a conversation row. The adapter binds nothing into it, so it exposes no views.
 */
public abstract class ItemMainScialBinding extends ViewDataBinding {
  /**
   * Takes only the base-class arguments; there are no view handles to store.
   */
  protected ItemMainScialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ItemMainScialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainScialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainScialBinding>inflateInternal(inflater, R.layout.item_main_scial, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so no container layout parameters apply.
   */
  @NonNull
  public static ItemMainScialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainScialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainScialBinding>inflateInternal(inflater, R.layout.item_main_scial, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating one.
   */
  public static ItemMainScialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainScialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMainScialBinding)bind(component, view, R.layout.item_main_scial);
  }
}
