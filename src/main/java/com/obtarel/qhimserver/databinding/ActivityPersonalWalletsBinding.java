/*
 * Binds the activity_personal_wallets layout to a MainMyViewModel and a
 * PersonalWalletActivity.MyWalletClickPorxy, and exposes seven of the layout's TextViews as public
 * fields. Callers get an instance from one of the static inflate methods, or from bind on a view
 * that already exists. Every one of these paths names R.layout.activity_personal_wallets. The
 * concrete subclass supplies the setters and attaches the click listeners.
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

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.PersonalWalletActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class ActivityPersonalWalletsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEditPaypass;

  @NonNull
  public final TextView tvForgetPaypass;

  @NonNull
  public final TextView tvMoneyDotVlaue;

  @NonNull
  public final TextView tvMoneyVlaue;

  @NonNull
  public final TextView tvSetPaypass;

  @NonNull
  public final TextView tvTitleTxt;

  @NonNull
  public final TextView tvYueTxt;

  /**
   * Kept here so getMModel can return it; only the subclass's setMModel writes it, and it is null
   * until that call.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The subclass reads this field at the moment of each click, so a handler set after the
   * listeners were attached still receives taps.
   */
  @Bindable
  protected PersonalWalletActivity.MyWalletClickPorxy mMyWalletClick;

  /**
   * The subclass passes in the views it located in the inflated layout; they are stored once and
   * never reassigned.
   */
  protected ActivityPersonalWalletsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEditPaypass, TextView tvForgetPaypass, TextView tvMoneyDotVlaue,
      TextView tvMoneyVlaue, TextView tvSetPaypass, TextView tvTitleTxt, TextView tvYueTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEditPaypass = tvEditPaypass;
    this.tvForgetPaypass = tvForgetPaypass;
    this.tvMoneyDotVlaue = tvMoneyDotVlaue;
    this.tvMoneyVlaue = tvMoneyVlaue;
    this.tvSetPaypass = tvSetPaypass;
    this.tvTitleTxt = tvTitleTxt;
    this.tvYueTxt = tvYueTxt;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMyWalletClick(
      @Nullable PersonalWalletActivity.MyWalletClickPorxy myWalletClick);

  @Nullable
  public PersonalWalletActivity.MyWalletClickPorxy getMyWalletClick() {
    return mMyWalletClick;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is false the returned view is not
   * added to root.
   */
  @NonNull
  public static ActivityPersonalWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalWalletsBinding>inflateInternal(inflater, R.layout.activity_personal_wallets, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalWalletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalWalletsBinding>inflateInternal(inflater, R.layout.activity_personal_wallets, null, false, component);
  }

  public static ActivityPersonalWalletsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id decides which binding is produced, so the cast only holds for a view inflated
   * from activity_personal_wallets.
   */
  @Deprecated
  public static ActivityPersonalWalletsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPersonalWalletsBinding)bind(component, view, R.layout.activity_personal_wallets);
  }
}
