/*
 * Declares the typed binding for the activity_my_groups layout. It holds the pull-to-refresh
 * container, its empty-state frame and the list as final fields, and keeps one bindable view
 * model. Its static inflate and bind methods all end in the library's inflateInternal or bind with
 * that layout id, and the concrete subclass supplies setMModel.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMyGroupsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myGroupRecyclerViews;

  @NonNull
  public final FrameLayout refreshEmpty;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  /**
   * Protected so only subclasses assign it; getMModel returns whatever setMModel last stored, or
   * null before any call.
   */
  @Bindable
  protected MainAddressBookViewModel mMModel;

  protected ActivityMyGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView myGroupRecyclerViews, FrameLayout refreshEmpty,
      SmartRefreshLayout refreshSmart) {
    // The view references come from the subclass constructor, already cast from the mapBindings
    // array.
    super(_bindingComponent, _root, _localFieldCount);
    this.myGroupRecyclerViews = myGroupRecyclerViews;
    this.refreshEmpty = refreshEmpty;
    this.refreshSmart = refreshSmart;
  }

  public abstract void setMModel(@Nullable MainAddressBookViewModel MModel);

  @Nullable
  public MainAddressBookViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads let a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGroupsBinding>inflateInternal(inflater, R.layout.activity_my_groups, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached, and the layout attributes on the XML root are
    // not applied.
    return ViewDataBinding.<ActivityMyGroupsBinding>inflateInternal(inflater, R.layout.activity_my_groups, null, false, component);
  }

  public static ActivityMyGroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGroupsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast holds only if that view was inflated from
    // activity_my_groups.
    return (ActivityMyGroupsBinding)bind(component, view, R.layout.activity_my_groups);
  }
}
