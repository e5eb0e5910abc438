/*
 * Binds the activity_main layout, a RelativeLayout root holding a NoViewPager, a TabButtonGroup
 * with four TabButtons and two ImageViews, to the parent's view fields without setting any view
 * values. The MainActivityClickProxy and MainActivityViewModel setters only store references,
 * onFieldChange has no observed slots, and executeBindings only clears pending flags.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each child view is found by id here; the root takes slot 0, so bindings has 9 slots.
        sViewsWithIds.put(R.id.main_user_viewpager, 1);
        sViewsWithIds.put(R.id.main_user_tab_group, 2);
        sViewsWithIds.put(R.id.tab_btn_shejiao, 3);
        sViewsWithIds.put(R.id.tab_btn_tongxunlu, 4);
        sViewsWithIds.put(R.id.tab_btn_pengyouquan, 5);
        sViewsWithIds.put(R.id.tab_btn_grezhongxin, 6);
        sViewsWithIds.put(R.id.iv_red_log, 7);
        sViewsWithIds.put(R.id.iv_wheat_log, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable field slots; the view arguments follow the parent constructor's order, so
        // each index and cast must stay aligned with sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.obtarel.common_library.view.custom.TabButtonGroup) bindings[2]
            , (com.obtarel.common_library.view.custom.NoViewPager) bindings[1]
            , (com.obtarel.common_library.view.custom.TabButton) bindings[6]
            , (com.obtarel.common_library.view.custom.TabButton) bindings[5]
            , (com.obtarel.common_library.view.custom.TabButton) bindings[3]
            , (com.obtarel.common_library.view.custom.TabButton) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 over the all-ones initial flags, leaving one pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 11 goes to setMainClick and 13 to setMainModel; any other id returns false.
        if (11 == variableId) {
            setMainClick((com.obtarel.qhimserver.home.activity.MainActivity.MainActivityClickProxy) variable);
        }
        else if (13 == variableId) {
            setMainModel((com.obtarel.qhimserver.home.model.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the proxy with no dirty bit, no notifyPropertyChanged and no rebind, since no view
     * here takes a value from it; getMainClick returns it.
     */
    public void setMainClick(@Nullable com.obtarel.qhimserver.home.activity.MainActivity.MainActivityClickProxy MainClick) {
        this.mMainClick = MainClick;
    }
    public void setMainModel(@Nullable com.obtarel.qhimserver.home.model.MainActivityViewModel MainModel) {
        this.mMainModel = MainModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes a value, so a pass only zeroes the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): null
    flag mapping end*/
}
