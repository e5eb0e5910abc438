/*
 * Concrete binding for the friend-info layout. The constructor maps sixteen slots (the root
 * LinearLayout plus fifteen views with ids), hands them to the abstract parent and clears the
 * root's tag. It binds no expressions and tracks no observables: setMModel only stores the model,
 * onFieldChange ignores every change, and executeBindings just clears mDirtyFlags, so a rebind
 * changes no view. The flags matter only for hasPendingBindings, which stays true until the first
 * binding pass.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityShowFriendInfoBindingImpl extends ActivityShowFriendInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 15 go to the views with ids; slot 0 is the root LinearLayout, which the
        // constructor reads directly.
        sViewsWithIds.put(R.id.iv_user_log, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_user_nc, 3);
        sViewsWithIds.put(R.id.rl_beizhu, 4);
        sViewsWithIds.put(R.id.tv_beizhu, 5);
        sViewsWithIds.put(R.id.tv_fenxiangmingpian, 6);
        sViewsWithIds.put(R.id.rl_xiaoxitongzhi, 7);
        sViewsWithIds.put(R.id.tv_xxtz_txt, 8);
        sViewsWithIds.put(R.id.iv_message_state, 9);
        sViewsWithIds.put(R.id.tv_liaotianjilu, 10);
        sViewsWithIds.put(R.id.tv_liaotianwenjian, 11);
        sViewsWithIds.put(R.id.rl_laiyuan, 12);
        sViewsWithIds.put(R.id.tv_laiyuan, 13);
        sViewsWithIds.put(R.id.tv_laiyuan_txt, 14);
        sViewsWithIds.put(R.id.btn_sendmessage, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityShowFriendInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus the fifteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityShowFriendInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. The casts follow the parent constructor's parameter
        // order; for example, slot 15 is btnSendmessage and slot 1 is ivUserLog.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // setMModel sets no bit, so after construction only invalidateAll makes a rebind
                // pending.
                mDirtyFlags = 0x2L;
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
        // Only variable id 10 is accepted, and it is stored without a rebind; any other id returns
        // false.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.social.model.ScialSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel) {
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
