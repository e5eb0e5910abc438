/*
 * Gives R.layout.dialog_select_hours a binding type that exposes no view fields and no variables,
 * plus static factories. inflate creates the views from that layout and returns the binding; bind
 * wraps views already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
 * Binding for R.layout.dialog_select_hours. No dialog binds this layout yet, so it exposes no views and no variables.
 */
public abstract class DialogSelectHoursBinding extends ViewDataBinding {
  /**
   * _localFieldCount is 0 from the subclass, since nothing observable is tracked.
   */
  protected DialogSelectHoursBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSelectHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view joins root; with false, root only lends its layout
    // params.
    return ViewDataBinding.<DialogSelectHoursBinding>inflateInternal(inflater, R.layout.dialog_select_hours, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the returned root view must be added by the caller.
    return ViewDataBinding.<DialogSelectHoursBinding>inflateInternal(inflater, R.layout.dialog_select_hours, null, false, component);
  }

  public static DialogSelectHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the result is cast to this type.
    return (DialogSelectHoursBinding)bind(component, view, R.layout.dialog_select_hours);
  }
}
