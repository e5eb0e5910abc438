/*
 * Declares typed handles for the three id-bearing views of the activity_post_moment_private layout
 * and a MainCircleFriendsViewModel slot, plus static factories that inflate or bind that layout.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated component-taking ones. Those hand R.layout.activity_post_moment_private to
 * ViewDataBinding.inflateInternal or bind. A subclass resolves the views, passes them into the
 * constructor and implements setMModel.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel;

public abstract class ActivityPostMomentPrivateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ExpandableListView exlistPrivate;

  @NonNull
  public final TextView tvShowName;

  @Bindable
  protected MainCircleFriendsViewModel mMModel;

  protected ActivityPostMomentPrivateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFinish, ExpandableListView exlistPrivate,
      TextView tvShowName) {
    // The superclass keeps the binding component, the root view and the count of observed local
    // fields; the view fields are final, so they can only be assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.exlistPrivate = exlistPrivate;
    this.tvShowName = tvShowName;
  }

  public abstract void setMModel(@Nullable MainCircleFriendsViewModel mModel);

  @Nullable
  public MainCircleFriendsViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityPostMomentPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostMomentPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view stays
    // detached, so the caller must add it to a parent.
    return ViewDataBinding.<ActivityPostMomentPrivateBinding>inflateInternal(inflater, R.layout.activity_post_moment_private, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostMomentPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostMomentPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated without a container's layout params and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityPostMomentPrivateBinding>inflateInternal(inflater, R.layout.activity_post_moment_private, null, false, component);
  }

  public static ActivityPostMomentPrivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostMomentPrivateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an activity_post_moment_private layout, since bind
    // resolves it against that layout id.
    return (ActivityPostMomentPrivateBinding)bind(component, view, R.layout.activity_post_moment_private);
  }
}
