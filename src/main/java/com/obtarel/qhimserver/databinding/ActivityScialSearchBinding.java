/*
 * Abstract binding for the social search layout. It holds the eight views the layout exposes and a
 * bindable view model, and its static inflate and bind factories return the binding created for
 * R.layout.activity_scial_search. A subclass supplies setMModel and the binding logic.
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
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityScialSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText homeSearch;

  @NonNull
  public final ImageView ivSeachDel;

  @NonNull
  public final LinearLayout mainSearchLiveToolBar;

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

  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for the subclass's
   * registrations.
   */
  protected ActivityScialSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText homeSearch, ImageView ivSeachDel, LinearLayout mainSearchLiveToolBar,
      FrameLayout refreshEmpty, RecyclerView refreshRecycler, SmartRefreshLayout refreshSmart,
      RelativeLayout rlInitView, TextView searchCancle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSearch = homeSearch;
    this.ivSeachDel = ivSeachDel;
    this.mainSearchLiveToolBar = mainSearchLiveToolBar;
    this.refreshEmpty = refreshEmpty;
    this.refreshRecycler = refreshRecycler;
    this.refreshSmart = refreshSmart;
    this.rlInitView = rlInitView;
    this.searchCancle = searchCancle;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityScialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the search layout into root and returns the binding created for that
    // layout id.
    return ViewDataBinding.<ActivityScialSearchBinding>inflateInternal(inflater, R.layout.activity_scial_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the caller must add the returned root view to
    // a parent.
    return ViewDataBinding.<ActivityScialSearchBinding>inflateInternal(inflater, R.layout.activity_scial_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from the search layout, again using the default component.
   */
  public static ActivityScialSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScialSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of the search layout.
    return (ActivityScialSearchBinding)bind(component, view, R.layout.activity_scial_search);
  }
}
