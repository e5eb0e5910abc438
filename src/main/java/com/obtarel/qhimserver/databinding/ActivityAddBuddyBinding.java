/*
 * Abstract binding for the activity_add_buddy layout. It holds final references to nine views and
 * the bindable ScialSearchViewModel. Each static inflate and bind overload comes down to
 * inflateInternal or bind with this layout's id, and uses DataBindingUtil's default component when
 * none is given. A concrete subclass supplies setMModel and the binding logic.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityAddBuddyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBuddy;

  @NonNull
  public final EditText etSearchTxt;

  @NonNull
  public final RoundedImageView ivMyscanUserLog;

  @NonNull
  public final LinearLayout llInitView;

  @NonNull
  public final RelativeLayout rlSeachView;

  @NonNull
  public final TextView tvMyscanUserName;

  @NonNull
  public final TextView tvMyscanUserPhone;

  @NonNull
  public final TextView tvPhoneTxt;

  @NonNull
  public final TextView tvSysTxt;

  /**
   * The model reference lives here so getMModel can return it. The setter is abstract so the
   * subclass can mark the binding dirty and schedule a rebind when the model changes.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding so it can size its store of observed
   * fields. The views arrive already cast from the subclass's bindings array.
   */
  protected ActivityAddBuddyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddBuddy, EditText etSearchTxt, RoundedImageView ivMyscanUserLog,
      LinearLayout llInitView, RelativeLayout rlSeachView, TextView tvMyscanUserName,
      TextView tvMyscanUserPhone, TextView tvPhoneTxt, TextView tvSysTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBuddy = btnAddBuddy;
    this.etSearchTxt = etSearchTxt;
    this.ivMyscanUserLog = ivMyscanUserLog;
    this.llInitView = llInitView;
    this.rlSeachView = rlSeachView;
    this.tvMyscanUserName = tvMyscanUserName;
    this.tvMyscanUserPhone = tvMyscanUserPhone;
    this.tvPhoneTxt = tvPhoneTxt;
    this.tvSysTxt = tvSysTxt;
  }

  /**
   * Setting null is allowed, and the bound text then falls back to null.
   */
  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityAddBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do in LayoutInflater. When attachToRoot is false, root
    // only supplies layout params.
    return ViewDataBinding.<ActivityAddBuddyBinding>inflateInternal(inflater, R.layout.activity_add_buddy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityAddBuddyBinding>inflateInternal(inflater, R.layout.activity_add_buddy, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityAddBuddyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBuddyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_add_buddy layout, because the result is cast to
    // this type.
    return (ActivityAddBuddyBinding)bind(component, view, R.layout.activity_add_buddy);
  }
}
