/*
 * Holds typed references to the views of the f_main_circle_friends layout and the
 * MainCircleFriendsViewModel variable bound to it. It also offers static factories that either
 * inflate that layout or attach to a view that is already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.f_main_circle_friends. That library call picks the concrete subclass, which fills the
 * final view fields through the protected constructor. Callers read the public view fields
 * directly after inflation, while the model slot changes only through the abstract setMModel.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel;
import com.obtarel.qhimserver.view.Custom_edittext;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor is protected, so instances come from the static inflate and bind methods below
 * rather than from direct construction.
 */
public abstract class FMainCircleFriendsBinding extends ViewDataBinding {
  @NonNull
  public final Custom_edittext etComment;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final ImageWatcher imageWatcher;

  @NonNull
  public final ImageView ivAddFpyq2;

  @NonNull
  public final ImageView ivBlackWhite2;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout moreGroupsView;

  @NonNull
  public final FrameLayout refreshEmpty;

  @NonNull
  public final RecyclerView refreshRecycler;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvSendComment;

  @Bindable
  protected MainCircleFriendsViewModel mMModel;

  /**
   * The view arguments are stored in declaration order; _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected FMainCircleFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Custom_edittext etComment, ImageView faceBtn, ImageWatcher imageWatcher,
      ImageView ivAddFpyq2, ImageView ivBlackWhite2, LinearLayout llComment,
      RelativeLayout moreGroupsView, FrameLayout refreshEmpty, RecyclerView refreshRecycler,
      SmartRefreshLayout refreshSmart, RelativeLayout rlTopBar, TextView tvSendComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.faceBtn = faceBtn;
    this.imageWatcher = imageWatcher;
    this.ivAddFpyq2 = ivAddFpyq2;
    this.ivBlackWhite2 = ivBlackWhite2;
    this.llComment = llComment;
    this.moreGroupsView = moreGroupsView;
    this.refreshEmpty = refreshEmpty;
    this.refreshRecycler = refreshRecycler;
    this.refreshSmart = refreshSmart;
    this.rlTopBar = rlTopBar;
    this.tvSendComment = tvSendComment;
  }

  public abstract void setMModel(@Nullable MainCircleFriendsViewModel mModel);

  @Nullable
  public MainCircleFriendsViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static FMainCircleFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // installed with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMainCircleFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params, and a null root gives none.
    return ViewDataBinding.<FMainCircleFriendsBinding>inflateInternal(inflater, R.layout.f_main_circle_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FMainCircleFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMainCircleFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is neither attached anywhere nor given parent
    // layout params.
    return ViewDataBinding.<FMainCircleFriendsBinding>inflateInternal(inflater, R.layout.f_main_circle_friends, null, false, component);
  }

  public static FMainCircleFriendsBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FMainCircleFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The concrete class is resolved from the layout id, so the cast holds only for a view
    // inflated from f_main_circle_friends.
    return (FMainCircleFriendsBinding)bind(component, view, R.layout.f_main_circle_friends);
  }
}
