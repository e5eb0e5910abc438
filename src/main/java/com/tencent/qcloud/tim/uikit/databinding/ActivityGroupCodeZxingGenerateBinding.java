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
 * Binding for R.layout.activity_group_code_zxing_generate. No screen binds this layout yet, so it exposes no views and no variables.
 */
public abstract class ActivityGroupCodeZxingGenerateBinding extends ViewDataBinding {
  protected ActivityGroupCodeZxingGenerateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGroupCodeZxingGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCodeZxingGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupCodeZxingGenerateBinding>inflateInternal(inflater, R.layout.activity_group_code_zxing_generate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupCodeZxingGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCodeZxingGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupCodeZxingGenerateBinding>inflateInternal(inflater, R.layout.activity_group_code_zxing_generate, null, false, component);
  }

  public static ActivityGroupCodeZxingGenerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupCodeZxingGenerateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupCodeZxingGenerateBinding)bind(component, view, R.layout.activity_group_code_zxing_generate);
  }
}
