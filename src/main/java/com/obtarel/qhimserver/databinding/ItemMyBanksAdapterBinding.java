/*
 * Declares the two views of the bank item layout as public final fields and provides static ways
 * to create or attach the binding. Every inflate and bind overload ends in a ViewDataBinding call
 * keyed by R.layout.item_my_banks_adapter. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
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
 * Binding for R.layout.item_my_banks_adapter.
 */
public abstract class ItemMyBanksAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass views they have already looked up. _localFieldCount is the number of
   * observable fields the binding tracks; the shown Impl passes 0.
   */
  protected ItemMyBanksAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMyBanksAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params. When attachToRoot is true, the new view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyBanksAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both this overload and the one below it inflate the same layout id; they differ only in the
    // parent and attach arguments.
    return ViewDataBinding.<ItemMyBanksAdapterBinding>inflateInternal(inflater, R.layout.item_my_banks_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyBanksAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyBanksAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemMyBanksAdapterBinding>inflateInternal(inflater, R.layout.item_my_banks_adapter, null, false, component);
  }

  public static ItemMyBanksAdapterBinding bind(@NonNull View view) {
    // Resolves the binding for a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyBanksAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id. The cast assumes view was
    // inflated from item_my_banks_adapter.
    return (ItemMyBanksAdapterBinding)bind(component, view, R.layout.item_my_banks_adapter);
  }
}
