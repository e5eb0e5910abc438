/*
 * Implements the chart-files binding by finding its tab layout and pager in a three-slot view
 * array and storing the model. No field is observed, and executeBindings only resets the dirty
 * mask. Bindings are therefore pending only between construction or invalidateAll and the next
 * execution.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityChartFilesDataBindingImpl extends ActivityChartFilesDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, and the two listed ids fill slots 1 and 2, matching the
        // count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.m_tablayout, 1);
        sViewsWithIds.put(R.id.m_viewpager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityChartFilesDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChartFilesDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means there is nothing to observe, and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.obtarel.qhimserver.view.MyViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; it just marks the binding as pending.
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
        // Only id 9 is accepted; any other id returns false, and a non-ChartFilesDataModel value
        // throws ClassCastException.
        if (9 == variableId) {
            setMMode((com.obtarel.qhimserver.social.model.ChartFilesDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMMode(@Nullable com.obtarel.qhimserver.social.model.ChartFilesDataModel MMode) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mMMode = MMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the mask is all this pass does.
            mDirtyFlags = 0;
        }
    }
}
