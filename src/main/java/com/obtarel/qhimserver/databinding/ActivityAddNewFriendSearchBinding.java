/*
 * Wraps the activity_add_new_friend_search layout as an abstract ViewDataBinding that holds its
 * nine views and a bindable MainAddressBookViewModel. Callers get an instance only through the
 * static inflate or bind methods. Each passes the same layout id to ViewDataBinding and uses
 * DataBindingUtil's default component when none is given. The concrete subclass fills the view
 * fields in its constructor and implements setMModel. getMModel returns the stored reference, so
 * it reads null until setMModel has run.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAddNewFriendSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText addNewFriendSearch;

  @NonNull
  public final ImageView ivSeachDel;

  @NonNull
  public final LinearLayout mainSearchToolBar;

  @NonNull
  public final FrameLayout refreshEmpty;

  @NonNull
  public final RecyclerView refreshRecycler;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final RelativeLayout rlInitView;

  @NonNull
  public final TextView searchCancle;

  @NonNull
  public final TextView tvNullTxt;

  @Bindable
  protected MainAddressBookViewModel mMModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register;
   * each view argument is stored exactly as passed.
   */
  protected ActivityAddNewFriendSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addNewFriendSearch, ImageView ivSeachDel,
      LinearLayout mainSearchToolBar, FrameLayout refreshEmpty, RecyclerView refreshRecycler,
      SmartRefreshLayout refreshSmart, RelativeLayout rlInitView, TextView searchCancle,
      TextView tvNullTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewFriendSearch = addNewFriendSearch;
    this.ivSeachDel = ivSeachDel;
    this.mainSearchToolBar = mainSearchToolBar;
    this.refreshEmpty = refreshEmpty;
    this.refreshRecycler = refreshRecycler;
    this.refreshSmart = refreshSmart;
    this.rlInitView = rlInitView;
    this.searchCancle = searchCancle;
    this.tvNullTxt = tvNullTxt;
  }

  public abstract void setMModel(@Nullable MainAddressBookViewModel MModel);

  @Nullable
  public MainAddressBookViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityAddNewFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the inflated view to root only when attachToRoot is true, then
    // builds this binding for the inflated tree.
    return ViewDataBinding.<ActivityAddNewFriendSearchBinding>inflateInternal(inflater, R.layout.activity_add_new_friend_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: root is null and attachToRoot is false, so the view has no parent and no
    // parent layout params.
    return ViewDataBinding.<ActivityAddNewFriendSearchBinding>inflateInternal(inflater, R.layout.activity_add_new_friend_search, null, false, component);
  }

  @NonNull
  public static ActivityAddNewFriendSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewFriendSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when the view came from this same
    // layout.
    return (ActivityAddNewFriendSearchBinding)bind(component, view, R.layout.activity_add_new_friend_search);
  }
}
