/*
 * Implements the search-method setup binding. It maps a LinearLayout root and five switches out of
 * the inflated layout and keeps one dirty-flag word under the instance lock. No view attribute
 * depends on either variable, so the setters only store values and executeBindings just clears the
 * flags.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public class ActivityMySearchMyMethodSetupBindingImpl extends ActivityMySearchMyMethodSetupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sw_img_sjh, 1);
        sViewsWithIds.put(R.id.sw_img_id, 2);
        sViewsWithIds.put(R.id.sw_img_ql, 3);
        sViewsWithIds.put(R.id.sw_img_wdewm, 4);
        sViewsWithIds.put(R.id.sw_img_mp, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMySearchMyMethodSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root at slot 0 plus the five ids at slots 1 to 5 make six slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMySearchMyMethodSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is matched to the parent's parameters by id. For example, sw_img_sjh is put at
        // 1, so bindings[1] becomes swImgSjh, the fourth argument.
        super(bindingComponent, root, 0
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[2]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[5]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[3]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[1]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 0x4 and schedules the first
                // binding pass.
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
        // 15 and 10 are the generated ids of myClick and mModel
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.my.activity.MySearchMyMethodSetupActivity.MySetupClickPorxy) variable);
        }
        else if (10 == variableId) {
            setMModel((MainMyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Both setters only record their value. They set no dirty bit and trigger no rebind.
     */
    public void setMyClick(@Nullable com.obtarel.qhimserver.my.activity.MySearchMyMethodSetupActivity.MySetupClickPorxy MyClick) {
        this.mMyClick = MyClick;
    }
    public void setMModel(@Nullable MainMyViewModel Model) {
        this.mMModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this runs, hasPendingBindings reports false until invalidateAll sets a bit
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
