/*
 * Declares the title text view of the problem item layout and provides static ways to inflate the
 * layout or bind an existing view to this binding type. Each path names
 * R.layout.item_my_problem_adapter. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_my_problem_adapter.
 */
public abstract class ItemMyProblemAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitleTxt;

  /**
   * Stores the single view given by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ItemMyProblemAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitleTxt = tvTitleTxt;
  }

  @NonNull
  public static ItemMyProblemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root provides the layout params, and attachToRoot decides
    // whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyProblemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding and its views are created together, so tvTitleTxt is set when this returns.
    return ViewDataBinding.<ItemMyProblemAdapterBinding>inflateInternal(inflater, R.layout.item_my_problem_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyProblemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyProblemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places binding.getRoot() itself.
    return ViewDataBinding.<ItemMyProblemAdapterBinding>inflateInternal(inflater, R.layout.item_my_problem_adapter, null, false, component);
  }

  public static ItemMyProblemAdapterBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyProblemAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which requires view to come from item_my_problem_adapter.
    return (ItemMyProblemAdapterBinding)bind(component, view, R.layout.item_my_problem_adapter);
  }
}
