/*
 * Gives typed access to the forwarding screen's views: the contact list, the search text box, the
 * fuzzy-search layout and its result list. It holds two bindable variables, a
 * GroupChartDataViewModel and a MyForwardFileActivity.MyInfoClickPorxy click proxy, whose setters
 * the concrete subclass implements. The getters return the fields as last stored. The static
 * inflate and bind overloads add DataBindingUtil's default component when none is given. They then
 * forward to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_my_foward_file.
 */
package com.tencent.qcloud.tim.uikit.databinding;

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

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.view.contact.GroupContactSelectDonotshListViews;

/**
 * Binding for R.layout.activity_my_foward_file: the search box and button, the fuzzy-search results and the contact list to forward to.
 */
public abstract class ActivityMyFowardFileBinding extends ViewDataBinding {
  /**
   * The view with id contact_list_view, taken from slot 5 of the mapped views.
   */
  @NonNull
  public final GroupContactSelectDonotshListViews contactListView;

  /**
   * The view with id et_search_txt, slot 2 of the mapped views.
   */
  @NonNull
  public final EditText etSearchTxt;

  /**
   * The view with id layout_fuzzy_search, slot 3.
   */
  @NonNull
  public final LinearLayout layoutFuzzySearch;

  /**
   * The view with id recycler_fuzzy_search_list, slot 4.
   */
  @NonNull
  public final RecyclerView recyclerFuzzySearchList;

  /**
   * Set only through setMModel; it stays null until then.
   */
  @Bindable
  protected GroupChartDataViewModel mMModel;

  /**
   * The object whose clickSeach the concrete binding calls when its click target is tapped. While
   * this is null, those clicks do nothing.
   */
  @Bindable
  protected MyForwardFileActivity.MyInfoClickPorxy mMyInfoClick;

  /**
   * The argument order must match the subclass's call: contact list, search text, fuzzy-search
   * layout, result list. The view types differ, so a mix-up fails at the cast there.
   */
  protected ActivityMyFowardFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GroupContactSelectDonotshListViews contactListView,
      EditText etSearchTxt,
      LinearLayout layoutFuzzySearch,
      RecyclerView recyclerFuzzySearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListView = contactListView;
    this.etSearchTxt = etSearchTxt;
    this.layoutFuzzySearch = layoutFuzzySearch;
    this.recyclerFuzzySearchList = recyclerFuzzySearchList;
  }

  public abstract void setMModel(@Nullable GroupChartDataViewModel mModel);

  @Nullable
  public GroupChartDataViewModel getMModel() {
    return mMModel;
  }

  /**
   * In the concrete binding this also marks a dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setMyInfoClick(@Nullable MyForwardFileActivity.MyInfoClickPorxy myInfoClick);

  @Nullable
  public MyForwardFileActivity.MyInfoClickPorxy getMyInfoClick() {
    return mMyInfoClick;
  }

  @NonNull
  public static ActivityMyFowardFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this call and the four-argument overload share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFowardFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFowardFileBinding>inflateInternal(inflater, R.layout.activity_my_foward_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFowardFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFowardFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with null parent and no attach. The caller must add the root to a
    // container.
    return ViewDataBinding.<ActivityMyFowardFileBinding>inflateInternal(inflater, R.layout.activity_my_foward_file, null, false, component);
  }

  public static ActivityMyFowardFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFowardFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the library handing back the binding type mapped to this layout id.
    return (ActivityMyFowardFileBinding)bind(component, view, R.layout.activity_my_foward_file);
  }
}
