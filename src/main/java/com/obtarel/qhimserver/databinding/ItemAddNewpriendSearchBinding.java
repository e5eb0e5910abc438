/*
 * Declares the four views of R.layout.item_add_newpriend_search: an image view, two text views and
 * a button. It also provides static factories that inflate that layout or bind an existing view of
 * it. Overloads without a component forward to DataBindingUtil's default component, and the
 * concrete subclass resolves the views from the inflated tree.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_add_newpriend_search.
 */
public abstract class ItemAddNewpriendSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddPriend;

  @NonNull
  public final ImageView ivUserLog;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * The layout declares no variables, so these views are the only state. The int is the count of
   * observable local fields the base class tracks.
   */
  protected ItemAddNewpriendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddPriend,
      ImageView ivUserLog,
      TextView tvUserContent,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPriend = btnAddPriend;
    this.ivUserLog = ivUserLog;
    this.tvUserContent = tvUserContent;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemAddNewpriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddNewpriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddNewpriendSearchBinding>inflateInternal(inflater, R.layout.item_add_newpriend_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddNewpriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddNewpriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root to a container.
    return ViewDataBinding.<ItemAddNewpriendSearchBinding>inflateInternal(inflater, R.layout.item_add_newpriend_search, null, false, component);
  }

  public static ItemAddNewpriendSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddNewpriendSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an item_add_newpriend_search layout.
    return (ItemAddNewpriendSearchBinding)bind(component, view, R.layout.item_add_newpriend_search);
  }
}
