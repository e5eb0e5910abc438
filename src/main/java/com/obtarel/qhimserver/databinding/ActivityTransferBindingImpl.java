/*
 * Concrete binding for the transfer layout. The constructor maps four views, keeps the root and a
 * Button itself, and creates one click callback that routes back into _internalCallbackOnClick.
 * executeBindings installs that callback on the Button only when the full-invalidation bit is set.
 * The click handler reads the current click proxy at the moment of the click, so a proxy passed to
 * setMyClick takes effect without reinstalling the listener; the model is stored but drives
 * nothing.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityTransferBindingImpl extends ActivityTransferBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: root 0, Button 1, EditText 2, TextView 3; the Button is not listed here because
        // it has no id of interest, so mapBindings locates it through its binding tag in the
        // layout.
        sViewsWithIds.put(R.id.et_money_value, 2);
        sViewsWithIds.put(R.id.tv_money_dot_vlaue, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final View.OnClickListener mCallback9;

    public ActivityTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array for those four slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        // Clears the Button's binding tag once mapping has read it, as for the root above.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        // Must follow the callback's creation, because the rebind it schedules installs mCallback9
        // on the Button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate everything; bit 0x1 is the one setMyClick raises.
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
        // Id 15 selects the click proxy and id 10 the model; any other id returns false, and a
        // wrong type fails its cast.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.social.activity.TransferActivity.TransferClickPorxy) variable);
        }
        else if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.social.model.ScialSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyClick(@Nullable com.obtarel.qhimserver.social.activity.TransferActivity.TransferClickPorxy MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // Raises bit 0x1 under the lock so it cannot be lost to a concurrent executeBindings
            // that is resetting the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 15 changed, then schedules a rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel) {
        // Stores the model only; no bit is set and no rebind requested.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step, so bits set by a setter after this
            // point stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.social.activity.TransferActivity.TransferClickPorxy myClick = mMyClick;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x4 is nonzero, so the
        // listener is installed; after only setMyClick the flags are 0x1, and 0x1 & 0x4 is 0, so
        // the Button keeps its existing listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time rather than a copy taken during binding, so the newest
        // proxy always receives the click.
        com.obtarel.qhimserver.social.activity.TransferActivity.TransferClickPorxy myClick = mMyClick;
        // myClick != null
        boolean myClickJavaLangObjectNull = false;



        // A click before any proxy is set, or after it is set to null, does nothing instead of
        // throwing.
        myClickJavaLangObjectNull = (myClick) != (null);
        if (myClickJavaLangObjectNull) {




            myClick.clickTransferment();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
