/*
 * Declares the typed binding for the activity_my_last_online_time_setup layout. It holds three
 * image views and a title text as final fields, plus two bindable variables, a view model and a
 * click proxy, each with a getter. Its static inflate and bind methods all resolve to that layout
 * through the library helpers, and the setters for both variables are left to a subclass.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.MyLastOnLineTimeSetupActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class ActivityMyLastOnlineTimeSetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivContactPerson;

  @NonNull
  public final ImageView ivDoNotShow;

  @NonNull
  public final TextView tvBfTitle;

  /**
   * Both bindable fields start null and change only through the abstract setters.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  @Bindable
  protected MyLastOnLineTimeSetupActivity.MySetupClickPorxy mMyClick;

  protected ActivityMyLastOnlineTimeSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAll, ImageView ivContactPerson, ImageView ivDoNotShow,
      TextView tvBfTitle) {
    // The view references arrive already cast; this class never looks them up itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAll = ivAll;
    this.ivContactPerson = ivContactPerson;
    this.ivDoNotShow = ivDoNotShow;
    this.tvBfTitle = tvBfTitle;
  }

  public abstract void setMModel(@Nullable MainMyViewModel MModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMyClick(@Nullable MyLastOnLineTimeSetupActivity.MySetupClickPorxy myClick);

  /**
   * Returns the last proxy the subclass stored, or null before any call to setMyClick.
   */
  @Nullable
  public MyLastOnLineTimeSetupActivity.MySetupClickPorxy getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityMyLastOnlineTimeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyLastOnlineTimeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyLastOnlineTimeSetupBinding>inflateInternal(inflater, R.layout.activity_my_last_online_time_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyLastOnlineTimeSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyLastOnlineTimeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a view
    // hierarchy.
    return ViewDataBinding.<ActivityMyLastOnlineTimeSetupBinding>inflateInternal(inflater, R.layout.activity_my_last_online_time_setup, null, false, component);
  }

  public static ActivityMyLastOnlineTimeSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyLastOnlineTimeSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast holds only when that view was inflated from this layout.
    return (ActivityMyLastOnlineTimeSetupBinding)bind(component, view, R.layout.activity_my_last_online_time_setup);
  }
}
