/*
 * Exposes four views of R.layout.activity_copy_group_personal_info_share as final fields, along
 * with one bindable variable holding a GroupChartDataViewModel. A subclass constructor hands in
 * the views already found in the inflated tree, so each field is set once and stays non-null for
 * the binding's life. All static inflate and bind overloads end by giving the layout id to the
 * data binding library. The non-deprecated ones supply DataBindingUtil.getDefaultComponent() as
 * the component.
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
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.view.contact.GroupContactSelectDonotshListViews;

/**
 * Binding for R.layout.activity_copy_group_personal_info_share: the search box, the fuzzy-search results and the group member list.
 */
public abstract class ActivityCopyGroupPersonalInfoShareBinding extends ViewDataBinding {
  @NonNull
  public final GroupContactSelectDonotshListViews contactListView;

  @NonNull
  public final EditText etSearchTxt;

  @NonNull
  public final LinearLayout layoutFuzzySearch;

  @NonNull
  public final RecyclerView recyclerFuzzySearchList;

  /**
   * Set only through setMModel; null until then.
   */
  @Bindable
  protected GroupChartDataViewModel mMModel;

  /**
   * Views come in as arguments, so the final fields are assigned in the constructor chain before
   * any subclass code runs.
   */
  protected ActivityCopyGroupPersonalInfoShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Abstract, so the concrete binding decides how storing the model affects rebinding.
   */
  public abstract void setMModel(@Nullable GroupChartDataViewModel mModel);

  /**
   * Returns the stored model as is, or null if none was set.
   */
  @Nullable
  public GroupChartDataViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityCopyGroupPersonalInfoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopyGroupPersonalInfoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCopyGroupPersonalInfoShareBinding>inflateInternal(inflater, R.layout.activity_copy_group_personal_info_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCopyGroupPersonalInfoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopyGroupPersonalInfoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the root view gets layout params only when later added to a
    // container.
    return ViewDataBinding.<ActivityCopyGroupPersonalInfoShareBinding>inflateInternal(inflater, R.layout.activity_copy_group_personal_info_share, null, false, component);
  }

  public static ActivityCopyGroupPersonalInfoShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCopyGroupPersonalInfoShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCopyGroupPersonalInfoShareBinding)bind(component, view, R.layout.activity_copy_group_personal_info_share);
  }
}
