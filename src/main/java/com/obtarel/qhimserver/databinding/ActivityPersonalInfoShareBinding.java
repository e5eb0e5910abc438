package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.view.custom.StatusBarView;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.PersonalInformationShareActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.contact.ContactAddressBookListView;

public abstract class ActivityPersonalInfoShareBinding extends ViewDataBinding {
  @NonNull
  public final ContactAddressBookListView contactListView;

  @NonNull
  public final EditText etSearchTxt;

  @NonNull
  public final LinearLayout layoutFuzzySearch;

  @NonNull
  public final LinearLayout llListView;

  @NonNull
  public final ConstraintLayout mainScialBar;

  @NonNull
  public final StatusBarView mainScialStatus;

  @NonNull
  public final RecyclerView recyclerFuzzySearchList;

  @Bindable
  protected PersonalInformationShareActivity.MyInfoClickPorxy mMyInfoClick;

  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive in the order the subclass constructor casts them from its bindings array, so
   * reordering these parameters means reordering those casts.
   */
  protected ActivityPersonalInfoShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContactAddressBookListView contactListView, EditText etSearchTxt,
      LinearLayout layoutFuzzySearch, LinearLayout llListView, ConstraintLayout mainScialBar,
      StatusBarView mainScialStatus, RecyclerView recyclerFuzzySearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListView = contactListView;
    this.etSearchTxt = etSearchTxt;
    this.layoutFuzzySearch = layoutFuzzySearch;
    this.llListView = llListView;
    this.mainScialBar = mainScialBar;
    this.mainScialStatus = mainScialStatus;
    this.recyclerFuzzySearchList = recyclerFuzzySearchList;
  }

  /**
   * Abstract so the subclass decides whether a new value marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setMyInfoClick(
      @Nullable PersonalInformationShareActivity.MyInfoClickPorxy myInfoClick);

  @Nullable
  public PersonalInformationShareActivity.MyInfoClickPorxy getMyInfoClick() {
    return mMyInfoClick;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityPersonalInfoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view has no parent layout params and is added
    // nowhere. Attaching binding.getRoot() is left to the caller.
    return ViewDataBinding.<ActivityPersonalInfoShareBinding>inflateInternal(inflater, R.layout.activity_personal_info_share, null, false, component);
  }

  @NonNull
  public static ActivityPersonalInfoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works like the one-argument form but lets the caller pick the parent and whether to attach
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoShareBinding>inflateInternal(inflater, R.layout.activity_personal_info_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoShareBinding bind(@NonNull View view) {
    // Use this for a view that already exists from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so it relies on the view coming from
    // activity_personal_info_share.
    return (ActivityPersonalInfoShareBinding)bind(component, view, R.layout.activity_personal_info_share);
  }
}
