/*
 * Typed binding for activity_my_customer_service. It exposes a SmartRefreshLayout, a RecyclerView
 * and two TextViews as final fields. It also holds two bindable variables, a customer-service
 * click proxy and a MainMyViewModel, whose setters the generated subclass implements. The static
 * inflate and bind factories all pass this layout's resource id to ViewDataBinding, which builds
 * the subclass, and callers then set the variables.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.MyCustomerServiceActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMyCustomerServiceBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvYwtzkfTxt;

  @NonNull
  public final TextView tvZxkfTxt;

  /**
   * The subclass reads this at click time for three different views, and each view is routed to
   * its own proxy method.
   */
  @Bindable
  protected MyCustomerServiceActivity.MyCustomerServiceClickPorxy mMyCustomerServiceClick;

  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * Called by the subclass with views taken from its mapped array. The references stay fixed for
   * the binding's lifetime.
   */
  protected ActivityMyCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshSmart, RecyclerView rvView,
      TextView tvYwtzkfTxt, TextView tvZxkfTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshSmart = refreshSmart;
    this.rvView = rvView;
    this.tvYwtzkfTxt = tvYwtzkfTxt;
    this.tvZxkfTxt = tvZxkfTxt;
  }

  /**
   * The subclass implements this by setting a dirty bit, notifying observers of the change and
   * requesting a rebind.
   */
  public abstract void setMyCustomerServiceClick(
      @Nullable MyCustomerServiceActivity.MyCustomerServiceClickPorxy myCustomerServiceClick);

  @Nullable
  public MyCustomerServiceActivity.MyCustomerServiceClickPorxy getMyCustomerServiceClick() {
    return mMyCustomerServiceClick;
  }

  /**
   * In the subclass this only stores the value.
   */
  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the inflation happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_my_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_my_customer_service, null, false, component);
  }

  public static ActivityMyCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCustomerServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast relies on the view belonging to this layout.
    return (ActivityMyCustomerServiceBinding)bind(component, view, R.layout.activity_my_customer_service);
  }
}
