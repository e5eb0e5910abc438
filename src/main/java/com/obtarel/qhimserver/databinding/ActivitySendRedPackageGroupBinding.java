/*
 * Abstract binding for the activity_send_red_package_group layout. It exposes six views found by
 * id and one bindable ScialSearchViewModel. The views include a ContactSelectDonotshListViews, the
 * search EditText, a select-all row with its icon, and a container holding a RecyclerView. The
 * inflate and bind factories resolve through ViewDataBinding with that layout id and return the
 * concrete subclass. That subclass implements setMModel and links the model's search text to
 * etSearchTxt in both directions. Set the model after inflating; getMModel is null until then.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.contact.ContactSelectDonotshListViews;

public abstract class ActivitySendRedPackageGroupBinding extends ViewDataBinding {
  @NonNull
  public final ContactSelectDonotshListViews contactListView;

  /**
   * Once a model is set, text typed here is written into the model's searchContent, and changes to
   * that field are shown here.
   */
  @NonNull
  public final EditText etSearchTxt;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final LinearLayout layoutFuzzySearch;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView recyclerFuzzySearchList;

  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * The concrete subclass passes 1 for _localFieldCount, the one observable field it tracks.
   */
  protected ActivitySendRedPackageGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContactSelectDonotshListViews contactListView, EditText etSearchTxt,
      ImageView ivAllCheck, LinearLayout layoutFuzzySearch, LinearLayout llSelectAll,
      RecyclerView recyclerFuzzySearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListView = contactListView;
    this.etSearchTxt = etSearchTxt;
    this.ivAllCheck = ivAllCheck;
    this.layoutFuzzySearch = layoutFuzzySearch;
    this.llSelectAll = llSelectAll;
    this.recyclerFuzzySearchList = recyclerFuzzySearchList;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivitySendRedPackageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through unchanged; the three-argument overload supplies
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivitySendRedPackageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendRedPackageGroupBinding>inflateInternal(inflater, R.layout.activity_send_red_package_group, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySendRedPackageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRedPackageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the layout's root comes back unattached.
    return ViewDataBinding.<ActivitySendRedPackageGroupBinding>inflateInternal(inflater, R.layout.activity_send_red_package_group, null, false, component);
  }

  public static ActivitySendRedPackageGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendRedPackageGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_send_red_package_group layout.
    return (ActivitySendRedPackageGroupBinding)bind(component, view, R.layout.activity_send_red_package_group);
  }
}
