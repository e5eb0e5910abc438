/*
 * Binds the activity_post_moment_contact layout to a MainCircleFriendsViewModel; the layout's only
 * exposed view is the RecyclerView rvView. All the inflate and bind methods name
 * R.layout.activity_post_moment_contact. The subclass supplies setMModel and the rebind cycle.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel;

public abstract class ActivityPostMomentContactBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvView;

  /**
   * Stored only so getMModel can return it; the subclass reads nothing from it when it binds.
   */
  @Bindable
  protected MainCircleFriendsViewModel mMModel;

  /**
   * The subclass takes rvView from slot 0, the root of the layout.
   */
  protected ActivityPostMomentContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvView = rvView;
  }

  public abstract void setMModel(@Nullable MainCircleFriendsViewModel mModel);

  @Nullable
  public MainCircleFriendsViewModel getMModel() {
    return mMModel;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityPostMomentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostMomentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostMomentContactBinding>inflateInternal(inflater, R.layout.activity_post_moment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostMomentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root is detached and the caller must add it.
   */
  @NonNull
  @Deprecated
  public static ActivityPostMomentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostMomentContactBinding>inflateInternal(inflater, R.layout.activity_post_moment_contact, null, false, component);
  }

  public static ActivityPostMomentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from activity_post_moment_contact.
   */
  @Deprecated
  public static ActivityPostMomentContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPostMomentContactBinding)bind(component, view, R.layout.activity_post_moment_contact);
  }
}
