/*
 * Declares the typed view references and two bindable variables for the report-reason screen, plus
 * static factories that create a binding for R.layout.activity_report_friends. The inflate
 * overloads inflate that layout and return a binding over the new views, and bind wraps views
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The concrete
 * subclass fills the four final view fields in its constructor and implements both setters, which
 * is where rebinds are scheduled.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.info.ReportFriendsActivity;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

/**
 * Binding for R.layout.activity_report_friends: the list of report reasons, the free-text reason and the submit button.
 */
public abstract class ActivityReportFriendsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final RecyclerView rvViews;

  @NonNull
  public final TextView tvMsg;

  /**
   * Set through setMModel; getMModel returns whatever was last stored, null until a model is set.
   */
  @Bindable
  protected GroupChartDataViewModel mMModel;

  /**
   * Proxy whose clickSubmitData runs when btnSubmit is clicked; it is read at click time, so a
   * replacement takes effect on the next click.
   */
  @Bindable
  protected ReportFriendsActivity.ReportClickPorxy mMyClick;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected ActivityReportFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText etInputMessage,
      RecyclerView rvViews,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etInputMessage = etInputMessage;
    this.rvViews = rvViews;
    this.tvMsg = tvMsg;
  }

  public abstract void setMModel(@Nullable GroupChartDataViewModel mModel);

  @Nullable
  public GroupChartDataViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMyClick(@Nullable ReportFriendsActivity.ReportClickPorxy myClick);

  @Nullable
  public ReportFriendsActivity.ReportClickPorxy getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityReportFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportFriendsBinding>inflateInternal(inflater, R.layout.activity_report_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no parent layout params and is left
    // unattached.
    return ViewDataBinding.<ActivityReportFriendsBinding>inflateInternal(inflater, R.layout.activity_report_friends, null, false, component);
  }

  public static ActivityReportFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build over the existing view tree; the
    // result is cast to this type.
    return (ActivityReportFriendsBinding)bind(component, view, R.layout.activity_report_friends);
  }
}
