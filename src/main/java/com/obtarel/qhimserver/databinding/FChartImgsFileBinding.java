/*
 * Gives typed access to the five views of the f_chart_imgs_file layout: a LinearLayout, a
 * SmartRefreshLayout, a RecyclerView and two TextViews. It also holds one bindable
 * ScialSearchViewModel. Instances come from the inflate and bind factories, which hand the layout
 * resource to ViewDataBinding and return a concrete subclass. The model is set through the
 * abstract setMModel, which that subclass implements.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FChartImgsFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomview;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final RecyclerView rvImgView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvForward;

  /**
   * Read by getMModel; only subclasses write it, through setMModel.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then keeps the five
   * views so callers can reach them directly.
   */
  protected FChartImgsFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottomview, SmartRefreshLayout refreshSmart, RecyclerView rvImgView,
      TextView tvDel, TextView tvForward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomview = llBottomview;
    this.refreshSmart = refreshSmart;
    this.rvImgView = rvImgView;
    this.tvDel = tvDel;
    this.tvForward = tvForward;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static FChartImgsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers can avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FChartImgsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree becomes a child of root.
    return ViewDataBinding.<FChartImgsFileBinding>inflateInternal(inflater, R.layout.f_chart_imgs_file, root, attachToRoot, component);
  }

  @NonNull
  public static FChartImgsFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FChartImgsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means the tree is built detached from any parent.
    return ViewDataBinding.<FChartImgsFileBinding>inflateInternal(inflater, R.layout.f_chart_imgs_file, null, false, component);
  }

  public static FChartImgsFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FChartImgsFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (FChartImgsFileBinding)bind(component, view, R.layout.f_chart_imgs_file);
  }
}
