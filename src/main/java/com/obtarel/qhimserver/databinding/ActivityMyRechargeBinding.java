/*
 * Declares the binding for the activity_my_recharge layout. It exposes the confirm button, the
 * money input, a top container, a RecyclerView and a text view, plus two bindable variables: the
 * screen's click proxy and a MainMyViewModel. Instances come from the inflate overloads, or from
 * bind when the layout is already inflated. The subclass implements both setters and reacts to the
 * click proxy, and the getters here return whatever those setters stored.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.MyRechargeActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class ActivityMyRechargeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etMoneyValue;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvYueVlaue;

  /**
   * Read by the subclass each time btnConfirm is clicked. It may be null, and in that case the
   * click does nothing.
   */
  @Bindable
  protected MyRechargeActivity.MyRechargeClickPorxy mMyRechargeClick;

  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The parameter order is fixed, so the subclass must pass each mapped view in exactly this
   * order: button, edit text, layout, list, text view.
   */
  protected ActivityMyRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText etMoneyValue, LinearLayout llTopView, RecyclerView rvView,
      TextView tvYueVlaue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etMoneyValue = etMoneyValue;
    this.llTopView = llTopView;
    this.rvView = rvView;
    this.tvYueVlaue = tvYueVlaue;
  }

  /**
   * The concrete setter stores the proxy, marks it dirty and notifies observers of the property
   * change.
   */
  public abstract void setMyRechargeClick(@Nullable MyRechargeActivity.MyRechargeClickPorxy myRechargeClick);

  @Nullable
  public MyRechargeActivity.MyRechargeClickPorxy getMyRechargeClick() {
    return mMyRechargeClick;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRechargeBinding>inflateInternal(inflater, R.layout.activity_my_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.<ActivityMyRechargeBinding>inflateInternal(inflater, R.layout.activity_my_recharge, null, false, component);
  }

  public static ActivityMyRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for activity_my_recharge being this type.
    return (ActivityMyRechargeBinding)bind(component, view, R.layout.activity_my_recharge);
  }
}
