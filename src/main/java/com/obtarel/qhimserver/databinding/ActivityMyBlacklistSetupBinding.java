/*
 * Exposes the activity_my_blacklist_setup layout's search input, a fuzzy-search panel with its
 * list, and a ContactAddressBookListView as typed fields. It also holds a MainMyViewModel whose
 * search text the subclass binds to the input. The inflate overloads all go through
 * inflateInternal with activity_my_blacklist_setup, attached to a parent or detached. The bind
 * overloads wrap an existing root. setMModel is abstract because the subclass must also mark
 * bindings dirty when the model changes.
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
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.contact.ContactAddressBookListView;

public abstract class ActivityMyBlacklistSetupBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchTxt;

  @NonNull
  public final LinearLayout layoutFuzzySearch;

  @NonNull
  public final RecyclerView recyclerFuzzySearchList;

  @NonNull
  public final ContactAddressBookListView rvRecyclerview;

  /**
   * Read back by getMModel and by the subclass when it evaluates bindings; while it is null, the
   * search input is given null text.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * Receives four views already looked up by the subclass; _localFieldCount is 1 in the subclass,
   * for the one observable it tracks.
   */
  protected ActivityMyBlacklistSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearchTxt, LinearLayout layoutFuzzySearch,
      RecyclerView recyclerFuzzySearchList, ContactAddressBookListView rvRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchTxt = etSearchTxt;
    this.layoutFuzzySearch = layoutFuzzySearch;
    this.recyclerFuzzySearchList = recyclerFuzzySearchList;
    this.rvRecyclerview = rvRecyclerview;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyBlacklistSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBlacklistSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyBlacklistSetupBinding>inflateInternal(inflater, R.layout.activity_my_blacklist_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBlacklistSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBlacklistSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a root that is not yet in any hierarchy.
    return ViewDataBinding.<ActivityMyBlacklistSetupBinding>inflateInternal(inflater, R.layout.activity_my_blacklist_setup, null, false, component);
  }

  public static ActivityMyBlacklistSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBlacklistSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_my_blacklist_setup inflation.
    return (ActivityMyBlacklistSetupBinding)bind(component, view, R.layout.activity_my_blacklist_setup);
  }
}
