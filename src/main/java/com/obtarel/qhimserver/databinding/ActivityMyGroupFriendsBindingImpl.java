/*
 * Connects the views of the my-group-friends layout to a click proxy. Four views get click
 * listeners that all route, by numeric source id, into one switch that calls the matching proxy
 * method. mapBindings finds the views once and they are cached in fields. mDirtyFlags records what
 * needs rebinding, and executeBindings consumes it under the object lock. Only a full invalidation
 * (bit 0x4) attaches the listeners, and each listener reads mMyGroupClick at click time, so
 * swapping the proxy later needs no rebind; the model given to setMModel is stored but no view
 * reads it.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityMyGroupFriendsBindingImpl extends ActivityMyGroupFriendsBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 and 6 are filled by looking views up by resource id; the other slots come from
        // the view tags that the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_create_group_num, 5);
        sViewsWithIds.put(R.id.tv_add_group_num, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // click listeners
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback75;
    // State
    private long mDirtyFlags = -1L;
    public ActivityMyGroupFriendsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of seven slots, indices 0 to 6, so every index in
        // sViewsWithIds and in the casts below must stay under 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyGroupFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; the root instead gets the
        // binding attached by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMyCreateGroupNum.setTag(null);
        this.tvMyJoinGroupNum.setTag(null);
        this.tvMyManageGroupNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 3);
        mCallback77 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 4);
        mCallback74 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, so 0x4 alone means rebind everything; it
                // also replaces the -1 from the field declaration.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 10 are binding variable ids; any other id changes nothing and returns false.
        if (17 == variableId) {
            setMyGroupClick((com.obtarel.qhimserver.addressbook.activity.MyGroupFriendsActivity.MyGroupFriendClickProxy) variable);
        }
        else if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyGroupClick(@Nullable com.obtarel.qhimserver.addressbook.activity.MyGroupFriendsActivity.MyGroupFriendClickProxy MyGroupClick) {
        this.mMyGroupClick = MyGroupClick;
        synchronized(this) {
            // Bit 0x1 marks the proxy as changed, but executeBindings only tests 0x4, so this pass
            // attaches nothing; the new proxy is still used from the next click because the
            // listeners read mMyGroupClick when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel MModel) {
        // Only stores the model: it sets no dirty bit and requests no rebind.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local observable fields nothing is ever registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a flag set by another thread after
        // this point starts a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.addressbook.activity.MyGroupFriendsActivity.MyGroupFriendClickProxy myGroupClick = mMyGroupClick;

        // After setMyGroupClick alone, dirtyFlags is 0x1, and 0x1 & 0x4 is 0, so this block is
        // skipped and the listeners stay as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback74);
            this.tvMyCreateGroupNum.setOnClickListener(mCallback75);
            this.tvMyJoinGroupNum.setOnClickListener(mCallback77);
            this.tvMyManageGroupNum.setOnClickListener(mCallback76);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case reads mMyGroupClick once into a local and does nothing when it is null, so
            // clicks before setMyGroupClick are dropped; id 1 comes from mboundView1 and id 2 from
            // tvMyCreateGroupNum.
            case 1: {
                com.obtarel.qhimserver.addressbook.activity.MyGroupFriendsActivity.MyGroupFriendClickProxy myGroupClick = mMyGroupClick;
                boolean myGroupClickJavaLangObjectNull = false;

                myGroupClickJavaLangObjectNull = (myGroupClick) != (null);
                if (myGroupClickJavaLangObjectNull) {
                    myGroupClick.sendCreateGroupChartClick();
                }
                break;
            }
            case 2: {
                com.obtarel.qhimserver.addressbook.activity.MyGroupFriendsActivity.MyGroupFriendClickProxy myGroupClick = mMyGroupClick;
                boolean myGroupClickJavaLangObjectNull = false;

                myGroupClickJavaLangObjectNull = (myGroupClick) != (null);
                if (myGroupClickJavaLangObjectNull) {
                    myGroupClick.myCreateGroupClick();
                }
                break;
            }
            // Id 3 comes from tvMyManageGroupNum and id 4 from tvMyJoinGroupNum, so those views
            // call myManagerGroupClick and myAddGroupClick.
            case 3: {
                com.obtarel.qhimserver.addressbook.activity.MyGroupFriendsActivity.MyGroupFriendClickProxy myGroupClick = mMyGroupClick;
                boolean myGroupClickJavaLangObjectNull = false;

                myGroupClickJavaLangObjectNull = (myGroupClick) != (null);
                if (myGroupClickJavaLangObjectNull) {
                    myGroupClick.myManagerGroupClick();
                }
                break;
            }
            case 4: {
                com.obtarel.qhimserver.addressbook.activity.MyGroupFriendsActivity.MyGroupFriendClickProxy myGroupClick = mMyGroupClick;
                boolean myGroupClickJavaLangObjectNull = false;

                myGroupClickJavaLangObjectNull = (myGroupClick) != (null);
                if (myGroupClickJavaLangObjectNull) {
                    myGroupClick.myAddGroupClick();
                }
                break;
            }
        }
    }
}
