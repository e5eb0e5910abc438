/*
 * Concrete binding for f_main_live_fragment. mapBindings fills a three-slot array with the root
 * LinearLayout and two id'd views, and the constructor passes slots 1 and 2 to the parent.
 * executeBindings reads neither variable and only clears mDirtyFlags, so both setters just store
 * their argument. The dirty bits still report pending work between invalidateAll and the next
 * rebind.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class FMainLiveFragmentBindingImpl extends FMainLiveFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_yyf, 1);
        sViewsWithIds.put(R.id.refresh_empty, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FMainLiveFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FMainLiveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange is never given a change to act on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has located it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the third bit in the map below, after the two variable bits, and it
                // replaces whatever bits were set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x4 left by the constructor, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: id of the "liveClick" variable, 12: id of the "mainLiveModel" variable
        if (4 == variableId) {
            // A value of another type fails this cast with ClassCastException before the field
            // changes.
            setLiveClick((com.obtarel.qhimserver.home.fragment.MainLiveTabFragment.MyLiveClickPorxy) variable);
        }
        else if (12 == variableId) {
            setMainLiveModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else {
            // An id matching neither variable changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveClick(@Nullable com.obtarel.qhimserver.home.fragment.MainLiveTabFragment.MyLiveClickPorxy LiveClick) {
        // Stores only; no dirty bit is raised and no property change is notified.
        this.mLiveClick = LiveClick;
    }
    public void setMainLiveModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MainLiveModel) {
        // Stores only, like setLiveClick.
        this.mMainLiveModel = MainLiveModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveClick
        flag 1 (0x2L): mainLiveModel
        flag 2 (0x4L): null
    flag mapping end*/
}
