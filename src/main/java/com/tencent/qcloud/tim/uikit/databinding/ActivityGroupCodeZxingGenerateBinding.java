/*
 * Exposes four views of R.layout.activity_group_code_zxing_generate as final fields and declares
 * no bindable variables, so content is set on the views themselves. The concrete subclass passes
 * the views in at construction, so each is set once. Static inflate and bind overloads all hand
 * the layout id to the data binding library. The non-deprecated ones use
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binding for R.layout.activity_group_code_zxing_generate: the group name, the QR code, the validity line and the save button.
 */
public abstract class ActivityGroupCodeZxingGenerateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvCodeEndtime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Views arrive in field-name order; the subclass chooses which inflated slot feeds each one.
   */
  protected ActivityGroupCodeZxingGenerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCode,
      LinearLayout llSave,
      TextView tvCodeEndtime,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.llSave = llSave;
    this.tvCodeEndtime = tvCodeEndtime;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityGroupCodeZxingGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only lends layout params and the caller adds
    // the view.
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
    // Parentless inflation: the root gets layout params only when added to a container.
    return ViewDataBinding.<ActivityGroupCodeZxingGenerateBinding>inflateInternal(inflater, R.layout.activity_group_code_zxing_generate, null, false, component);
  }

  public static ActivityGroupCodeZxingGenerateBinding bind(@NonNull View view) {
    // view should be the root inflated from this layout, since the layout id passed along selects
    // the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupCodeZxingGenerateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupCodeZxingGenerateBinding)bind(component, view, R.layout.activity_group_code_zxing_generate);
  }
}
