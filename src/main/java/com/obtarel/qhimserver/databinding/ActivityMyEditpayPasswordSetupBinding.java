/*
 * Declares the abstract binding for the edit-pay-password setup layout, holding a click proxy and
 * a MainMyViewModel as its two bindable variables. Static factories either inflate the layout or
 * attach to a view that already exists. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which hands the layout id
 * to ViewDataBinding so the concrete subclass gets built. The setters are abstract so the subclass
 * can record dirty state and ask for a rebind, while the getters just return the stored fields.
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

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.MyEditPayPasswordSetupActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

/**
 * Binding for R.layout.activity_my_editpay_password_setup. It exposes no views, only the click proxy and the model.
 */
public abstract class ActivityMyEditpayPasswordSetupBinding extends ViewDataBinding {
  /**
   * The subclass reads this when a bound view is clicked, and with null a click does nothing.
   */
  @Bindable
  protected MyEditPayPasswordSetupActivity.MySetupClickPorxy mMyClick;

  /**
   * The subclass setter only stores this model and schedules no rebind, because nothing in the
   * layout reads it.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  protected ActivityMyEditpayPasswordSetupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMyClick(@Nullable MyEditPayPasswordSetupActivity.MySetupClickPorxy myClick);

  @Nullable
  public MyEditPayPasswordSetupActivity.MySetupClickPorxy getMyClick() {
    return mMyClick;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyEditpayPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEditpayPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityMyEditpayPasswordSetupBinding>inflateInternal(inflater, R.layout.activity_my_editpay_password_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyEditpayPasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEditpayPasswordSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached and without parent
    // layout params.
    return ViewDataBinding.<ActivityMyEditpayPasswordSetupBinding>inflateInternal(inflater, R.layout.activity_my_editpay_password_setup, null, false, component);
  }

  public static ActivityMyEditpayPasswordSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyEditpayPasswordSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_my_editpay_password_setup,
    // since the base bind looks up the binding by that layout id.
    return (ActivityMyEditpayPasswordSetupBinding)bind(component, view, R.layout.activity_my_editpay_password_setup);
  }
}
