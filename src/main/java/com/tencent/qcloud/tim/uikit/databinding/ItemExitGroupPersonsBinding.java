/*
 * Exposes the avatar image and the name and time texts of the item_exit_group_persons layout as
 * typed fields, with no data variables. Every inflate and bind factory ends in ViewDataBinding
 * with this layout id, and the result is cast to this type. The concrete subclass supplies the
 * three views.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binding for R.layout.item_exit_group_persons.
 */
public abstract class ItemExitGroupPersonsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores each located view once. The fields are final and are assigned only here.
   */
  protected ItemExitGroupPersonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemExitGroupPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExitGroupPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExitGroupPersonsBinding>inflateInternal(inflater, R.layout.item_exit_group_persons, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExitGroupPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExitGroupPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root comes back detached. LayoutInflater builds no
    // layout params for it from any parent.
    return ViewDataBinding.<ItemExitGroupPersonsBinding>inflateInternal(inflater, R.layout.item_exit_group_persons, null, false, component);
  }

  public static ItemExitGroupPersonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExitGroupPersonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The cast
    // assumes the view came from item_exit_group_persons.
    return (ItemExitGroupPersonsBinding)bind(component, view, R.layout.item_exit_group_persons);
  }
}
