/*
 * Declares the view handles and two bindable variables for the forward-favorites message info
 * layout, leaving both setters abstract for a subclass to decide how each reacts. The constructor
 * only stores the nine views it is handed, which the subclass pulls from the inflated hierarchy.
 * Every static inflate and bind overload ends in a call naming the same layout resource and casts
 * the result to this type. The overloads without a component argument pass DataBindingUtil's
 * default component.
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
import com.obtarel.qhimserver.my.activity.ForwardFavoritesMessageInfoActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.contact.ContactAddressBookListView;

public abstract class ActivityForwardFavoirtesMessageInfoBinding extends ViewDataBinding {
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
     * Written by the subclass's setMModel; stays null until then, so getMModel can return null.
     */
    @Bindable
    protected MainMyViewModel mMModel;
    /**
     * Same for the click proxy: null until setMyInfoClick stores one.
     */
    @Bindable
    protected ForwardFavoritesMessageInfoActivity.MyInfoClickPorxy mMyInfoClick;
    protected ActivityForwardFavoirtesMessageInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ContactAddressBookListView contactListView, EditText etSearchTxt,
        ImageView ivUserLog, LinearLayout layoutFuzzySearch, LinearLayout llListView,
        ConstraintLayout mainScialBar, StatusBarView mainScialStatus,
        RecyclerView recyclerFuzzySearchList, TextView tvUserName) {
        // _localFieldCount is the number of observable slots the subclass may register; the
        // implementation passes 1.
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
     * Implementations choose whether setting the model marks bindings dirty and schedules a
     * rebind.
     */
    public abstract void setMModel(@Nullable MainMyViewModel mModel);

    @Nullable
    public MainMyViewModel getMModel() {
        return mMModel;
    }

    public abstract void setMyInfoClick(@Nullable ForwardFavoritesMessageInfoActivity.MyInfoClickPorxy myInfoClick);

    @Nullable
    public ForwardFavoritesMessageInfoActivity.MyInfoClickPorxy getMyInfoClick() {
        return mMyInfoClick;
    }

    @NonNull
    public static ActivityForwardFavoirtesMessageInfoBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the inflated layout is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForwardFavoirtesMessageInfoBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityForwardFavoirtesMessageInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forward_favoirtes_message_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForwardFavoirtesMessageInfoBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForwardFavoirtesMessageInfoBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return (ActivityForwardFavoirtesMessageInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forward_favoirtes_message_info, null, false, bindingComponent);
    }

    public static ActivityForwardFavoirtesMessageInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForwardFavoirtesMessageInfoBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the cast expects the binding made for this layout
        // id.
        return (ActivityForwardFavoirtesMessageInfoBinding)bind(bindingComponent, view, R.layout.activity_forward_favoirtes_message_info);
    }
}
