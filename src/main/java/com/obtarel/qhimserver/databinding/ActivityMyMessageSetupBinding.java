/*
 * Declares the binding type for the activity_my_message_setup layout. It has nine public view
 * fields fixed at construction, two bindable variables read through getters and set through
 * abstract setters, and static inflate and bind factories that return an instance.
 * ActivityMyMessageSetupBindingImpl supplies the setters and the click wiring, and callers obtain
 * an instance through the factories rather than the protected constructor.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.MyMessageSetupActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.SwitchButton;

public abstract class ActivityMyMessageSetupBinding extends ViewDataBinding {
  /**
   * The bindable variables are written only by the subclass setters, and the getters return
   * whatever was last set, which is null until then.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  @Bindable
  protected MyMessageSetupActivity.MySetupClickPorxy mMyClick;

  @NonNull
  public final ImageView ivEndNext;

  @NonNull
  public final ImageView ivStartNext;

  @NonNull
  public final SwitchButton swImgJsxxx;

  @NonNull
  public final SwitchButton swImgJsz;

  @NonNull
  public final SwitchButton swImgYynssts;

  @NonNull
  public final SwitchButton swImgYynzdts;

  @NonNull
  public final SwitchButton swImgYyspmdr;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The views arrive already resolved and never change afterwards; _localFieldCount tells the base
   * class how many observable fields it may track.
   */
  protected ActivityMyMessageSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEndNext, ImageView ivStartNext, SwitchButton swImgJsxxx, SwitchButton swImgJsz,
      SwitchButton swImgYynssts, SwitchButton swImgYynzdts, SwitchButton swImgYyspmdr,
      TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEndNext = ivEndNext;
    this.ivStartNext = ivStartNext;
    this.swImgJsxxx = swImgJsxxx;
    this.swImgJsz = swImgJsz;
    this.swImgYynssts = swImgYynssts;
    this.swImgYynzdts = swImgYynzdts;
    this.swImgYyspmdr = swImgYyspmdr;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  public abstract void setMModel(@Nullable MainMyViewModel MModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMyClick(@Nullable MyMessageSetupActivity.MySetupClickPorxy MyClick);

  @Nullable
  public MyMessageSetupActivity.MySetupClickPorxy getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityMyMessageSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component forward DataBindingUtil.getDefaultComponent(), so every
    // inflate path reaches inflateInternal with the same layout ID.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyMessageSetupBinding>inflateInternal(inflater, R.layout.activity_my_message_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMessageSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left detached, and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ActivityMyMessageSetupBinding>inflateInternal(inflater, R.layout.activity_my_message_setup, null, false, component);
  }

  public static ActivityMyMessageSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMessageSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated; the cast holds only if that view came from
    // activity_my_message_setup.
    return (ActivityMyMessageSetupBinding)bind(component, view, R.layout.activity_my_message_setup);
  }
}
