/*
 * Connects the login-device layout, a LinearLayout root holding one RecyclerView, to its binding
 * object. The public constructor maps the inflated tree into a two-slot array, then the private
 * one passes the RecyclerView to the superclass and asks for a first bind. setVariable routes two
 * variable ids to setters that only store the reference. executeBindings writes nothing to the
 * views and only clears the dirty flags, so hasPendingBindings turns false after the first pass
 * and stays false until invalidateAll runs again.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityLoginDeviceBindingImpl extends ActivityLoginDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rv_view takes slot 1 of the bindings array and the root takes slot 0, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.rv_view, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLoginDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is ever registered, so onFieldChange has
        // nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2; executeBindings tests no flag, so the value just marks a pass
                // as pending.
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
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else if (22 == variableId) {
            setMyclick((com.obtarel.qhimserver.my.activity.LoginDeviceActivity.LoginDeviceClickPorxy) variable);
        }
        else {
            // Any other id is reported back as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel Model) {
        // Stores the reference only, with no dirty flag or rebind, because executeBindings reads
        // neither variable.
        this.mMModel = Model;
    }
    @Override
    public void setMyclick(@Nullable com.obtarel.qhimserver.my.activity.LoginDeviceActivity.LoginDeviceClickPorxy Myclick) {
        this.mMyclick = Myclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): myclick
        flag 2 (0x4L): null
    flag mapping end*/
}
