/*
 * Declares the typed views and the model slot for R.layout.f_main_address_book, along with static
 * inflate and bind methods for that layout. The constructor takes eight views, in a fixed order
 * that the subclass must match, and only stores them. setMainScialModel is implemented by the
 * subclass, and getMainScialModel returns what was last stored there. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That
 * counterpart either inflates through ViewDataBinding.inflateInternal or wraps an existing view
 * through bind, in both cases with R.layout.f_main_address_book.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel;
import com.obtarel.qhimserver.view.contact.ContactAddressBookListView;

/**
 * Binding for R.layout.f_main_address_book: the contacts tab, with the user header, the search entry, the new-friend and group rows and the contact list.
 */
public abstract class FMainAddressBookBinding extends ViewDataBinding {
  /**
   * A view class from this app's contact package; the binding only holds the reference.
   */
  @NonNull
  public final ContactAddressBookListView contactListView;

  @NonNull
  public final TextView etSearchTxt;

  @NonNull
  public final ImageView ivMyscanUserLog;

  @NonNull
  public final ImageView ivRedLog;

  @NonNull
  public final RecyclerView recyclerFuzzySearchList;

  @NonNull
  public final TextView tvMyGroupTxt;

  @NonNull
  public final TextView tvMyscanUserName;

  @NonNull
  public final TextView tvNewFriendTxt;

  /**
   * Null until setMainScialModel stores a model; the getter returns it unchanged.
   */
  @Bindable
  protected MainAddressBookViewModel mMainScialModel;

  /**
   * The eight views arrive in alphabetical order of field name, from contactListView to
   * tvNewFriendTxt, which is not the order of their slots in FMainAddressBookBindingImpl.
   */
  protected FMainAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactAddressBookListView contactListView,
      TextView etSearchTxt,
      ImageView ivMyscanUserLog,
      ImageView ivRedLog,
      RecyclerView recyclerFuzzySearchList,
      TextView tvMyGroupTxt,
      TextView tvMyscanUserName,
      TextView tvNewFriendTxt) {
    // The local field count is the number of observables tracked; FMainAddressBookBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListView = contactListView;
    this.etSearchTxt = etSearchTxt;
    this.ivMyscanUserLog = ivMyscanUserLog;
    this.ivRedLog = ivRedLog;
    this.recyclerFuzzySearchList = recyclerFuzzySearchList;
    this.tvMyGroupTxt = tvMyGroupTxt;
    this.tvMyscanUserName = tvMyscanUserName;
    this.tvNewFriendTxt = tvNewFriendTxt;
  }

  /**
   * FMainAddressBookBindingImpl implements this as a plain assignment, so setting a model does not
   * refresh any view.
   */
  public abstract void setMainScialModel(@Nullable MainAddressBookViewModel mainScialModel);

  @Nullable
  public MainAddressBookViewModel getMainScialModel() {
    return mMainScialModel;
  }

  @NonNull
  public static FMainAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the view to root now and using root only as the intended
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMainAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FMainAddressBookBinding>inflateInternal(inflater, R.layout.f_main_address_book, root, attachToRoot, component);
  }

  @NonNull
  public static FMainAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places getRoot() in a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMainAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps inflateInternal from attaching the view anywhere.
    return ViewDataBinding.<FMainAddressBookBinding>inflateInternal(inflater, R.layout.f_main_address_book, null, false, component);
  }

  public static FMainAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FMainAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is R.layout.f_main_address_book.
    return (FMainAddressBookBinding)bind(component, view, R.layout.f_main_address_book);
  }
}
