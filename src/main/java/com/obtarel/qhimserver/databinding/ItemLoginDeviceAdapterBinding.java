/*
 * Offers typed handles to the three text views of the item_login_device_adapter layout and static
 * ways to inflate or bind it. Overloads lacking a component fill in DataBindingUtil's default and
 * forward. The component-taking versions give the layout id to ViewDataBinding, which builds the
 * concrete subclass that fills these fields through the protected constructor.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_login_device_adapter.
 */
public abstract class ItemLoginDeviceAdapterBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so each handle stays attached to the view found at inflate
   * or bind time.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass passes tvDelete, tvName and tvTime positionally in this order; a change here
   * needs a matching change there.
   */
  protected ItemLoginDeviceAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDelete,
      TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * attachToRoot true adds the view to root; false keeps it detached and uses root only for layout
   * parameters.
   */
  @NonNull
  public static ItemLoginDeviceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginDeviceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoginDeviceAdapterBinding>inflateInternal(inflater, R.layout.item_login_device_adapter, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no container layout parameters are applied.
   */
  @NonNull
  public static ItemLoginDeviceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginDeviceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoginDeviceAdapterBinding>inflateInternal(inflater, R.layout.item_login_device_adapter, null, false, component);
  }

  /**
   * Binds an existing view of this layout rather than inflating one.
   */
  public static ItemLoginDeviceAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginDeviceAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLoginDeviceAdapterBinding)bind(component, view, R.layout.item_login_device_adapter);
  }
}
