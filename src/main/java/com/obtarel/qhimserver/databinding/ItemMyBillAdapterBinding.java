/*
 * Declares the four text views of the bill item layout and provides static ways to inflate the
 * layout or bind an existing view. The inflate overloads with a component and the bind overload
 * with a component call ViewDataBinding directly. The other overloads forward to them with
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor and are final,
 * so the same views are reused for every item bound through the binding.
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
 * Binding for R.layout.item_my_bill_adapter.
 */
public abstract class ItemMyBillAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoneyTxt;

  @NonNull
  public final TextView tvMsgTxt;

  @NonNull
  public final TextView tvTimeTxt;

  @NonNull
  public final TextView tvTypename;

  /**
   * Stores the views in the order the subclass passes them. The field names, not the layout order,
   * decide that order.
   */
  protected ItemMyBillAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoneyTxt,
      TextView tvMsgTxt,
      TextView tvTimeTxt,
      TextView tvTypename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoneyTxt = tvMoneyTxt;
    this.tvMsgTxt = tvMsgTxt;
    this.tvTimeTxt = tvTimeTxt;
    this.tvTypename = tvTypename;
  }

  @NonNull
  public static ItemMyBillAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut for the four-argument form that uses the default component. root may be null; in
    // that case no layout params are taken from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyBillAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so callers get an ItemMyBillAdapterBinding
    // without casting.
    return ViewDataBinding.<ItemMyBillAdapterBinding>inflateInternal(inflater, R.layout.item_my_bill_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyBillAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyBillAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root has no parent yet.
    return ViewDataBinding.<ItemMyBillAdapterBinding>inflateInternal(inflater, R.layout.item_my_bill_adapter, null, false, component);
  }

  public static ItemMyBillAdapterBinding bind(@NonNull View view) {
    // Binds a view created elsewhere, such as a recycled row, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyBillAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view comes from item_my_bill_adapter.
    return (ItemMyBillAdapterBinding)bind(component, view, R.layout.item_my_bill_adapter);
  }
}
