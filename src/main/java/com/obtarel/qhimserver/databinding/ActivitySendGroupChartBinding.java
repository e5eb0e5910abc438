/*
 * Holds typed handles to the views of the activity_send_group_chart layout and a
 * ScialSearchViewModel variable, and offers static factories that inflate or bind that layout into
 * this type. The protected constructor sets the four view fields once, including a
 * ContactListViews list and a fuzzy-search RecyclerView. mMModel is stored here, but only the
 * concrete subclass assigns it and reflects it into the search box. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout resource, and each bind overload ends in the
 * ViewDataBinding bind helper. The default DataBindingComponent is passed when the caller gives
 * none.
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

public abstract class ActivitySendGroupChartBinding extends ViewDataBinding {
  @NonNull
  public final ContactListViews contactListView;

  @NonNull
  public final EditText etSearchTxt;

  @NonNull
  public final LinearLayout layoutFuzzySearch;

  @NonNull
  public final RecyclerView recyclerFuzzySearchList;

  /**
   * Null until the subclass's setMModel runs. getMModel returns it exactly as stored.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * The subclass passes in the views it has already found in the inflated root. _localFieldCount
   * is how many observable slots it tracks.
   */
  protected ActivitySendGroupChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContactListViews contactListView, EditText etSearchTxt,
      LinearLayout layoutFuzzySearch, RecyclerView recyclerFuzzySearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListView = contactListView;
    this.etSearchTxt = etSearchTxt;
    this.layoutFuzzySearch = layoutFuzzySearch;
    this.recyclerFuzzySearchList = recyclerFuzzySearchList;
  }

  /**
   * The subclass both stores the model and requests a rebind, so the search text follows the new
   * model.
   */
  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivitySendGroupChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so the layout resource appears only in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_send_group_chart, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySendGroupChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendGroupChartBinding>inflateInternal(inflater, R.layout.activity_send_group_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendGroupChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_send_group_chart, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySendGroupChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendGroupChartBinding>inflateInternal(inflater, R.layout.activity_send_group_chart, null, false, component);
  }

  public static ActivitySendGroupChartBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component, instead of
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySendGroupChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySendGroupChartBinding)bind(component, view, R.layout.activity_send_group_chart);
  }
}
