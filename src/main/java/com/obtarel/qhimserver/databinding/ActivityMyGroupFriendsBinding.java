/*
 * Abstract binding for the group-friends layout. It exposes five TextViews as public final fields
 * and holds two bindable variables: a MyGroupFriendsActivity click proxy and a
 * MainAddressBookViewModel. A subclass passes the views into the constructor and implements both
 * setters, and the getters return the stored fields. The static factories resolve
 * activity_my_group_friends through ViewDataBinding, and the non-deprecated ones supply
 * DataBindingUtil's default component.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.activity.MyGroupFriendsActivity;
import com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel;

/**
 * Binding for R.layout.activity_my_group_friends: the group counters and the rows that open the created, managed and joined groups.
 */
public abstract class ActivityMyGroupFriendsBinding extends ViewDataBinding {
  /**
   * All five TextViews are assigned once in the constructor and never reassigned, so callers can
   * read them but cannot swap in other views.
   */
  @NonNull
  public final TextView tvAddGroupNum;

  @NonNull
  public final TextView tvCreateGroupNum;

  @NonNull
  public final TextView tvMyCreateGroupNum;

  @NonNull
  public final TextView tvMyJoinGroupNum;

  @NonNull
  public final TextView tvMyManageGroupNum;

  /**
   * Held for the subclass and returned by getMyGroupClick. It may be null until set.
   */
  @Bindable
  protected MyGroupFriendsActivity.MyGroupFriendClickProxy mMyGroupClick;

  /**
   * Held for the subclass and returned by getMModel. It may be null until set.
   */
  @Bindable
  protected MainAddressBookViewModel mMModel;

  /**
   * The views arrive in the order tvAddGroupNum, tvCreateGroupNum, tvMyCreateGroupNum,
   * tvMyJoinGroupNum, tvMyManageGroupNum. Since all five share a type, a subclass that swaps two
   * of them still compiles but wires the wrong counter.
   */
  protected ActivityMyGroupFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddGroupNum,
      TextView tvCreateGroupNum,
      TextView tvMyCreateGroupNum,
      TextView tvMyJoinGroupNum,
      TextView tvMyManageGroupNum) {
    // _localFieldCount sizes the table of observable fields that the base class tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddGroupNum = tvAddGroupNum;
    this.tvCreateGroupNum = tvCreateGroupNum;
    this.tvMyCreateGroupNum = tvMyCreateGroupNum;
    this.tvMyJoinGroupNum = tvMyJoinGroupNum;
    this.tvMyManageGroupNum = tvMyManageGroupNum;
  }

  public abstract void setMyGroupClick(@Nullable MyGroupFriendsActivity.MyGroupFriendClickProxy myGroupClick);

  @Nullable
  public MyGroupFriendsActivity.MyGroupFriendClickProxy getMyGroupClick() {
    return mMyGroupClick;
  }

  public abstract void setMModel(@Nullable MainAddressBookViewModel mModel);

  @Nullable
  public MainAddressBookViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyGroupFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGroupFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the only path that names the layout id, and the other inflate overloads end here or
    // in the null-parent form below.
    return ViewDataBinding.<ActivityMyGroupFriendsBinding>inflateInternal(inflater, R.layout.activity_my_group_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGroupFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGroupFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<ActivityMyGroupFriendsBinding>inflateInternal(inflater, R.layout.activity_my_group_friends, null, false, component);
  }

  public static ActivityMyGroupFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGroupFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_my_group_friends.
    return (ActivityMyGroupFriendsBinding)bind(component, view, R.layout.activity_my_group_friends);
  }
}
