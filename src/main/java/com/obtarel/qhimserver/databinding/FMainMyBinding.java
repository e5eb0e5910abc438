/*
 * Exposes typed views of f_main_my together with two bindable variables: a MainMyViewModel
 * (mModel) and a MainMyFragment.MyClickPorxy (myClick). The views include the RoundedImageView
 * avatar and several TextViews. All static factories end in ViewDataBinding.inflateInternal or
 * bind with R.layout.f_main_my, which produce the concrete subclass. That subclass implements both
 * abstract setters and forwards taps on its bound views to whatever click proxy is held at tap
 * time.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.home.fragment.MainMyFragment;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FMainMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImgEwm;

  @NonNull
  public final RoundedImageView ivUserLog;

  @NonNull
  public final LinearLayout llayoutAgreement;

  @NonNull
  public final TextView tvGrzxTxt;

  @NonNull
  public final TextView tvNearUser;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Null until setMModel is called.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * Read by the subclass on every tap; while it is null, taps on the bound views have no effect.
   */
  @Bindable
  protected MainMyFragment.MyClickPorxy mMyClick;

  /**
   * Stores the seven exposed views; the other tappable views of the layout stay private to the
   * subclass.
   */
  protected FMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImgEwm, RoundedImageView ivUserLog, LinearLayout llayoutAgreement,
      TextView tvGrzxTxt, TextView tvNearUser, TextView tvUserContent, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgEwm = ivImgEwm;
    this.ivUserLog = ivUserLog;
    this.llayoutAgreement = llayoutAgreement;
    this.tvGrzxTxt = tvGrzxTxt;
    this.tvNearUser = tvNearUser;
    this.tvUserContent = tvUserContent;
    this.tvUserName = tvUserName;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMyClick(@Nullable MainMyFragment.MyClickPorxy myClick);

  @Nullable
  public MainMyFragment.MyClickPorxy getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static FMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<FMainMyBinding>inflateInternal(inflater, R.layout.f_main_my, root, attachToRoot, component);
  }

  @NonNull
  public static FMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view is detached and gets no parent layout params.
    return ViewDataBinding.<FMainMyBinding>inflateInternal(inflater, R.layout.f_main_my, null, false, component);
  }

  public static FMainMyBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FMainMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from f_main_my.
    return (FMainMyBinding)bind(component, view, R.layout.f_main_my);
  }
}
