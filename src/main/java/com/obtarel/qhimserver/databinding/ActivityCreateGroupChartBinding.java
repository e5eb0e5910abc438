/*
 * Declares the view fields and the ScialSearchViewModel variable of the
 * activity_create_group_chart layout, plus static factories that inflate that layout or bind an
 * existing view to it. The factories without a component pass the default DataBindingComponent on
 * to the deprecated overloads, which call ViewDataBinding's internal inflate or bind with this
 * layout's id.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

public abstract class ActivityCreateGroupChartBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchTxt;

  @NonNull
  public final RecyclerView recyclerFuzzySearchList;

  @NonNull
  public final TextView tvGroupTitle;

  /**
   * Model whose searchContent the concrete subclass binds two-way to etSearchTxt; it is null until
   * setMModel runs.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * Stores the views located by the subclass; _localFieldCount is the number of observable slots
   * the base class reserves.
   */
  protected ActivityCreateGroupChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearchTxt, RecyclerView recyclerFuzzySearchList,
      TextView tvGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchTxt = etSearchTxt;
    this.recyclerFuzzySearchList = recyclerFuzzySearchList;
    this.tvGroupTitle = tvGroupTitle;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityCreateGroupChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the inflated view is not added to root,
    // which then only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupChartBinding>inflateInternal(inflater, R.layout.activity_create_group_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<ActivityCreateGroupChartBinding>inflateInternal(inflater, R.layout.activity_create_group_chart, null, false, component);
  }

  public static ActivityCreateGroupChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already hold this layout; a binding is created over it rather than inflating a
    // new copy.
    return (ActivityCreateGroupChartBinding)bind(component, view, R.layout.activity_create_group_chart);
  }
}
