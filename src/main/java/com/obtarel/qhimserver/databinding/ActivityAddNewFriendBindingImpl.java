/*
 * Concrete binding for activity_add_new_friend. Because no view expression reads the model, the
 * only real work is locating the four views. setMModel just stores the reference, onFieldChange
 * always returns false, and executeBindings only clears the pending flags.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityAddNewFriendBindingImpl extends ActivityAddNewFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0. The other three views take slots 1 to 3 by their ids.
        sViewsWithIds.put(R.id.ll_search_view, 1);
        sViewsWithIds.put(R.id.refresh_empty, 2);
        sViewsWithIds.put(R.id.new_friend_recycler_views, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddNewFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and the three views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddNewFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is bound.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit (0x2) and schedules a pass, which only clears the
                // flags.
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
        // 10 is the id of the mModel variable. Any other id returns false.
        boolean variableSet = true;
        // 10: id of the mModel variable
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel MModel) {
        // No dirty bit is set and no rebind is requested, because no view depends on the model.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all a pass does, after which hasPendingBindings
            // reports false.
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
