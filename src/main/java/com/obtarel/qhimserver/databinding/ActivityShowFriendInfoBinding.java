/*
 * Abstract binding for the activity_show_friend_info layout. It exposes fifteen views found by id
 * (one Button, two ImageViews, three RelativeLayouts and nine TextViews) and one bindable
 * ScialSearchViewModel. The inflate and bind factories resolve through ViewDataBinding with that
 * layout id and return the concrete subclass, which implements setMModel. The concrete subclass
 * binds no view content to the model, so callers fill these views directly through the public
 * fields.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

public abstract class ActivityShowFriendInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendmessage;

  @NonNull
  public final ImageView ivMessageState;

  @NonNull
  public final ImageView ivUserLog;

  @NonNull
  public final RelativeLayout rlBeizhu;

  @NonNull
  public final RelativeLayout rlLaiyuan;

  @NonNull
  public final RelativeLayout rlXiaoxitongzhi;

  @NonNull
  public final TextView tvBeizhu;

  @NonNull
  public final TextView tvFenxiangmingpian;

  @NonNull
  public final TextView tvLaiyuan;

  @NonNull
  public final TextView tvLaiyuanTxt;

  @NonNull
  public final TextView tvLiaotianjilu;

  @NonNull
  public final TextView tvLiaotianwenjian;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNc;

  @NonNull
  public final TextView tvXxtzTxt;

  /**
   * Stored by setMModel in the concrete subclass and returned by getMModel; null until set.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * _localFieldCount is the number of observable objects tracked, and the concrete subclass passes
   * 0. The view arguments must keep this exact order, because the subclass fills them by position
   * from its slot array.
   */
  protected ActivityShowFriendInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendmessage, ImageView ivMessageState, ImageView ivUserLog, RelativeLayout rlBeizhu,
      RelativeLayout rlLaiyuan, RelativeLayout rlXiaoxitongzhi, TextView tvBeizhu,
      TextView tvFenxiangmingpian, TextView tvLaiyuan, TextView tvLaiyuanTxt, TextView tvLiaotianjilu,
      TextView tvLiaotianwenjian, TextView tvUserName, TextView tvUserNc, TextView tvXxtzTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendmessage = btnSendmessage;
    this.ivMessageState = ivMessageState;
    this.ivUserLog = ivUserLog;
    this.rlBeizhu = rlBeizhu;
    this.rlLaiyuan = rlLaiyuan;
    this.rlXiaoxitongzhi = rlXiaoxitongzhi;
    this.tvBeizhu = tvBeizhu;
    this.tvFenxiangmingpian = tvFenxiangmingpian;
    this.tvLaiyuan = tvLaiyuan;
    this.tvLaiyuanTxt = tvLaiyuanTxt;
    this.tvLiaotianjilu = tvLiaotianjilu;
    this.tvLiaotianwenjian = tvLiaotianwenjian;
    this.tvUserName = tvUserName;
    this.tvUserNc = tvUserNc;
    this.tvXxtzTxt = tvXxtzTxt;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(); parent and attachToParent keep their
   * LayoutInflater meaning.
   */
  @NonNull
  public static ActivityShowFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowFriendInfoBinding>inflateInternal(inflater, R.layout.activity_show_friend_info, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityShowFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowFriendInfoBinding>inflateInternal(inflater, R.layout.activity_show_friend_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; for the cast below to hold, view must be the root of an
   * activity_show_friend_info layout.
   */
  public static ActivityShowFriendInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowFriendInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // component is passed through unchanged; the one-argument overload supplies the default
    // component.
    return (ActivityShowFriendInfoBinding)bind(component, view, R.layout.activity_show_friend_info);
  }
}
