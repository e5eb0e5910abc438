/*
 * Abstract base for the withdrawal account item binding. It keeps two ImageViews and two TextViews
 * as public final fields that the subclass constructor fills, plus static factories for
 * R.layout.item_my_withdrawal_account_adapter. inflate creates a new view tree and binding, while
 * bind wraps a view that is already inflated. The short forms supply
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was set, to the deprecated
 * forms that take a component.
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
 * Binding for R.layout.item_my_withdrawal_account_adapter.
 */
public abstract class ItemMyWithdrawalAccountAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvBindState;

  @NonNull
  public final TextView tvName;

  /**
   * Only the subclass calls this, with each view cast from its mapped slot; the fields are
   * assigned here and never again.
   */
  protected ItemMyWithdrawalAccountAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLog,
      ImageView ivNext,
      TextView tvBindState,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLog = ivLog;
    this.ivNext = ivNext;
    this.tvBindState = tvBindState;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMyWithdrawalAccountAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form does the inflation, and attachToRoot decides whether the new view is
   * added to root.
   */
  @NonNull
  @Deprecated
  public static ItemMyWithdrawalAccountAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyWithdrawalAccountAdapterBinding>inflateInternal(inflater, R.layout.item_my_withdrawal_account_adapter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ItemMyWithdrawalAccountAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWithdrawalAccountAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyWithdrawalAccountAdapterBinding>inflateInternal(inflater, R.layout.item_my_withdrawal_account_adapter, null, false, component);
  }

  /**
   * Binds to an existing view of this layout, using the default component.
   */
  public static ItemMyWithdrawalAccountAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyWithdrawalAccountAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyWithdrawalAccountAdapterBinding)bind(component, view, R.layout.item_my_withdrawal_account_adapter);
  }
}
