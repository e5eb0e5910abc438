/*
 * Gives typed access to the views of the activity_personal_circle_friends layout and holds a
 * nullable MainCircleFriendsViewModel. The views include a Custom_edittext with a send TextView, a
 * SmartRefreshLayout with a RecyclerView and a FrameLayout, an ImageWatcher, and several
 * ImageViews and containers. Instances come from inflate or bind through the data binding library,
 * which returns a concrete subclass that implements setMModel. All twelve view references are
 * final and are set once in the constructor, so only the model can change afterwards.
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

public abstract class ActivityPersonalCircleFriendsBinding extends ViewDataBinding {
  /**
   * A project view class, exposed as is; this class sets up no input handling for it.
   */
  @NonNull
  public final Custom_edittext etComment;

  @NonNull
  public final ImageView faceBtn;

  /**
   * An image viewer from the ielse imagewatcher library. This class only holds the reference.
   */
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

  /**
   * This FrameLayout and the RecyclerView below are held separately; this class does not switch
   * visibility between them.
   */
  @NonNull
  public final FrameLayout refreshEmpty;

  @NonNull
  public final RecyclerView refreshRecycler;

  /**
   * A SmartRefreshLayout from the scwang library. No refresh or load listeners are attached here.
   */
  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvSendComment;

  /**
   * Stays null until the concrete setMModel assigns it; getMModel reads this field.
   */
  @Bindable
  protected MainCircleFriendsViewModel mMModel;

  /**
   * A subclass must pass the resolved views in this parameter order. Several parameters share a
   * type, such as the ImageViews and the RelativeLayouts. Swapping two of them would still compile
   * but assign the wrong views to the fields.
   */
  protected ActivityPersonalCircleFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Custom_edittext etComment, ImageView faceBtn, ImageWatcher imageWatcher,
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

  public abstract void setMModel(@Nullable MainCircleFriendsViewModel MModel);

  @Nullable
  public MainCircleFriendsViewModel getMModel() {
    return mMModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the views join root at once.
   */
  @NonNull
  public static ActivityPersonalCircleFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component object in place of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalCircleFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalCircleFriendsBinding>inflateInternal(inflater, R.layout.activity_personal_circle_friends, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and takes no layout parameters from
   * a parent.
   */
  @NonNull
  public static ActivityPersonalCircleFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalCircleFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalCircleFriendsBinding>inflateInternal(inflater, R.layout.activity_personal_circle_friends, null, false, component);
  }

  /**
   * Wraps an existing root of activity_personal_circle_friends, and the result is cast to this
   * type.
   */
  public static ActivityPersonalCircleFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant passes the given component to the library's bind along with this
   * layout's id.
   */
  @Deprecated
  public static ActivityPersonalCircleFriendsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPersonalCircleFriendsBinding)bind(component, view, R.layout.activity_personal_circle_friends);
  }
}
