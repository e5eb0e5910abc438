/*
 * Declares typed fields for the views of the f_group_chart_pdf_file layout: a linear layout, a
 * refresh layout, a recycler view and two text views, plus a model slot. Each inflate and bind
 * overload forwards this layout id to the library's inflateInternal or bind. The subclass supplies
 * the views through the protected constructor.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

public abstract class FGroupChartPdfFileBinding extends ViewDataBinding {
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
     * Set by the subclass's setMModel and returned by getMModel; it holds null until a model is
     * given.
     */
    @Bindable
    protected GroupChartDataViewModel mMModel;

    /**
     * Takes the views the subclass mapped; the final fields are assigned once here and stay fixed
     * afterwards.
     */
    protected FGroupChartPdfFileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llBottomview
            , SmartRefreshLayout refreshSmart
            , RecyclerView rvView
            , TextView tvDel
            , TextView tvForward
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottomview = llBottomview;
        this.refreshSmart = refreshSmart;
        this.rvView = rvView;
        this.tvDel = tvDel;
        this.tvForward = tvForward;
    }

    public abstract void setMModel(@Nullable com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel MModel);

    @Nullable
    public com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel getMModel() {
        return mMModel;
    }

    /**
     * With attachToRoot true the layout is added to root. With false, root only supplies layout
     * parameters and the caller must add the view.
     */
    @NonNull
    public static FGroupChartPdfFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FGroupChartPdfFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FGroupChartPdfFileBinding>inflateInternal(inflater, R.layout.f_group_chart_pdf_file, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is not attached and receives no parent layout
     * parameters.
     */
    @NonNull
    public static FGroupChartPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FGroupChartPdfFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FGroupChartPdfFileBinding>inflateInternal(inflater, R.layout.f_group_chart_pdf_file, null, false, component);
    }

    /**
     * The view must be the root of an inflated f_group_chart_pdf_file layout, because that layout
     * id is what the library is asked to bind.
     */
    @NonNull
    public static FGroupChartPdfFileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FGroupChartPdfFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (FGroupChartPdfFileBinding) bind(component, view, R.layout.f_group_chart_pdf_file);
    }
}
