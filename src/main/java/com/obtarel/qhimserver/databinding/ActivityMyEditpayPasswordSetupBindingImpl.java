/*
 * Concrete binding for the edit-pay-password setup screen. The constructor maps the root and two
 * TextViews, wraps sourceIds 1 and 2 in OnClickListener objects, then marks the binding dirty.
 * When a rebind runs, executeBindings attaches the listeners only if the full-invalidation flag
 * 0x4 is set, so they are attached once after construction or invalidateAll. A click reaches
 * _internalCallbackOnClick, which dispatches by sourceId to the current click proxy. mDirtyFlags
 * is the shared state and is read and cleared under the object's lock.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

/**
 * Binds R.layout.activity_my_editpay_password_setup; its click targets call the click proxy.
 */
public class ActivityMyEditpayPasswordSetupBindingImpl extends ActivityMyEditpayPasswordSetupBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    /**
     * Both of these are null because the layout has no included layouts and no views mapped by id,
     * so every bound view is found by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;

    public ActivityMyEditpayPasswordSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 3 slots: the root LinearLayout at index 0 and the two clickable
        // TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMyEditpayPasswordSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no expression observes an Observable, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view loses the tag that located it during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        mCallback89 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        // Without this call the first executeBindings would not see flag 0x4, and the listeners
        // would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the 0x4 branch in executeBindings already
                // covers every binding this layout has.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any flag is set, for example after setMyClick sets 0x1 and before
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 goes to setMyClick, the same id that setMyClick notifies, and id 10 goes to
        // setMModel. Any other id returns false so the caller knows the variable is not part of
        // this layout. A value of the wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.my.activity.MyEditPayPasswordSetupActivity.MySetupClickPorxy) variable);
        }
        else if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyClick(@Nullable com.obtarel.qhimserver.my.activity.MyEditPayPasswordSetupActivity.MySetupClickPorxy MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // Flag 0x1 schedules a rebind, but executeBindings has no branch for it. That causes
            // no problem, because the listeners read mMyClick on every click and so pick up the
            // new proxy anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // This only stores the model, with no dirty flag, no notification and no rebind.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under the same lock, so a flag set by another
            // thread during binding survives until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A later rebind caused only by setMyClick (0x1) skips this branch, which is fine because
        // the listener objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback88);
            this.mboundView2.setOnClickListener(mCallback89);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.obtarel.qhimserver.my.activity.MyEditPayPasswordSetupActivity.MySetupClickPorxy myClick = mMyClick;
                // If no proxy is set, or it was set back to null, the click is dropped. The local
                // copy makes the check and the call use the same proxy even if setMyClick runs at
                // the same moment.
                if ((myClick) != (null)) {
                    myClick.clickRememberPassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.obtarel.qhimserver.my.activity.MyEditPayPasswordSetupActivity.MySetupClickPorxy myClick = mMyClick;
                if ((myClick) != (null)) {
                    // This is reached only from mboundView2, the view carrying sourceId 2.
                    myClick.clickForgotPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 1 (0x2L): mModel
        flag 2 (0x4L): null
    flag mapping end*/
}
