/*
 * Wires the views of R.layout.f_my_collection_space into FMyCollectionSpaceBinding and keeps its
 * dirty flags. mapBindings fills ten slots: the root in slot 0, a PercentCircle in slot 1 and
 * eight TextViews in slots 2 to 9. The constructor passes these up in the base constructor's
 * order, then marks the binding dirty and schedules a pass. setVariable takes one variable id,
 * casts the value to MainMyViewModel and stores it through setMModel. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this object, and
 * executeBindings only consumes and clears the flags.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

/**
 * Binds R.layout.f_my_collection_space. The layout has no binding expressions.
 */
public class FMyCollectionSpaceBindingImpl extends FMyCollectionSpaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot is the number given here; the size 10 passed to mapBindings is one more
        // than the highest slot, 9.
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

    public FMyCollectionSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FMyCollectionSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the PercentCircle from slot 1, the TextViews follow the alphabetical order of
        // their ids (tv_file, tv_img_video, tv_sykj_txt, tv_wenzi, tv_yinyue, tv_ysc_txt,
        // tv_yuyin, tv_zkj_txt), giving slots 6, 5, 3, 8, 9, 2, 7 and 4. A changed slot above
        // needs the matching index changed here.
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
        // Clears the root's plain tag once mapBindings has found the views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 in place of the all-ones starting value and requests the first
        // rebind.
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
        // Id 10 is the only one handled; other ids return false. A value under id 10 that is not a
        // MainMyViewModel throws a ClassCastException.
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
        // Assigns the model only: no flag is set and no rebind is requested.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no field-change callback is expected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one synchronized block keeps an invalidateAll that runs
            // afterwards from being wiped. A second call sees 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): null
    flag mapping end*/
}
