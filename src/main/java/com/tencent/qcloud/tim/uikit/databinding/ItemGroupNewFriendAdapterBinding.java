/*
 * Exposes the two buttons, avatar image and three texts of the item_group_new_friend_adapter
 * layout as typed final fields, and declares no data variables. Every inflate and bind factory
 * passes this layout id to ViewDataBinding and casts the returned binding. The concrete subclass
 * finds the six views and supplies them to the constructor in a fixed order.
 */
package com.tencent.qcloud.tim.uikit.databinding;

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

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binding for R.layout.item_group_new_friend_adapter.
 */
public abstract class ItemGroupNewFriendAdapterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddFriend;

  @NonNull
  public final Button btnCancelAddFriend;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the six views in field order, buttons first and text views last, and stores each in its
   * final field. _localFieldCount is 0 from the subclass.
   */
  protected ItemGroupNewFriendAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddFriend,
      Button btnCancelAddFriend,
      ImageView ivAvatar,
      TextView tvApproved,
      TextView tvContent,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFriend = btnAddFriend;
    this.btnCancelAddFriend = btnCancelAddFriend;
    this.ivAvatar = ivAvatar;
    this.tvApproved = tvApproved;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemGroupNewFriendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null if none was set, and delegates
    // to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupNewFriendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupNewFriendAdapterBinding>inflateInternal(inflater, R.layout.item_group_new_friend_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupNewFriendAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupNewFriendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the inflated root is returned on its own, and the caller
    // must add it to a view group.
    return ViewDataBinding.<ItemGroupNewFriendAdapterBinding>inflateInternal(inflater, R.layout.item_group_new_friend_adapter, null, false, component);
  }

  public static ItemGroupNewFriendAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupNewFriendAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_group_new_friend_adapter instead of inflating. The
    // cast assumes the view came from that layout.
    return (ItemGroupNewFriendAdapterBinding)bind(component, view, R.layout.item_group_new_friend_adapter);
  }
}
