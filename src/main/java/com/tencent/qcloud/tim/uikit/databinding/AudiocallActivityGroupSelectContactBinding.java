/*
 * Gives R.layout.audiocall_activity_group_select_contact a binding type with no view fields and no
 * variables, plus static factories. The inflate overloads inflate that layout and return the
 * binding, and bind builds one over views already inflated from it. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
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
 * Binding for R.layout.audiocall_activity_group_select_contact. No screen binds this layout yet, so it exposes no views and no variables.
 */
public abstract class AudiocallActivityGroupSelectContactBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 as _localFieldCount because there are no observable fields to track.
   */
  protected AudiocallActivityGroupSelectContactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AudiocallActivityGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudiocallActivityGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<AudiocallActivityGroupSelectContactBinding>inflateInternal(inflater, R.layout.audiocall_activity_group_select_contact, root, attachToRoot, component);
  }

  @NonNull
  public static AudiocallActivityGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudiocallActivityGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached, for the caller to place.
    return ViewDataBinding.<AudiocallActivityGroupSelectContactBinding>inflateInternal(inflater, R.layout.audiocall_activity_group_select_contact, null, false, component);
  }

  public static AudiocallActivityGroupSelectContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudiocallActivityGroupSelectContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library builds for this layout id; the view must come from that
    // layout.
    return (AudiocallActivityGroupSelectContactBinding)bind(component, view, R.layout.audiocall_activity_group_select_contact);
  }
}
