/*
 * Declares the avatar image, name text and content text of the group item layout, and provides
 * static helpers to inflate the layout or bind a view. Each helper uses
 * R.layout.item_my_groups_adapter. The forms without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that accept one. Callers reach the
 * views through the final fields instead of looking them up by id.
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
 * Binding for R.layout.item_my_groups_adapter.
 */
public abstract class ItemMyGroupsAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive in field-name order: ivAvatar, tvContent, then tvName.
   */
  protected ItemMyGroupsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvContent,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMyGroupsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies the default component. attachToRoot decides whether the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyGroupsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the views and the binding in one step; the result is typed by the generic argument.
    return ViewDataBinding.<ItemMyGroupsAdapterBinding>inflateInternal(inflater, R.layout.item_my_groups_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyGroupsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyGroupsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root view has no layout params from a container.
    return ViewDataBinding.<ItemMyGroupsAdapterBinding>inflateInternal(inflater, R.layout.item_my_groups_adapter, null, false, component);
  }

  public static ItemMyGroupsAdapterBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyGroupsAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to item_my_groups_adapter.
    return (ItemMyGroupsAdapterBinding)bind(component, view, R.layout.item_my_groups_adapter);
  }
}
