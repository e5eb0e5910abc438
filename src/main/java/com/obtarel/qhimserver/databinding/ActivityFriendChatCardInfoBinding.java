/*
 * Declares the friend chat card layout's view handles and its ScialSearchViewModel slot, with
 * static factories that inflate or bind that layout. Each factory without a component argument
 * fills in DataBindingUtil's default component and calls the matching deprecated overload. The
 * inflate overloads end in inflateInternal with R.layout.activity_friend_chat_card_info, and bind
 * ends in the base class's bind. A subclass supplies setMModel and passes the resolved views to
 * the protected constructor.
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

public abstract class ActivityFriendChatCardInfoBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so it keeps the view found
     * for its id for the binding's lifetime.
     */
    @NonNull
    public final android.widget.Button btnAddBuddy;
    @NonNull
    public final android.widget.ImageView ivUserLog;
    @NonNull
    public final android.widget.TextView tvGxqm;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvUserid;

    @Bindable
    protected ScialSearchViewModel mMModel;

    /**
     * _localFieldCount is how many observable fields the subclass may register. The view arguments
     * arrive already cast from the mapped bindings array.
     */
    protected ActivityFriendChatCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.Button btnAddBuddy
        ,android.widget.ImageView ivUserLog
        ,android.widget.TextView tvGxqm
        ,android.widget.TextView tvUserName
        ,android.widget.TextView tvUserid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
this.btnAddBuddy = btnAddBuddy;
this.ivUserLog = ivUserLog;
this.tvGxqm = tvGxqm;
this.tvUserName = tvUserName;
this.tvUserid = tvUserid;
    }

    public abstract void setMModel(@Nullable ScialSearchViewModel MModel);
    @Nullable
    public ScialSearchViewModel getMModel() {
        return mMModel;
    }

    @NonNull
    public static ActivityFriendChatCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendChatCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFriendChatCardInfoBinding>inflateInternal(inflater, R.layout.activity_friend_chat_card_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFriendChatCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, since the delegate passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendChatCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFriendChatCardInfoBinding>inflateInternal(inflater, R.layout.activity_friend_chat_card_info, null, false, component);
    }
    /**
     * Binds a view that is already inflated; the cast expects a view of
     * activity_friend_chat_card_info.
     */
    public static ActivityFriendChatCardInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFriendChatCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFriendChatCardInfoBinding)bind(component, view, R.layout.activity_friend_chat_card_info);
    }
}
