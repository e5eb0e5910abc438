/*
 * Declares the view handles and two bindable variables for the forward message info layout, with
 * both setters left abstract for an implementing subclass. The constructor only stores the nine
 * views passed in by that subclass. Each static inflate or bind overload ends in a call naming
 * R.layout.activity_forward_message_info and casts the result to this type; the overloads without
 * a component argument supply DataBindingUtil's default component.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.view.custom.StatusBarView;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.ForwardMessageInfoActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.contact.ContactAddressBookListView;

public abstract class ActivityForwardMessageInfoBinding extends ViewDataBinding {
    @NonNull
    public final ContactAddressBookListView contactListView;
    @NonNull
    public final EditText etSearchTxt;
    @NonNull
    public final ImageView ivUserLog;
    @NonNull
    public final LinearLayout layoutFuzzySearch;
    @NonNull
    public final LinearLayout llListView;
    @NonNull
    public final ConstraintLayout mainScialBar;
    @NonNull
    public final StatusBarView mainScialStatus;
    @NonNull
    public final RecyclerView recyclerFuzzySearchList;
    @NonNull
    public final TextView tvUserName;
    /**
     * Null until an implementation's setMModel stores a model; getMModel returns it as it is.
     */
    @Bindable
    protected MainMyViewModel mMModel;
    /**
     * Null until setMyInfoClick stores a proxy, which getMyInfoClick then returns.
     */
    @Bindable
    protected ForwardMessageInfoActivity.MyInfoClickPorxy mMyInfoClick;
    protected ActivityForwardMessageInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ContactAddressBookListView contactListView, EditText etSearchTxt,
        ImageView ivUserLog, LinearLayout layoutFuzzySearch, LinearLayout llListView,
        ConstraintLayout mainScialBar, StatusBarView mainScialStatus,
        RecyclerView recyclerFuzzySearchList, TextView tvUserName) {
        // Passes on the observable slot count chosen by the implementing subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.contactListView = contactListView;
        this.etSearchTxt = etSearchTxt;
        this.ivUserLog = ivUserLog;
        this.layoutFuzzySearch = layoutFuzzySearch;
        this.llListView = llListView;
        this.mainScialBar = mainScialBar;
        this.mainScialStatus = mainScialStatus;
        this.recyclerFuzzySearchList = recyclerFuzzySearchList;
        this.tvUserName = tvUserName;
    }

    /**
     * Whether setting this variable schedules a rebind is left to the implementation.
     */
    public abstract void setMModel(@Nullable MainMyViewModel mModel);

    @Nullable
    public MainMyViewModel getMModel() {
        return mMModel;
    }

    public abstract void setMyInfoClick(@Nullable ForwardMessageInfoActivity.MyInfoClickPorxy myInfoClick);

    @Nullable
    public ForwardMessageInfoActivity.MyInfoClickPorxy getMyInfoClick() {
        return mMyInfoClick;
    }

    @NonNull
    public static ActivityForwardMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the inflated views join root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForwardMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityForwardMessageInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forward_message_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForwardMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForwardMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the returned root view is detached and the caller
        // must place it.
        return (ActivityForwardMessageInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forward_message_info, null, false, bindingComponent);
    }

    public static ActivityForwardMessageInfoBinding bind(@NonNull View view) {
        // Binds an existing view with the default component; the cast in the overload below
        // expects the binding for this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForwardMessageInfoBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityForwardMessageInfoBinding)bind(bindingComponent, view, R.layout.activity_forward_message_info);
    }
}
