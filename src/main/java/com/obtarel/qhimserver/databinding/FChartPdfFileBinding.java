/*
 * Declares the typed view fields and the model slot for R.layout.f_chart_pdf_file. It also
 * provides static inflate and bind methods that produce the concrete binding for that layout. The
 * constructor stores the five views it receives, and the model is set by the subclass through
 * setMModel and read back with getMModel. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.f_chart_pdf_file.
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

/**
 * Binding for the chat-files tab: the refreshable file list and the forward / delete bar shown while selecting.
 */
public abstract class FChartPdfFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomview;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvForward;

  /**
   * Stays null until the subclass stores a model; getMModel returns it as is.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  protected FChartPdfFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottomview,
      SmartRefreshLayout refreshSmart,
      RecyclerView rvView,
      TextView tvDel,
      TextView tvForward) {
    // The count is the number of observables the subclass tracks; FChartPdfFileBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomview = llBottomview;
    this.refreshSmart = refreshSmart;
    this.rvView = rvView;
    this.tvDel = tvDel;
    this.tvForward = tvForward;
  }

  /**
   * FChartPdfFileBindingImpl implements this as a plain assignment with no rebind.
   */
  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static FChartPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only serves as the intended parent, and the caller adds the
    // view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FChartPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FChartPdfFileBinding>inflateInternal(inflater, R.layout.f_chart_pdf_file, root, attachToRoot, component);
  }

  @NonNull
  public static FChartPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FChartPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FChartPdfFileBinding>inflateInternal(inflater, R.layout.f_chart_pdf_file, null, false, component);
  }

  public static FChartPdfFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FChartPdfFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.f_chart_pdf_file.
    return (FChartPdfFileBinding)bind(component, view, R.layout.f_chart_pdf_file);
  }
}
