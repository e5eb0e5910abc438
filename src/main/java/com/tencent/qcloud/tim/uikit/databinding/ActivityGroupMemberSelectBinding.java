/*
 * Abstract view binding for activity_group_member_select, a layout that is a single RecyclerView
 * exposed as rvView. It declares no bindable variable, so callers inflate or bind it and then
 * configure the list themselves. Every static factory routes through ViewDataBinding with that
 * layout id, which builds the concrete subclass.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Having no model field or setter, this binding gives access to the list view and nothing more.
 */
public abstract class ActivityGroupMemberSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvView;

  /**
   * The subclass passes rvView in from slot 0, because the RecyclerView is the layout root.
   */
  protected ActivityGroupMemberSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvView = rvView;
  }

  @NonNull
  public static ActivityGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_member_select, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while the mapper maps this layout id to a subclass of this type.
    return (ActivityGroupMemberSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_member_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_member_select, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the RecyclerView's XML layout params are not resolved.
    return (ActivityGroupMemberSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_member_select, null, false, component);
  }

  public static ActivityGroupMemberSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupMemberSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view given must be the root inflated from this layout for the cast to hold.
    return (ActivityGroupMemberSelectBinding)bind(component, view, R.layout.activity_group_member_select);
  }
}
