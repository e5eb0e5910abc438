/*
 * Holds typed handles to the views of the activity_select_donotshow_members layout and a
 * MainMyViewModel variable, and offers static factories that inflate or bind that layout into this
 * type. The protected constructor sets the four view fields once. mMModel is stored here but only
 * read by the concrete subclass, which pushes its search text into the views. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout resource, and every bind
 * overload ends in the ViewDataBinding bind helper. When the caller gives no component, the
 * default DataBindingComponent is passed.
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
import com.obtarel.qhimserver.view.contact.ContactSelectDonotshListViews;

public abstract class ActivitySelectDonotshowMembersBinding extends ViewDataBinding {
  @NonNull
  public final ContactSelectDonotshListViews contactListView;

  @NonNull
  public final EditText etSearchTxt;

  @NonNull
  public final LinearLayout layoutFuzzySearch;

  @NonNull
  public final RecyclerView recyclerFuzzySearchList;

  /**
   * Only the subclass's setMModel assigns this field. It is null until that call, and getMModel
   * returns it as stored.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The views arrive already looked up by the subclass from the inflated root. _localFieldCount is
   * how many observable slots the subclass tracks.
   */
  protected ActivitySelectDonotshowMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContactSelectDonotshListViews contactListView, EditText etSearchTxt,
      LinearLayout layoutFuzzySearch, RecyclerView recyclerFuzzySearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListView = contactListView;
    this.etSearchTxt = etSearchTxt;
    this.layoutFuzzySearch = layoutFuzzySearch;
    this.recyclerFuzzySearchList = recyclerFuzzySearchList;
  }

  /**
   * The subclass stores the model and also schedules a rebind, so the search box picks up the new
   * model's text.
   */
  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivitySelectDonotshowMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so the layout resource is named only in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_donotshow_members, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySelectDonotshowMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDonotshowMembersBinding>inflateInternal(inflater, R.layout.activity_select_donotshow_members, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectDonotshowMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is never attached and a parent's layout params are not
    // applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_donotshow_members, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySelectDonotshowMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDonotshowMembersBinding>inflateInternal(inflater, R.layout.activity_select_donotshow_members, null, false, component);
  }

  public static ActivitySelectDonotshowMembersBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySelectDonotshowMembersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectDonotshowMembersBinding)bind(component, view, R.layout.activity_select_donotshow_members);
  }
}
