/*
 * Completes the collection num binding by mapping nine view ids to slots and handing the matching
 * views to the parent constructor. No expression binds data to these views, so executeBindings
 * only clears mDirtyFlags. invalidateAll sets the single 0x2 bit and requests a rebind, and
 * setMModel just stores the model. The view count and slot numbers here must match both the parent
 * constructor and the array size given to mapBindings.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class FMyCollectionNumBindingImpl extends FMyCollectionNumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 hold the id-bearing views and slot 0 holds the root LinearLayout, which is
        // why mapBindings gets an array size of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pc_view, 1);
        sViewsWithIds.put(R.id.tv_ysc_txt, 2);
        sViewsWithIds.put(R.id.tv_sykj_txt, 3);
        sViewsWithIds.put(R.id.tv_zkj_txt, 4);
        sViewsWithIds.put(R.id.tv_img_video, 5);
        sViewsWithIds.put(R.id.tv_file, 6);
        sViewsWithIds.put(R.id.tv_yuyin, 7);
        sViewsWithIds.put(R.id.tv_wenzi, 8);
        sViewsWithIds.put(R.id.tv_yinyue, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FMyCollectionNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FMyCollectionNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameters, so the slots appear out of
        // order. For example, tv_file was put at 6 above, so bindings[6] becomes tvFile, the
        // second argument; tv_ysc_txt at 2 becomes tvYscTxt, the seventh.
        super(bindingComponent, root, 0
            , (com.obtarel.qhimserver.view.PercentCircle) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass finds
        // exactly one pending bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 10: mModel
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // Stores the model only; it sets no flag and requests no rebind.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag, so hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
