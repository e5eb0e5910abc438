/*
 * Gives typed access to the activity_pay_method_redenevelopes layout and holds two bindable
 * variables: a click proxy from PaymentMethodRedenevelopesActivity and a MainMyViewModel. The
 * subclass implements both setters, and the getters here read the protected fields those setters
 * write. Instances come from inflate, which builds the layout, or from bind, which wraps an
 * existing root. Both return the concrete subclass through the data binding library.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.social.activity.PaymentMethodRedenevelopesActivity;

/**
 * The four views are fixed at construction, so only the two variables change afterwards.
 */
public abstract class ActivityPayMethodRedenevelopesBinding extends ViewDataBinding {
  /**
   * The concrete subclass attaches a click listener to this button that forwards to the proxy held
   * in mMyClick.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvMoneyVlaue;

  /**
   * The proxy is read when a click happens, not captured when the listener is attached. Replacing
   * it therefore changes which object receives later clicks.
   */
  @Bindable
  protected PaymentMethodRedenevelopesActivity.PaymentMethodClickPorxy mMyClick;

  /**
   * setMModel stores this field, but no view in the concrete binding reads it.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The parameter order matches the subclass's casts of the bindings array: button, top container,
   * list, text.
   */
  protected ActivityPayMethodRedenevelopesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, LinearLayout llTopView, RecyclerView rvView,
      TextView tvMoneyVlaue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.llTopView = llTopView;
    this.rvView = rvView;
    this.tvMoneyVlaue = tvMoneyVlaue;
  }

  /**
   * The implementation also sets a dirty bit, notifies property callbacks and schedules a rebind.
   */
  public abstract void setMyClick(@Nullable PaymentMethodRedenevelopesActivity.PaymentMethodClickPorxy MyClick);

  @Nullable
  public PaymentMethodRedenevelopesActivity.PaymentMethodClickPorxy getMyClick() {
    return mMyClick;
  }

  public abstract void setMModel(@Nullable MainMyViewModel MModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  /**
   * Uses the default component. When attachToRoot is true, the views are added to root at once.
   */
  @NonNull
  public static ActivityPayMethodRedenevelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayMethodRedenevelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayMethodRedenevelopesBinding>inflateInternal(inflater, R.layout.activity_pay_method_redenevelopes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayMethodRedenevelopesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload inflates with no parent, so the returned root is detached.
   */
  @NonNull
  @Deprecated
  public static ActivityPayMethodRedenevelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayMethodRedenevelopesBinding>inflateInternal(inflater, R.layout.activity_pay_method_redenevelopes, null, false, component);
  }

  /**
   * The view must be a root built from activity_pay_method_redenevelopes, because the result is
   * cast to this type.
   */
  public static ActivityPayMethodRedenevelopesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayMethodRedenevelopesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPayMethodRedenevelopesBinding)bind(component, view, R.layout.activity_pay_method_redenevelopes);
  }
}
