/*
 * Abstract base of the item_scial_search binding. An ImageView and three TextViews are kept as
 * final fields that the subclass constructor fills once. Static methods either inflate
 * R.layout.item_scial_search into a new binding or bind an existing view. The component-free
 * overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which make
 * the actual call.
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
 * Binding for R.layout.item_scial_search.
 */
public abstract class ItemScialSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserLog;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Each view is assigned once here, and callers read the views straight from the public final
   * fields.
   */
  protected ItemScialSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserLog,
      TextView tvGroupName,
      TextView tvUserContent,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserLog = ivUserLog;
    this.tvGroupName = tvGroupName;
    this.tvUserContent = tvUserContent;
    this.tvUserName = tvUserName;
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the view is also added to
   * root.
   */
  @NonNull
  public static ItemScialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScialSearchBinding>inflateInternal(inflater, R.layout.item_scial_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the item root is not attached and its layout_ attributes are not
   * applied.
   */
  @NonNull
  public static ItemScialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScialSearchBinding>inflateInternal(inflater, R.layout.item_scial_search, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout in a binding, using the default component.
   */
  public static ItemScialSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScialSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScialSearchBinding)bind(component, view, R.layout.item_scial_search);
  }
}
