/*
 * Typed binding for the activity_my_chart_setup layout. It exposes the four SwitchButton views as
 * final fields and holds two bindable variables, a click proxy and a MainMyViewModel, whose
 * setters the generated subclass implements. Callers get an instance from the static inflate or
 * bind factories, which all pass this layout's resource id to ViewDataBinding. Callers then set
 * the variables, and the subclass schedules a rebind when that is needed.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.MyChartSetupActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.SwitchButton;

public abstract class ActivityMyChartSetupBinding extends ViewDataBinding {

  @NonNull
  public final SwitchButton swAudioGrupChart;

  @NonNull
  public final SwitchButton swAudioPrivacyChart;

  @NonNull
  public final SwitchButton swImgGrupChart;

  @NonNull
  public final SwitchButton swImgPrivacyChart;

  /**
   * The subclass's click callback reads this at the moment of a click, so replacing it takes
   * effect on the next tap without attaching the listener again.
   */
  @Bindable
  protected MyChartSetupActivity.MySetupClickPorxy mMyClick;

  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * Called by the generated subclass, which takes each switch from its mapped view array. The
   * fields are final, so the references stay the same for the binding's lifetime.
   */
  protected ActivityMyChartSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton swAudioGrupChart, SwitchButton swAudioPrivacyChart, SwitchButton swImgGrupChart,
      SwitchButton swImgPrivacyChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swAudioGrupChart = swAudioGrupChart;
    this.swAudioPrivacyChart = swAudioPrivacyChart;
    this.swImgGrupChart = swImgGrupChart;
    this.swImgPrivacyChart = swImgPrivacyChart;
  }

  /**
   * The subclass implements this: it stores the value, sets a dirty bit, notifies observers and
   * requests a rebind.
   */
  public abstract void setMyClick(
      @Nullable MyChartSetupActivity.MySetupClickPorxy myClick);

  @Nullable
  public MyChartSetupActivity.MySetupClickPorxy getMyClick() {
    return mMyClick;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyChartSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyChartSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyChartSetupBinding>inflateInternal(inflater, R.layout.activity_my_chart_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyChartSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyChartSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyChartSetupBinding>inflateInternal(inflater, R.layout.activity_my_chart_setup, null, false, component);
  }

  public static ActivityMyChartSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyChartSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view came from
    // activity_my_chart_setup.
    return (ActivityMyChartSetupBinding)bind(component, view, R.layout.activity_my_chart_setup);
  }
}
