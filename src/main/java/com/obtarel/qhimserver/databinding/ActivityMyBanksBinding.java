/*
 * Gives typed access to the activity_my_banks layout's refresh container, its empty-state frame
 * and the list inside. It also holds a MainMyViewModel slot for binding. Each inflate overload
 * resolves to inflateInternal with activity_my_banks, either under a parent or detached. The bind
 * overloads wrap an existing root view. Storing the model is left to the abstract setMModel.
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
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMyBanksBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout refreshEmpty;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final RecyclerView rvView;

  /**
   * Returned by getMModel; it holds whatever the subclass's setMModel last stored, or null.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The views arrive already cast by the subclass constructor and are kept final, so they never
   * change for the life of the binding.
   */
  protected ActivityMyBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout refreshEmpty, SmartRefreshLayout refreshSmart, RecyclerView rvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshEmpty = refreshEmpty;
    this.refreshSmart = refreshSmart;
    this.rvView = rvView;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyBanksBinding>inflateInternal(inflater, R.layout.activity_my_banks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached variant: a null parent and attachToRoot false leave the caller to add the
    // returned root to a hierarchy.
    return ViewDataBinding.<ActivityMyBanksBinding>inflateInternal(inflater, R.layout.activity_my_banks, null, false, component);
  }

  public static ActivityMyBanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBanksBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_my_banks inflation.
    return (ActivityMyBanksBinding)bind(component, view, R.layout.activity_my_banks);
  }
}
