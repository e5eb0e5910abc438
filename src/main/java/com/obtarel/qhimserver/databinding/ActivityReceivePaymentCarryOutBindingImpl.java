/*
 * Binds the receive-payment completion layout: four text views found by id plus the root
 * LinearLayout. The constructor maps five slots, passes the text views up to the parent, tags the
 * root and calls invalidateAll. Afterwards setVariable accepts the model and the click proxy, and
 * both are merely stored. The flag word only carries the full-refresh bit 0x4, and executeBindings
 * clears it without touching any view.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

/**
 * Binds R.layout.activity_receive_payment_carry_out. The layout has no binding expressions.
 */
public class ActivityReceivePaymentCarryOutBindingImpl extends ActivityReceivePaymentCarryOutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot: slot 1 is tv_title, 2 tv_money_vlaue, 3 tv_time and 4
        // tv_shoukuan_time, with slot 0 the root; hence the array size of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_money_vlaue, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_shoukuan_time, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReceivePaymentCarryOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReceivePaymentCarryOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 2, 4, 3, 1, not slot order. All four are TextView, so a
        // mismatch here or in the ids above would hand a view to the wrong parameter without any
        // cast failure.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 and 0x2 belong to the two variables; a full refresh sets 0x4 alone.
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
        // Id 10 takes the model and id 15 the click proxy; an object of the wrong type throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.social.model.ScialSearchViewModel) variable);
        }
        else if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.social.activity.ReceivePaymentCarryOutActivity.ReceivePaymentCarryOutClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Neither setter marks a flag or requests a rebind, because no view reads these variables.
     */
    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel) {
        this.mMModel = MModel;
    }
    @Override
    public void setMyClick(@Nullable com.obtarel.qhimserver.social.activity.ReceivePaymentCarryOutActivity.ReceivePaymentCarryOutClickPorxy MyClick) {
        this.mMyClick = MyClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under one lock keeps a concurrent invalidateAll from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): myClick
        flag 2 (0x4L): null
    flag mapping end*/
}
