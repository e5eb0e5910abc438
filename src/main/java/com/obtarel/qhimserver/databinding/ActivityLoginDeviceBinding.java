/*
 * Declares the typed view holder for the login-device layout, which exposes one RecyclerView and
 * two bindable variables: a MainMyViewModel and a LoginDeviceActivity.LoginDeviceClickPorxy. The
 * constructor stores the list view that a subclass located, and the setters are abstract so the
 * concrete binding can schedule a rebind. Each inflate or bind overload ends in the library call
 * with R.layout.activity_login_device, using the default component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.LoginDeviceActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class ActivityLoginDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvView;

  /**
   * Assign only through setMModel so the concrete binding learns of the change; getMModel returns
   * the stored value, which may be null.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  @Bindable
  protected LoginDeviceActivity.LoginDeviceClickPorxy mMyclick;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; rvView comes from
   * that subclass's lookup of the layout's views.
   */
  protected ActivityLoginDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvView = rvView;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMyclick(@Nullable LoginDeviceActivity.LoginDeviceClickPorxy myclick);

  @Nullable
  public LoginDeviceActivity.LoginDeviceClickPorxy getMyclick() {
    return mMyclick;
  }

  /**
   * Delegates to the four-argument overload with the default binding component; attachToRoot
   * decides whether the tree joins root.
   */
  @NonNull
  public static ActivityLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginDeviceBinding>inflateInternal(inflater, R.layout.activity_login_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginDeviceBinding>inflateInternal(inflater, R.layout.activity_login_device, null, false, component);
  }

  /**
   * The cast inside the two-argument overload assumes the view was inflated from
   * R.layout.activity_login_device.
   */
  public static ActivityLoginDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoginDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginDeviceBinding)bind(component, view, R.layout.activity_login_device);
  }
}
