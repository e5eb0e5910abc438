/*
 * Declares the typed binding for the activity_my_groups_select layout. It adds search views (a
 * text field, a delete icon, a cancel text and a toolbar) to the same refresh, empty-state and
 * list views used by the plain group list. The views arrive as final fields from the subclass
 * constructor, and the view model is the one bindable variable. Every static inflate or bind
 * method resolves to activity_my_groups_select through the library helpers.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ActivityMyGroupsSelectBinding extends ViewDataBinding {
  @NonNull
  public final EditText homeSearch;

  @NonNull
  public final ImageView ivSeachDel;

  @NonNull
  public final LinearLayout mainSearchLiveToolBar;

  @NonNull
  public final RecyclerView myGroupRecyclerViews;

  @NonNull
  public final FrameLayout refreshEmpty;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final TextView searchCancle;

  @Bindable
  protected MainAddressBookViewModel mMModel;

  protected ActivityMyGroupsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText homeSearch, ImageView ivSeachDel, LinearLayout mainSearchLiveToolBar,
      RecyclerView myGroupRecyclerViews, FrameLayout refreshEmpty,
      SmartRefreshLayout refreshSmart, TextView searchCancle) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 1 for the search text field.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSearch = homeSearch;
    this.ivSeachDel = ivSeachDel;
    this.mainSearchLiveToolBar = mainSearchLiveToolBar;
    this.myGroupRecyclerViews = myGroupRecyclerViews;
    this.refreshEmpty = refreshEmpty;
    this.refreshSmart = refreshSmart;
    this.searchCancle = searchCancle;
  }

  /**
   * Implemented by the subclass, which also schedules a rebind so homeSearch shows the new model's
   * search text.
   */
  public abstract void setMModel(@Nullable MainAddressBookViewModel MModel);

  @Nullable
  public MainAddressBookViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyGroupsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; it forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGroupsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGroupsSelectBinding>inflateInternal(inflater, R.layout.activity_my_groups_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGroupsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGroupsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so attachToRoot is fixed to false.
    return ViewDataBinding.<ActivityMyGroupsSelectBinding>inflateInternal(inflater, R.layout.activity_my_groups_select, null, false, component);
  }

  public static ActivityMyGroupsSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGroupsSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_my_groups_select.
    return (ActivityMyGroupsSelectBinding)bind(component, view, R.layout.activity_my_groups_select);
  }
}
