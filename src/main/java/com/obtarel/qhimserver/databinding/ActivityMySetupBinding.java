/*
 * Declares the binding for the activity_my_setup layout. It carries no view fields, only two
 * bindable variables: the setup screen's click proxy and a MainMyViewModel. The static inflate and
 * bind overloads produce instances, and the concrete subclass implements both setters, which the
 * getters then read back.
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
import com.obtarel.qhimserver.my.activity.MySetupActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class ActivityMySetupBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned only by the subclass's setMyClick, so it is null until that setter runs.
   */
  @Bindable
  protected MySetupActivity.MySetupClickPorxy mMyClick;

  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * No views are passed in, so everything beyond the root is left to the layout itself.
   */
  protected ActivityMySetupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMyClick(@Nullable MySetupActivity.MySetupClickPorxy myClick);

  @Nullable
  public MySetupActivity.MySetupClickPorxy getMyClick() {
    return mMyClick;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMySetupBinding>inflateInternal(inflater, R.layout.activity_my_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ActivityMySetupBinding>inflateInternal(inflater, R.layout.activity_my_setup, null, false, component);
  }

  public static ActivityMySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for activity_my_setup being this type.
    return (ActivityMySetupBinding)bind(component, view, R.layout.activity_my_setup);
  }
}
