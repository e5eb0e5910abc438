/*
 * Offers typed ways to inflate R.layout.activity_copy_group_personal_info_list, or to wrap a view
 * already inflated from it. Non-deprecated overloads supply DataBindingUtil.getDefaultComponent()
 * and delegate to deprecated ones that take the component explicitly. Those pass the layout id to
 * the data binding library, which creates the concrete binding for it, and the result is cast to
 * this type.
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
 * Binding for R.layout.activity_copy_group_personal_info_list. No screen binds this layout yet, so it exposes no views and no variables.
 */
public abstract class ActivityCopyGroupPersonalInfoListBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it; the local field count goes unchanged to the base class.
   */
  protected ActivityCopyGroupPersonalInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCopyGroupPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is false it only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopyGroupPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCopyGroupPersonalInfoListBinding>inflateInternal(inflater, R.layout.activity_copy_group_personal_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCopyGroupPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopyGroupPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCopyGroupPersonalInfoListBinding>inflateInternal(inflater, R.layout.activity_copy_group_personal_info_list, null, false, component);
  }

  public static ActivityCopyGroupPersonalInfoListBinding bind(@NonNull View view) {
    // view should be the root inflated from this layout, since the layout id passed along decides
    // which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCopyGroupPersonalInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCopyGroupPersonalInfoListBinding)bind(component, view, R.layout.activity_copy_group_personal_info_list);
  }
}
