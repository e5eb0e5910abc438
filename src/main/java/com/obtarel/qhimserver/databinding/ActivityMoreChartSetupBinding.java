package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

 /**
  * Base binding for activity_more_chart_setup. It holds the views that have ids and the two
  * bindable variables, with setters supplied by a subclass.
  */
 abstract public class ActivityMoreChartSetupBinding extends androidx.databinding.ViewDataBinding {

    public com.obtarel.qhimserver.social.model.ScialSearchViewModel getMModel() {
        return mMModel;
    }
    public com.obtarel.qhimserver.social.activity.MoreChartSetupActivity.MoreSetupClickPorxy getMyClick() {
        return mMyClick;
    }
    /**
     * In ActivityMoreChartSetupBindingImpl, setMModel only stores the value. setMyClick marks the
     * binding dirty.
     */
    public abstract void setMModel(com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel);
    public abstract void setMyClick(com.obtarel.qhimserver.social.activity.MoreChartSetupActivity.MoreSetupClickPorxy MyClick);

    /**
     * localFieldCount is the number of observable registrations. ActivityMoreChartSetupBindingImpl
     * passes 0.
     */
    protected ActivityMoreChartSetupBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull android.widget.Button btnConfirm,
      @NonNull android.widget.RelativeLayout rlHmd, @NonNull com.obtarel.qhimserver.view.SwitchButton swImgJrhmd,
      @NonNull com.obtarel.qhimserver.view.SwitchButton swImgZhiding) {
      super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.rlHmd = rlHmd;
        this.swImgJrhmd = swImgJrhmd;
        this.swImgZhiding = swImgZhiding;
    }
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.RelativeLayout rlHmd;
    @NonNull
    public final com.obtarel.qhimserver.view.SwitchButton swImgJrhmd;
    @NonNull
    public final com.obtarel.qhimserver.view.SwitchButton swImgZhiding;
    /**
     * These are set through setVariable with ids 10 for mModel and 15 for myClick.
     */
    @Bindable
    protected com.obtarel.qhimserver.social.model.ScialSearchViewModel mMModel;
    @Bindable
    protected com.obtarel.qhimserver.social.activity.MoreChartSetupActivity.MoreSetupClickPorxy mMyClick;

    /**
     * Binds an already inflated activity_more_chart_setup view using the default component.
     * 
     * @param view the root Android View for the binding
     */
    public static ActivityMoreChartSetupBinding bind(@NonNull android.view.View view) {
        // The view must already be inflated from activity_more_chart_setup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated activity_more_chart_setup view.
     * 
     * @param view the root Android View for the binding
     * @param component The DataBindingComponent to associate with this View.
     */
    @Deprecated
    public static ActivityMoreChartSetupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityMoreChartSetupBinding)bind(component, view, R.layout.activity_more_chart_setup);
    }

    /**
     * Inflates activity_more_chart_setup and returns its binding, using the default component.
     * 
     * @param inflater the layout inflater used to inflate the View
     * @param root a parent layout for the inflated View
     * @param attachToRoot true if the inflated View should be attached to root
     */
    @NonNull
    public static ActivityMoreChartSetupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_more_chart_setup and returns its binding.
     * 
     * @param inflater the layout inflater used to inflate the View
     * @param root a parent layout for the inflated View
     * @param attachToRoot true if the inflated View should be attached to root
     * @param component The DataBindingComponent to associate with the inflated View.
     */
    @Deprecated
    @NonNull
    public static ActivityMoreChartSetupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMoreChartSetupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_more_chart_setup, root, attachToRoot, component);
    }

    /**
     * Inflates activity_more_chart_setup without a parent, using the default component.
     * 
     * @param inflater the layout inflater used to inflate the View
     */
    public static ActivityMoreChartSetupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root view's layout params from the XML are not applied.
        return ActivityMoreChartSetupBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_more_chart_setup without a parent.
     * 
     * @param inflater the layout inflater used to inflate the View
     * @param component The DataBindingComponent to associate with this View.
     */
    @Deprecated
    public static ActivityMoreChartSetupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMoreChartSetupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_more_chart_setup, null, false, component);
    }

}
