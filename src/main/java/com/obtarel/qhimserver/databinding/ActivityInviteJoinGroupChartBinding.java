/*
 * Declares the invite-to-group layout's view handles (a contact selection list, a search EditText,
 * a fuzzy-search container and its RecyclerView) and its ScialSearchViewModel slot. It also has
 * static factories that inflate or bind R.layout.activity_invite_join_group_chart. Each overload
 * without a component uses DataBindingUtil's default component and delegates to the deprecated
 * form. That form calls inflateInternal or the base bind. A subclass implements setMModel and
 * hands the mapped views to the protected constructor.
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
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

public abstract class ActivityInviteJoinGroupChartBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor, so each keeps the view found for
     * its id for the binding's whole life.
     */
    @NonNull
    public final com.obtarel.qhimserver.view.contact.ContactSelectDonotshListViews contactListView;
    @NonNull
    public final android.widget.EditText etSearchTxt;
    @NonNull
    public final android.widget.LinearLayout layoutFuzzySearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerFuzzySearchList;

    @Bindable
    protected ScialSearchViewModel mMModel;

    /**
     * _localFieldCount is the number of observable fields the subclass may register; the views
     * arrive already cast from its bindings array.
     */
    protected ActivityInviteJoinGroupChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.obtarel.qhimserver.view.contact.ContactSelectDonotshListViews contactListView
        ,android.widget.EditText etSearchTxt
        ,android.widget.LinearLayout layoutFuzzySearch
        ,androidx.recyclerview.widget.RecyclerView recyclerFuzzySearchList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
this.contactListView = contactListView;
this.etSearchTxt = etSearchTxt;
this.layoutFuzzySearch = layoutFuzzySearch;
this.recyclerFuzzySearchList = recyclerFuzzySearchList;
    }

    public abstract void setMModel(@Nullable ScialSearchViewModel MModel);
    @Nullable
    public ScialSearchViewModel getMModel() {
        return mMModel;
    }

    @NonNull
    public static ActivityInviteJoinGroupChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInviteJoinGroupChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteJoinGroupChartBinding>inflateInternal(inflater, R.layout.activity_invite_join_group_chart, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInviteJoinGroupChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInviteJoinGroupChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteJoinGroupChartBinding>inflateInternal(inflater, R.layout.activity_invite_join_group_chart, null, false, component);
    }
    /**
     * Binds an existing view; the cast expects it to come from activity_invite_join_group_chart.
     */
    public static ActivityInviteJoinGroupChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInviteJoinGroupChartBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInviteJoinGroupChartBinding)bind(component, view, R.layout.activity_invite_join_group_chart);
    }
}
