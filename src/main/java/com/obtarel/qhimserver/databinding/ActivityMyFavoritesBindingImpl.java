/*
 * Concrete favorites binding. The constructor maps three views: the root LinearLayout at index 0,
 * and the tab strip and pager at 1 and 2, which are found by resource id. It hands those two views
 * to the base class and requests an initial rebind. The mMode variable is stored but bound to
 * nothing, so executeBindings only clears the dirty flags and the rebind cycle never touches a
 * view.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

/**
 * Binds R.layout.activity_my_favorites. The layout has no binding expressions.
 */
public class ActivityMyFavoritesBindingImpl extends ActivityMyFavoritesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values here are slots in the bindings array and are found by view id rather than
        // binding tag, so m_tablayout lands at bindings[1] and m_viewpager at bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_tablayout, 1);
        sViewsWithIds.put(R.id.m_viewpager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the tagged root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMyFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.obtarel.qhimserver.view.MyViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found by its tag during mapping, and the tag is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and with no expressions in the layout it only
                // marks a rebind as pending.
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
        // Id 9 goes to setMMode, and any other id returns false.
        if (9 == variableId) {
            setMMode((com.obtarel.qhimserver.my.model.MyFavoritesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMode(@Nullable com.obtarel.qhimserver.my.model.MyFavoritesModel MMode) {
        // There is no flag, notification or rebind here, since no view reads the model.
        this.mMMode = MMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, but no branch follows because
            // nothing is bound. This keeps hasPendingBindings false after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMode
        flag 1 (0x2L): null
    flag mapping end*/
}
