/*
 * Wraps the activity_advice layout as an abstract ViewDataBinding with final fields for its form
 * views: name, phone and content inputs, a grid and a commit button. It also holds two bindable
 * slots, a MainCircleFriendsViewModel and an AdviceActivity.AdviceClickPorxy. The static inflate
 * and bind methods create the binding from the layout or from a view that is already inflated,
 * falling back to DataBindingUtil's default component. The subclass implements both setters, and
 * each getter returns whatever was last stored, or null.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel;
import com.obtarel.qhimserver.my.activity.AdviceActivity;

public abstract class ActivityAdviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final GridView gvView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Written only through setMModel in the subclass.
   */
  @Bindable
  protected MainCircleFriendsViewModel mMModel;

  /**
   * Written only through setMyclick in the subclass; typed as the nested AdviceClickPorxy of
   * AdviceActivity.
   */
  @Bindable
  protected AdviceActivity.AdviceClickPorxy mMyclick;

  /**
   * Stores each view reference as passed; _localFieldCount goes straight to the base class.
   */
  protected ActivityAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, EditText etContent, EditText etName, EditText etPhoneNum, GridView gvView,
      TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.etName = etName;
    this.etPhoneNum = etPhoneNum;
    this.gvView = gvView;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  public abstract void setMModel(@Nullable MainCircleFriendsViewModel MModel);

  @Nullable
  public MainCircleFriendsViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMyclick(@Nullable AdviceActivity.AdviceClickPorxy MyClick);

  @Nullable
  public AdviceActivity.AdviceClickPorxy getMyclick() {
    return mMyclick;
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the returned view stays
    // detached.
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, null, false, component);
  }

  @NonNull
  public static ActivityAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_advice.
    return (ActivityAdviceBinding)bind(component, view, R.layout.activity_advice);
  }
}
