/*
 * Abstract base of the new friend item binding. Two Buttons, an ImageView and three TextViews are
 * exposed as final fields, set once by the subclass constructor. Static inflate and bind methods
 * create or attach a binding for R.layout.item_new_friend_adapter. Each method without a component
 * argument delegates to its deprecated overload with DataBindingUtil.getDefaultComponent(), so
 * only the deprecated overloads name the layout id.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_new_friend_adapter.
 */
public abstract class ItemNewFriendAdapterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAcceptFriend;

  @NonNull
  public final Button btnAddFriend;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are in alphabetical field-name order, not layout order, and the subclass maps each
   * one to its own slot.
   */
  protected ItemNewFriendAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAcceptFriend,
      Button btnAddFriend,
      ImageView ivAvatar,
      TextView tvApproved,
      TextView tvContent,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptFriend = btnAcceptFriend;
    this.btnAddFriend = btnAddFriend;
    this.ivAvatar = ivAvatar;
    this.tvApproved = tvApproved;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  /**
   * With a non-null root and attachToRoot false, root supplies the layout params but the view is
   * not added to it.
   */
  @NonNull
  public static ItemNewFriendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewFriendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewFriendAdapterBinding>inflateInternal(inflater, R.layout.item_new_friend_adapter, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is returned unattached and the layout_ attributes on its root are
   * ignored.
   */
  @NonNull
  public static ItemNewFriendAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewFriendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewFriendAdapterBinding>inflateInternal(inflater, R.layout.item_new_friend_adapter, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout.
   */
  public static ItemNewFriendAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewFriendAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewFriendAdapterBinding)bind(component, view, R.layout.item_new_friend_adapter);
  }
}
