/*
 * Typed binding for activity_my_editlogin_password_setup. It exposes no view fields, only two
 * bindable variables: a click proxy declared in MyEditLoginPasswordSetupActivity and a
 * MainMyViewModel. The setters are abstract, left to the generated subclass. The static inflate
 * and bind factories pass this layout's resource id to ViewDataBinding.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.MyEditLoginPasswordSetupActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class ActivityMyEditloginPasswordSetupBinding extends ViewDataBinding {

  /**
   * The proxy type has the same simple name as the one in the chart setup binding but is declared
   * in a different activity, so the two are not interchangeable.
   */
  @Bindable
  protected MyEditLoginPasswordSetupActivity.MySetupClickPorxy mMyClick;

  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * Takes no view arguments because this class keeps no view references. Views are reached only
   * through the root.
   */
  protected ActivityMyEditloginPasswordSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMyClick(
      @Nullable MyEditLoginPasswordSetupActivity.MySetupClickPorxy myClick);

  @Nullable
  public MyEditLoginPasswordSetupActivity.MySetupClickPorxy getMyClick() {
    return mMyClick;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyEditloginPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEditloginPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyEditloginPasswordSetupBinding>inflateInternal(inflater, R.layout.activity_my_editlogin_password_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyEditloginPasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEditloginPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyEditloginPasswordSetupBinding>inflateInternal(inflater, R.layout.activity_my_editlogin_password_setup, null, false, component);
  }

  public static ActivityMyEditloginPasswordSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyEditloginPasswordSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ActivityMyEditloginPasswordSetupBinding)bind(component, view, R.layout.activity_my_editlogin_password_setup);
  }
}
