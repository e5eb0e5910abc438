/*
 * Binds the activity_phone_contact layout to a ScialSearchViewModel. It exposes a
 * ContactListViews, the search EditText, a fuzzy-search LinearLayout and that layout's
 * RecyclerView. All the static inflate and bind methods name R.layout.activity_phone_contact. The
 * concrete subclass they return keeps the EditText's text and the model in step.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.contact.ContactListViews;

public abstract class ActivityPhoneContactBinding extends ViewDataBinding {
  @NonNull
  public final ContactListViews contactListView;

  @NonNull
  public final EditText etSearchTxt;

  @NonNull
  public final LinearLayout layoutFuzzySearch;

  @NonNull
  public final RecyclerView recyclerFuzzySearchList;

  /**
   * Written only through the subclass's setMModel, which also schedules a rebind; getMModel
   * returns the last value set, or null before the first call.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * _localFieldCount reserves slots for observed fields; the subclass passes 1, the slot it uses
   * for the model's searchContent.
   */
  protected ActivityPhoneContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactListViews contactListView, EditText etSearchTxt, LinearLayout layoutFuzzySearch,
      RecyclerView recyclerFuzzySearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListView = contactListView;
    this.etSearchTxt = etSearchTxt;
    this.layoutFuzzySearch = layoutFuzzySearch;
    this.recyclerFuzzySearchList = recyclerFuzzySearchList;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  /**
   * root may be null; when attachToRoot is false the returned view is not added to root.
   */
  @NonNull
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneContactBinding>inflateInternal(inflater, R.layout.activity_phone_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the caller must attach binding.getRoot() to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneContactBinding>inflateInternal(inflater, R.layout.activity_phone_contact, null, false, component);
  }

  public static ActivityPhoneContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from activity_phone_contact; the cast assumes
   * that layout.
   */
  @Deprecated
  public static ActivityPhoneContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneContactBinding)bind(component, view, R.layout.activity_phone_contact);
  }
}
