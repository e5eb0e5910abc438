/*
 * Wraps R.layout.activity_my_group_code_zxing_share with no view fields and no bindable variables,
 * so a caller reaches only the root, through getRoot. The public inflate and bind overloads add
 * DataBindingUtil's default component. They forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binding for R.layout.activity_my_group_code_zxing_share. No screen binds this layout yet, so it exposes no views and no variables.
 */
public abstract class ActivityMyGroupCodeZxingShareBinding extends ViewDataBinding {
  /**
   * Passes the local field count through unchanged; there are no views to store.
   */
  protected ActivityMyGroupCodeZxingShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMyGroupCodeZxingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without one of their own need not supply it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGroupCodeZxingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGroupCodeZxingShareBinding>inflateInternal(inflater, R.layout.activity_my_group_code_zxing_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGroupCodeZxingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGroupCodeZxingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root, which the caller adds where
    // needed.
    return ViewDataBinding.<ActivityMyGroupCodeZxingShareBinding>inflateInternal(inflater, R.layout.activity_my_group_code_zxing_share, null, false, component);
  }

  public static ActivityMyGroupCodeZxingShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGroupCodeZxingShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library returns the binding mapped to this layout id.
    return (ActivityMyGroupCodeZxingShareBinding)bind(component, view, R.layout.activity_my_group_code_zxing_share);
  }
}
