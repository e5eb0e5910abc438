/*
 * Declares the delete image, user image and user name text of the blacklist item layout, and
 * provides static inflate and bind helpers. Each helper names R.layout.item_my_blacklist_adapter
 * and returns the typed binding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), then delegate to the deprecated overloads that take one.
 * The three view fields are final and are set only by the protected constructor.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_my_blacklist_adapter.
 */
public abstract class ItemMyBlacklistAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivUserLog;

  @NonNull
  public final TextView tvUserName;

  /**
   * The view arguments come in field-name order: ivDel, ivUserLog, then tvUserName.
   */
  protected ItemMyBlacklistAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel,
      ImageView ivUserLog,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivUserLog = ivUserLog;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemMyBlacklistAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyBlacklistAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the creation of the binding happen together, so the returned fields are
    // populated on return.
    return ViewDataBinding.<ItemMyBlacklistAdapterBinding>inflateInternal(inflater, R.layout.item_my_blacklist_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyBlacklistAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyBlacklistAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so the caller attaches binding.getRoot() where needed.
    return ViewDataBinding.<ItemMyBlacklistAdapterBinding>inflateInternal(inflater, R.layout.item_my_blacklist_adapter, null, false, component);
  }

  public static ItemMyBlacklistAdapterBinding bind(@NonNull View view) {
    // Wraps an existing inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyBlacklistAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from item_my_blacklist_adapter, or the cast to this type cannot
    // hold.
    return (ItemMyBlacklistAdapterBinding)bind(component, view, R.layout.item_my_blacklist_adapter);
  }
}
