/*
 * Gives typed access to four views with ids in activity_group_management_copy: a Button, an
 * ImageView, a RoundedImageView and a TextView. It also holds one bindable
 * GroupChartDataViewModel. The static factories inflate or bind that layout through
 * ViewDataBinding, supplying the default component unless one is passed. The subclass finds the
 * views and implements the model setter.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

/**
 * Binding for R.layout.activity_group_management_copy: the group avatar and name, the copy-members check and the copy button.
 */
public abstract class ActivityGroupManagementCopyBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the view the subclass found under the
   * matching id.
   */
  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageView ivCheckedState;

  @NonNull
  public final RoundedImageView rivLog;

  @NonNull
  public final TextView tvNameTxt;

  /**
   * Stored by the subclass's setMModel and returned by getMModel; stays null until a model is set.
   */
  @Bindable
  protected GroupChartDataViewModel mMModel;

  protected ActivityGroupManagementCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCopy,
      ImageView ivCheckedState,
      RoundedImageView rivLog,
      TextView tvNameTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.ivCheckedState = ivCheckedState;
    this.rivLog = rivLog;
    this.tvNameTxt = tvNameTxt;
  }

  /**
   * Also reached through setVariable when the id is BR.mModel.
   */
  public abstract void setMModel(@Nullable GroupChartDataViewModel mModel);

  @Nullable
  public GroupChartDataViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityGroupManagementCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component. If attachToRoot is false, the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupManagementCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupManagementCopyBinding>inflateInternal(inflater, R.layout.activity_group_management_copy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupManagementCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupManagementCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the view comes back detached.
    return ViewDataBinding.<ActivityGroupManagementCopyBinding>inflateInternal(inflater, R.layout.activity_group_management_copy, null, false, component);
  }

  public static ActivityGroupManagementCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupManagementCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_group_management_copy.
    return (ActivityGroupManagementCopyBinding)bind(component, view, R.layout.activity_group_management_copy);
  }
}
