/*
 * Gives typed access to the preview screen's set button and RecyclerView and holds one bindable
 * GroupChartDataViewModel. The two-argument inflate and the one-argument bind add the default
 * binding component and forward to the deprecated overloads. Those pass
 * R.layout.activity_my_chart_bg_preview to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The constructor only stores the views it receives, which come from the
 * mapping done by the concrete subclass.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

/**
 * Binding for R.layout.activity_my_chart_bg_preview: the backgrounds shown full size, one a
 * page, and the button that sets the one shown.
 */
public abstract class ActivityMyChartBgPreviewBinding extends ViewDataBinding {
  /**
   * Taken from the view with id btn_set, which the concrete binding reads from slot 1 of its
   * mapped views.
   */
  @NonNull
  public final Button btnSet;

  /**
   * Taken from the view with id rv_view, slot 2 of the mapped views.
   */
  @NonNull
  public final RecyclerView rvView;

  /**
   * Null until setMModel stores a model; getMModel returns this field directly, with no copy.
   */
  @Bindable
  protected GroupChartDataViewModel mMModel;

  protected ActivityMyChartBgPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSet,
      RecyclerView rvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSet = btnSet;
    this.rvView = rvView;
  }

  public abstract void setMModel(@Nullable GroupChartDataViewModel mModel);

  @Nullable
  public GroupChartDataViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyChartBgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a component of their own
    // get the usual setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyChartBgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyChartBgPreviewBinding>inflateInternal(inflater, R.layout.activity_my_chart_bg_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyChartBgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyChartBgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityMyChartBgPreviewBinding>inflateInternal(inflater, R.layout.activity_my_chart_bg_preview, null, false, component);
  }

  public static ActivityMyChartBgPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyChartBgPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast on the basis that the library answers with the type mapped to
    // this layout id.
    return (ActivityMyChartBgPreviewBinding)bind(component, view, R.layout.activity_my_chart_bg_preview);
  }
}
