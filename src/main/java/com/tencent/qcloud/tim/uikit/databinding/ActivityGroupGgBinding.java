/*
 * Exposes typed access to the single EditText of the activity_group_gg layout. Also offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind, passing the default DataBindingComponent
 * unless the caller supplies one. The subclass locates the view and hands it to the constructor.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binding for R.layout.activity_group_gg: the announcement text.
 */
public abstract class ActivityGroupGgBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass finds under R.id.et_group_gg.
   */
  @NonNull
  public final EditText etGroupGg;

  protected ActivityGroupGgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etGroupGg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupGg = etGroupGg;
  }

  @NonNull
  public static ActivityGroupGgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component. With attachToRoot false, root only supplies layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupGgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupGgBinding>inflateInternal(inflater, R.layout.activity_group_gg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupGgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupGgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupGgBinding>inflateInternal(inflater, R.layout.activity_group_gg, null, false, component);
  }

  public static ActivityGroupGgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupGgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from activity_group_gg.
    return (ActivityGroupGgBinding)bind(component, view, R.layout.activity_group_gg);
  }
}
