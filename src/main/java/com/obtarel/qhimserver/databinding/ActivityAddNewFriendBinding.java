/*
 * Abstract binding for the activity_add_new_friend layout. It holds final references to the search
 * container, the friend list RecyclerView and the empty-state FrameLayout, plus a bindable
 * MainAddressBookViewModel. Each static inflate and bind overload comes down to inflateInternal or
 * bind with this layout's id, and uses DataBindingUtil's default component when none is given.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel;

public abstract class ActivityAddNewFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final RecyclerView newFriendRecyclerViews;

  @NonNull
  public final FrameLayout refreshEmpty;

  /**
   * getMModel returns this reference. Only the subclass's setMModel writes it.
   */
  @Bindable
  protected MainAddressBookViewModel mMModel;

  /**
   * The three views come from the subclass's bindings array, already cast to their types.
   */
  protected ActivityAddNewFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSearchView, RecyclerView newFriendRecyclerViews, FrameLayout refreshEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearchView = llSearchView;
    this.newFriendRecyclerViews = newFriendRecyclerViews;
    this.refreshEmpty = refreshEmpty;
  }

  public abstract void setMModel(@Nullable MainAddressBookViewModel mModel);

  @Nullable
  public MainAddressBookViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityAddNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed to inflateInternal together with this layout's id.
    return ViewDataBinding.<ActivityAddNewFriendBinding>inflateInternal(inflater, R.layout.activity_add_new_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds the returned root to a container itself.
    return ViewDataBinding.<ActivityAddNewFriendBinding>inflateInternal(inflater, R.layout.activity_add_new_friend, null, false, component);
  }

  public static ActivityAddNewFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_add_new_friend layout, or the cast to this type
    // fails.
    return (ActivityAddNewFriendBinding)bind(component, view, R.layout.activity_add_new_friend);
  }
}
