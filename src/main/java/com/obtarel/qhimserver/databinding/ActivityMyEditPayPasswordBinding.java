/*
 * Typed binding for activity_my_edit_pay_password. It exposes the confirm Button and three
 * EditText fields as final view references and holds one bindable MainMyViewModel, whose setter
 * the generated subclass supplies. The static inflate and bind factories pass this layout's
 * resource id to ViewDataBinding, which creates the concrete subclass.
 */
package com.obtarel.qhimserver.databinding;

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

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class ActivityMyEditPayPasswordBinding extends ViewDataBinding {

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etConfirmPassTxt;

  @NonNull
  public final EditText etNewpassTxt;

  @NonNull
  public final EditText etOldPass;

  /**
   * The subclass only stores this value, and no view reads it during binding.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * Called by the subclass with views taken from its mapped array. The references do not change
   * afterwards.
   */
  protected ActivityMyEditPayPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, EditText etConfirmPassTxt, EditText etNewpassTxt,
      EditText etOldPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etConfirmPassTxt = etConfirmPassTxt;
    this.etNewpassTxt = etNewpassTxt;
    this.etOldPass = etOldPass;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyEditPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEditPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyEditPayPasswordBinding>inflateInternal(inflater, R.layout.activity_my_edit_pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyEditPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEditPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyEditPayPasswordBinding>inflateInternal(inflater, R.layout.activity_my_edit_pay_password, null, false, component);
  }

  public static ActivityMyEditPayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyEditPayPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_edit_pay_password.
    return (ActivityMyEditPayPasswordBinding)bind(component, view, R.layout.activity_my_edit_pay_password);
  }
}
