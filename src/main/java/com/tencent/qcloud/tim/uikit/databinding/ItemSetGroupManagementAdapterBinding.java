/*
 * Abstract data-binding class for the group management contact row layout. It exposes the avatar,
 * check-state icon, row container and name views as final fields, which a subclass constructor
 * fills. The inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one explicitly, and those inflate the layout through
 * ViewDataBinding.inflateInternal. bind wraps a view that was already inflated from this layout.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binding for R.layout.item_set_group_management_adapter.
 */
public abstract class ItemSetGroupManagementAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheckedState;

  @NonNull
  public final LinearLayout selectableContactItem;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass calls this after it has located the four views, and each field is assigned once
   * here.
   */
  protected ItemSetGroupManagementAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      ImageView ivCheckedState,
      LinearLayout selectableContactItem,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCheckedState = ivCheckedState;
    this.selectableContactItem = selectableContactItem;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSetGroupManagementAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only uses root for its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetGroupManagementAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSetGroupManagementAdapterBinding>inflateInternal(inflater, R.layout.item_set_group_management_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSetGroupManagementAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetGroupManagementAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflater drops the XML layout parameters of the row's top view and
    // attaches the view nowhere.
    return ViewDataBinding.<ItemSetGroupManagementAdapterBinding>inflateInternal(inflater, R.layout.item_set_group_management_adapter, null, false, component);
  }

  public static ItemSetGroupManagementAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetGroupManagementAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type for the
    // given layout id.
    return (ItemSetGroupManagementAdapterBinding)bind(component, view, R.layout.item_set_group_management_adapter);
  }
}
