/*
 * Exposes the withdrawal-account screen's one list view and one model variable to the code that
 * inflates it. Every static inflate and bind method ends in a library call keyed on
 * R.layout.activity_my_withdrawal_account, so callers get whichever concrete binding is registered
 * for that layout. The abstract setter is supplied by that subclass, and the getter here returns
 * the protected field the setter writes.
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
import com.obtarel.qhimserver.my.model.MainMyViewModel;

/**
 * Binding for R.layout.activity_my_withdrawal_account: the list of withdrawal accounts.
 */
public abstract class ActivityMyWithdrawalAccountBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped; being final, it cannot be
   * swapped for another list later.
   */
  @NonNull
  public final RecyclerView rvView;

  @Bindable
  protected MainMyViewModel mMModel;

  protected ActivityMyWithdrawalAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvView = rvView;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the default binding component is
   * filled in here.
   */
  @NonNull
  public static ActivityMyWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWithdrawalAccountBinding>inflateInternal(inflater, R.layout.activity_my_withdrawal_account, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the view comes back unattached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityMyWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWithdrawalAccountBinding>inflateInternal(inflater, R.layout.activity_my_withdrawal_account, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the two-argument form casts the result,
   * assuming the view came from R.layout.activity_my_withdrawal_account.
   */
  public static ActivityMyWithdrawalAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWithdrawalAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyWithdrawalAccountBinding)bind(component, view, R.layout.activity_my_withdrawal_account);
  }
}
