/*
 * Gives typed access to the seventeen id-bearing views of the item_my_all_favorites_adapter
 * layout: a GridView, two ImageViews, four RelativeLayouts and ten TextViews. By name prefix they
 * form img, other, txt and video groups, each with a RelativeLayout and time and user-name texts,
 * plus a standalone tvContentTxt. Overloads without a component use DataBindingUtil's default
 * component and forward to their component-taking twins. Those twins pass this layout id to
 * ViewDataBinding, which builds the concrete subclass that fills every field through the protected
 * constructor.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_my_all_favorites_adapter.
 */
public abstract class ItemMyAllFavoritesAdapterBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it stays on the view found when the
   * layout was inflated or bound. The group containers rlImgView, rlOtherView, rlTxtView and
   * rlVideoView are RelativeLayouts, not plain views.
   */
  @NonNull
  public final GridView gvImgView;

  @NonNull
  public final ImageView ivOtherLog;

  @NonNull
  public final ImageView ivVideoLog;

  @NonNull
  public final RelativeLayout rlImgView;

  @NonNull
  public final RelativeLayout rlOtherView;

  @NonNull
  public final RelativeLayout rlTxtView;

  @NonNull
  public final RelativeLayout rlVideoView;

  @NonNull
  public final TextView tvContentTxt;

  @NonNull
  public final TextView tvImgTime;

  @NonNull
  public final TextView tvImgUserName;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvOtherTime;

  @NonNull
  public final TextView tvOtherUserName;

  @NonNull
  public final TextView tvTxtTime;

  @NonNull
  public final TextView tvTxtUserName;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVideoUserName;

  /**
   * All seventeen views arrive positionally in alphabetical field order, GridView first and
   * tvVideoUserName last. Because many parameters share the TextView type, a swapped argument
   * would still compile but wire the wrong view, so the subclass call must follow this order
   * exactly.
   */
  protected ItemMyAllFavoritesAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvImgView,
      ImageView ivOtherLog,
      ImageView ivVideoLog,
      RelativeLayout rlImgView,
      RelativeLayout rlOtherView,
      RelativeLayout rlTxtView,
      RelativeLayout rlVideoView,
      TextView tvContentTxt,
      TextView tvImgTime,
      TextView tvImgUserName,
      TextView tvOtherName,
      TextView tvOtherTime,
      TextView tvOtherUserName,
      TextView tvTxtTime,
      TextView tvTxtUserName,
      TextView tvVideoTime,
      TextView tvVideoUserName) {
    // The base class must be initialized before the fields are assigned, because Java requires
    // super to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.gvImgView = gvImgView;
    this.ivOtherLog = ivOtherLog;
    this.ivVideoLog = ivVideoLog;
    this.rlImgView = rlImgView;
    this.rlOtherView = rlOtherView;
    this.rlTxtView = rlTxtView;
    this.rlVideoView = rlVideoView;
    this.tvContentTxt = tvContentTxt;
    this.tvImgTime = tvImgTime;
    this.tvImgUserName = tvImgUserName;
    this.tvOtherName = tvOtherName;
    this.tvOtherTime = tvOtherTime;
    this.tvOtherUserName = tvOtherUserName;
    this.tvTxtTime = tvTxtTime;
    this.tvTxtUserName = tvTxtUserName;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoUserName = tvVideoUserName;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only to compute layout parameters
   * and leaves adding the view to the caller.
   */
  @NonNull
  public static ItemMyAllFavoritesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAllFavoritesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyAllFavoritesAdapterBinding>inflateInternal(inflater, R.layout.item_my_all_favorites_adapter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ItemMyAllFavoritesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAllFavoritesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyAllFavoritesAdapterBinding>inflateInternal(inflater, R.layout.item_my_all_favorites_adapter, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemMyAllFavoritesAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result to this type; the layout id ties the lookup to this layout's binding
   * class.
   */
  @Deprecated
  public static ItemMyAllFavoritesAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyAllFavoritesAdapterBinding)bind(component, view, R.layout.item_my_all_favorites_adapter);
  }
}
