/*
 * Gives typed access to the activity_transfer layout's EditText and TextView and holds two
 * bindable values: a ScialSearchViewModel and a TransferActivity.TransferClickPorxy. Instances
 * come from the inflate and bind factories, which pass the layout resource to ViewDataBinding and
 * return the concrete subclass. Both values are set through abstract setters implemented there; in
 * that subclass the click proxy is what the layout's button calls when clicked.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.activity.TransferActivity;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

public abstract class ActivityTransferBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMoneyValue;

  @NonNull
  public final TextView tvMoneyDotVlaue;

  /**
   * Read by getMModel; written only through setMModel.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * Read by getMyClick and, in the subclass, at each click of the layout's button; written through
   * setMyClick.
   */
  @Bindable
  protected TransferActivity.TransferClickPorxy mMyClick;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then keeps the two
   * views exposed to callers.
   */
  protected ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMoneyValue, TextView tvMoneyDotVlaue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMoneyValue = etMoneyValue;
    this.tvMoneyDotVlaue = tvMoneyDotVlaue;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMyClick(@Nullable TransferActivity.TransferClickPorxy myClick);

  @Nullable
  public TransferActivity.TransferClickPorxy getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added under root.
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, null, false, component);
  }

  public static ActivityTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (ActivityTransferBinding)bind(component, view, R.layout.activity_transfer);
  }
}
