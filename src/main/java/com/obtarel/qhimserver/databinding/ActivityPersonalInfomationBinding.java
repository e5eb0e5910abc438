/*
 * Exposes the personal-information layout as nine typed view fields plus two bindable variables,
 * the click proxy and the view model. The subclass constructor supplies the views, and the
 * subclass setters decide what a variable change triggers; the getters here return the last stored
 * value. inflate and bind go to ViewDataBinding with R.layout.activity_personal_infomation, and
 * the short overloads supply DataBindingUtil's default component.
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
import com.obtarel.qhimserver.my.activity.PersonalInformationActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityPersonalInfomationBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivUserLog;

  @NonNull
  public final ImageView ivUserLogNext;

  @NonNull
  public final ImageView ivUserNameNext;

  @NonNull
  public final ImageView ivUserRenzhengNext;

  @NonNull
  public final ImageView ivUserSexNext;

  @NonNull
  public final TextView tvRenzhengTxt;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSex;

  /**
   * The subclass reads this at click time, so replacing it changes which handler later clicks
   * reach.
   */
  @Bindable
  protected PersonalInformationActivity.MyInfoClickPorxy mMyInfoClick;

  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The parameter order fixes which bindings slot ends up in which field in the subclass cast
   * list. Changing it here requires the same change there.
   */
  protected ActivityPersonalInfomationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivUserLog, ImageView ivUserLogNext,
      ImageView ivUserNameNext, ImageView ivUserRenzhengNext, ImageView ivUserSexNext,
      TextView tvRenzhengTxt, TextView tvUserId, TextView tvUserName, TextView tvUserSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserLog = ivUserLog;
    this.ivUserLogNext = ivUserLogNext;
    this.ivUserNameNext = ivUserNameNext;
    this.ivUserRenzhengNext = ivUserRenzhengNext;
    this.ivUserSexNext = ivUserSexNext;
    this.tvRenzhengTxt = tvRenzhengTxt;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvUserSex = tvUserSex;
  }

  /**
   * Abstract so the subclass controls whether setting the proxy marks bindings dirty.
   */
  public abstract void setMyInfoClick(
      @Nullable PersonalInformationActivity.MyInfoClickPorxy myInfoClick);

  @Nullable
  public PersonalInformationActivity.MyInfoClickPorxy getMyInfoClick() {
    return mMyInfoClick;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityPersonalInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and keeps the no-parent, no-attach behaviour.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() in a container or set it as
    // content.
    return ViewDataBinding.<ActivityPersonalInfomationBinding>inflateInternal(inflater, R.layout.activity_personal_infomation, null, false, component);
  }

  @NonNull
  public static ActivityPersonalInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose a parent and whether to attach, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfomationBinding>inflateInternal(inflater, R.layout.activity_personal_infomation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfomationBinding bind(@NonNull View view) {
    // Use this to wrap a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfomationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_personal_infomation.
    return (ActivityPersonalInfomationBinding)bind(component, view, R.layout.activity_personal_infomation);
  }
}
