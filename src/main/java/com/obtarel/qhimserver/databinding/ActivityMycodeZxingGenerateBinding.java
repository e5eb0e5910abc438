/*
 * Gives typed entry points for inflating, or attaching to,
 * R.layout.activity_mycode_zxing_generate. Each inflate overload ends in inflateInternal with that
 * layout id. Both bind overloads cast the result of the library's bind for the same id, so the
 * concrete type returned is the binding registered for the layout.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.activity_mycode_zxing_generate. No screen binds this layout yet, so it exposes no views and no variables.
 */
public abstract class ActivityMycodeZxingGenerateBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since there are no view fields to assign.
   */
  protected ActivityMycodeZxingGenerateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the new view to root; the default component is supplied here.
   */
  @NonNull
  public static ActivityMycodeZxingGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMycodeZxingGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMycodeZxingGenerateBinding>inflateInternal(inflater, R.layout.activity_mycode_zxing_generate, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the layout is inflated standalone and left unattached.
   */
  @NonNull
  public static ActivityMycodeZxingGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMycodeZxingGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMycodeZxingGenerateBinding>inflateInternal(inflater, R.layout.activity_mycode_zxing_generate, null, false, component);
  }

  /**
   * Uses the default component; the view must have been inflated from the layout id passed in the
   * overload below.
   */
  public static ActivityMycodeZxingGenerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMycodeZxingGenerateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMycodeZxingGenerateBinding)bind(component, view, R.layout.activity_mycode_zxing_generate);
  }
}
