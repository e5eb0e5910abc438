/*
 * Declares typed references to the two text inputs and the confirm button of
 * R.layout.activity_verified_infomation, one bindable model variable, and static factories. Each
 * inflate overload inflates that layout through ViewDataBinding.inflateInternal and returns the
 * binding, while bind builds one over a view tree already inflated from it. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept
 * one. The concrete subclass fills the three final fields from the views it finds and implements
 * setMModel.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

/**
 * Binding for R.layout.activity_verified_infomation: the real-name and ID-number inputs and the confirm button.
 */
public abstract class ActivityVerifiedInfomationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etUserCode;

  @NonNull
  public final EditText etUserName;

  /**
   * Returned by getMModel; the subclass setter only stores it, so it does not update any view.
   */
  @Bindable
  protected GroupChartDataViewModel mMModel;

  /**
   * The views arrive already found and cast by the subclass, and this constructor only stores
   * them, so the argument order must match: confirm button, code input, name input.
   */
  protected ActivityVerifiedInfomationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      EditText etUserCode,
      EditText etUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etUserCode = etUserCode;
    this.etUserName = etUserName;
  }

  public abstract void setMModel(@Nullable GroupChartDataViewModel mModel);

  @Nullable
  public GroupChartDataViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityVerifiedInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifiedInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityVerifiedInfomationBinding>inflateInternal(inflater, R.layout.activity_verified_infomation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifiedInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifiedInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: no parent layout params and no attachment, so the caller places the
    // view.
    return ViewDataBinding.<ActivityVerifiedInfomationBinding>inflateInternal(inflater, R.layout.activity_verified_infomation, null, false, component);
  }

  public static ActivityVerifiedInfomationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifiedInfomationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for that layout, and the result is cast to this type.
    return (ActivityVerifiedInfomationBinding)bind(component, view, R.layout.activity_verified_infomation);
  }
}
