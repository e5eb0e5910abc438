/*
 * Declares the binding for the activity_my_search_my_method_setup layout. It exposes five
 * SwitchButton views and two bindable variables: the screen's click proxy and a MainMyViewModel.
 * The static inflate and bind overloads produce instances, and the concrete subclass implements
 * both setters. The getters return the protected fields that those setters assign.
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
import com.obtarel.qhimserver.my.activity.MySearchMyMethodSetupActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.SwitchButton;

public abstract class ActivityMySearchMyMethodSetupBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final SwitchButton swImgId;

  @NonNull
  public final SwitchButton swImgMp;

  @NonNull
  public final SwitchButton swImgQl;

  @NonNull
  public final SwitchButton swImgSjh;

  @NonNull
  public final SwitchButton swImgWdewm;

  /**
   * Null until setMyClick runs. Only the stored reference is kept here, and nothing in the shown
   * binding calls into it.
   */
  @Bindable
  protected MySearchMyMethodSetupActivity.MySetupClickPorxy mMyClick;

  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The five switches arrive in alphabetical order of their field names, so the subclass must
   * order its mapped slots to match this parameter list.
   */
  protected ActivityMySearchMyMethodSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButton swImgId, SwitchButton swImgMp, SwitchButton swImgQl,
      SwitchButton swImgSjh, SwitchButton swImgWdewm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swImgId = swImgId;
    this.swImgMp = swImgMp;
    this.swImgQl = swImgQl;
    this.swImgSjh = swImgSjh;
    this.swImgWdewm = swImgWdewm;
  }

  public abstract void setMyClick(@Nullable MySearchMyMethodSetupActivity.MySetupClickPorxy myClick);

  @Nullable
  public MySearchMyMethodSetupActivity.MySetupClickPorxy getMyClick() {
    return mMyClick;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMySearchMyMethodSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySearchMyMethodSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMySearchMyMethodSetupBinding>inflateInternal(inflater, R.layout.activity_my_search_my_method_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMySearchMyMethodSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySearchMyMethodSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must insert the returned root
    // itself.
    return ViewDataBinding.<ActivityMySearchMyMethodSetupBinding>inflateInternal(inflater, R.layout.activity_my_search_my_method_setup, null, false, component);
  }

  public static ActivityMySearchMyMethodSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySearchMyMethodSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is this class.
    return (ActivityMySearchMyMethodSetupBinding)bind(component, view, R.layout.activity_my_search_my_method_setup);
  }
}
