/*
 * Declares the check box, image and name text of the recharge item layout, and provides static
 * inflate and bind helpers keyed by R.layout.item_my_recharge_adapter. Helpers without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated helpers that take one. The
 * three fields are final, so each binding keeps the same views for its whole life.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_my_recharge_adapter.
 */
public abstract class ItemMyRechargeAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive in field-name order: cbBox, ivLog, then tvName.
   */
  protected ItemMyRechargeAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbBox,
      ImageView ivLog,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBox = cbBox;
    this.ivLog = ivLog;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMyRechargeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRechargeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the views and the binding in one step and returns them with this binding's type.
    return ViewDataBinding.<ItemMyRechargeAdapterBinding>inflateInternal(inflater, R.layout.item_my_recharge_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyRechargeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRechargeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the root view to a container.
    return ViewDataBinding.<ItemMyRechargeAdapterBinding>inflateInternal(inflater, R.layout.item_my_recharge_adapter, null, false, component);
  }

  public static ItemMyRechargeAdapterBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyRechargeAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that view was inflated from item_my_recharge_adapter.
    return (ItemMyRechargeAdapterBinding)bind(component, view, R.layout.item_my_recharge_adapter);
  }
}
