/*
 * Declares typed fields for the views of the f_group_chart_imgs_file layout: a linear layout, a
 * refresh layout, a recycler view and two text views, plus a model slot. Each inflate and bind
 * overload ends in the library's inflateInternal or bind with this layout id. The concrete
 * subclass fills the fields through the protected constructor.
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

public abstract class FGroupChartImgsFileBinding extends ViewDataBinding {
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
     * Written by the subclass's setMModel and read back by getMModel; it stays null until a model
     * is set.
     */
    @Bindable
    protected GroupChartDataViewModel mMModel;

    /**
     * The subclass passes in the views it mapped from the layout; the fields are final, so they
     * are fixed for the binding's lifetime.
     */
    protected FGroupChartImgsFileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llBottomview
            , SmartRefreshLayout refreshSmart
            , RecyclerView rvImgView
            , TextView tvDel
            , TextView tvForward
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottomview = llBottomview;
        this.refreshSmart = refreshSmart;
        this.rvImgView = rvImgView;
        this.tvDel = tvDel;
        this.tvForward = tvForward;
    }

    public abstract void setMModel(@Nullable com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel MModel);

    @Nullable
    public com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel getMModel() {
        return mMModel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * layout parameters and the caller must add the view itself.
     */
    @NonNull
    public static FGroupChartImgsFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FGroupChartImgsFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FGroupChartImgsFileBinding>inflateInternal(inflater, R.layout.f_group_chart_imgs_file, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new root is neither attached nor given parent layout
     * parameters.
     */
    @NonNull
    public static FGroupChartImgsFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FGroupChartImgsFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FGroupChartImgsFileBinding>inflateInternal(inflater, R.layout.f_group_chart_imgs_file, null, false, component);
    }

    /**
     * The view must be the root of an already inflated f_group_chart_imgs_file layout, because the
     * library is asked to bind that layout id.
     */
    @NonNull
    public static FGroupChartImgsFileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FGroupChartImgsFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (FGroupChartImgsFileBinding) bind(component, view, R.layout.f_group_chart_imgs_file);
    }
}
