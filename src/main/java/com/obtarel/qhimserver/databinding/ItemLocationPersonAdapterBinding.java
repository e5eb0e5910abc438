/*
 * Holds the button, image and two text views of the item_location_person_adapter layout, plus
 * static inflate and bind entry points. The plain overloads supply DataBindingUtil's default
 * component and delegate to the component-taking ones. Those call ViewDataBinding with this layout
 * id; the base class creates the concrete subclass, which passes the views into the protected
 * constructor in its parameter order.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_location_person_adapter.
 */
public abstract class ItemLocationPersonAdapterBinding extends ViewDataBinding {
  /**
   * Final references assigned once, so each one stays bound to the view present when the layout
   * was inflated or bound.
   */
  @NonNull
  public final Button btnAddBuddy;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final TextView tvLocationTxt;

  @NonNull
  public final TextView tvName;

  /**
   * Parameter order is btnAddBuddy, ivLog, tvLocationTxt, tvName; the subclass must pass views in
   * the same order, since all four are positional.
   */
  protected ItemLocationPersonAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddBuddy,
      ImageView ivLog,
      TextView tvLocationTxt,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBuddy = btnAddBuddy;
    this.ivLog = ivLog;
    this.tvLocationTxt = tvLocationTxt;
    this.tvName = tvName;
  }

  /**
   * When attachToRoot is true the row joins root immediately; when false, root only shapes the
   * layout parameters.
   */
  @NonNull
  public static ItemLocationPersonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationPersonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationPersonAdapterBinding>inflateInternal(inflater, R.layout.item_location_person_adapter, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters from a container are not applied.
   */
  @NonNull
  public static ItemLocationPersonAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationPersonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocationPersonAdapterBinding>inflateInternal(inflater, R.layout.item_location_person_adapter, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout instead of inflating anew.
   */
  public static ItemLocationPersonAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationPersonAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLocationPersonAdapterBinding)bind(component, view, R.layout.item_location_person_adapter);
  }
}
