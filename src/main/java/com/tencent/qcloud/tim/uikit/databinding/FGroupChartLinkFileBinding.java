/*
 * Declares typed fields for the views of the f_group_chart_link_file layout: a linear layout, a
 * refresh layout, a recycler view and two text views, plus a model slot. Every inflate and bind
 * overload passes this layout id to the library's inflateInternal or bind. A concrete subclass
 * supplies the views through the protected constructor.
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

public abstract class FGroupChartLinkFileBinding extends ViewDataBinding {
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
     * Assigned by the subclass's setMModel and returned by getMModel; it is null until a model is
     * set.
     */
    @Bindable
    protected GroupChartDataViewModel mMModel;

    /**
     * Receives the views the subclass mapped; the final fields are assigned once here and never
     * change afterwards.
     */
    protected FGroupChartLinkFileBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * When attachToRoot is true the layout is added to root. When it is false, root only provides
     * layout parameters and the caller adds the view.
     */
    @NonNull
    public static FGroupChartLinkFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FGroupChartLinkFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FGroupChartLinkFileBinding>inflateInternal(inflater, R.layout.f_group_chart_link_file, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is not attached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static FGroupChartLinkFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FGroupChartLinkFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FGroupChartLinkFileBinding>inflateInternal(inflater, R.layout.f_group_chart_link_file, null, false, component);
    }

    /**
     * Binds an already inflated view, which must be the root of f_group_chart_link_file since that
     * layout id is passed to the library.
     */
    @NonNull
    public static FGroupChartLinkFileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FGroupChartLinkFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (FGroupChartLinkFileBinding) bind(component, view, R.layout.f_group_chart_link_file);
    }
}
