/*
 * Exposes the avatar image and city text of the item_create_group_chart_adapter layout, with
 * static helpers to inflate it or wrap an existing view. Overloads without a component use
 * DataBindingUtil's default component and forward to their component-taking twins. Those twins
 * call ViewDataBinding with this layout id, which creates the concrete subclass and fills the
 * fields through the protected constructor.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_create_group_chart_adapter.
 */
public abstract class ItemCreateGroupChartAdapterBinding extends ViewDataBinding {
  /**
   * Set once at construction and never reassigned, so the handle stays tied to the view found when
   * the layout was inflated or bound.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCity;

  /**
   * The subclass supplies ivAvatar then tvCity in this order, so both constructors must change
   * together when the layout's id-bearing views change.
   */
  protected ItemCreateGroupChartAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvCity = tvCity;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only to compute layout parameters and
   * leaves adding the view to the caller.
   */
  @NonNull
  public static ItemCreateGroupChartAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateGroupChartAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateGroupChartAdapterBinding>inflateInternal(inflater, R.layout.item_create_group_chart_adapter, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so no container layout parameters are applied.
   */
  @NonNull
  public static ItemCreateGroupChartAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateGroupChartAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreateGroupChartAdapterBinding>inflateInternal(inflater, R.layout.item_create_group_chart_adapter, null, false, component);
  }

  /**
   * Binds to a view already built from this layout rather than inflating a new one.
   */
  public static ItemCreateGroupChartAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateGroupChartAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCreateGroupChartAdapterBinding)bind(component, view, R.layout.item_create_group_chart_adapter);
  }
}
