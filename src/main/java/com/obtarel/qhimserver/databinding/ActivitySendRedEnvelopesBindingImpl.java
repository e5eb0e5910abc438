/*
 * Concrete binding for the send-red-envelopes layout. It finds five views, keeps one click
 * listener for the Button and forwards each click to whatever SendRedenvelopesClickPorxy is
 * current. After construction, mDirtyFlags is changed under synchronized(this): setMyClick sets
 * 0x1 and invalidateAll sets 0x4. executeBindings takes and clears the flags, and it attaches the
 * listener only when 0x4 was set; the constructor's invalidateAll sets that bit for the first
 * pass. setMModel only stores the model, so it starts no rebind.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivitySendRedEnvelopesBindingImpl extends ActivitySendRedEnvelopesBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 4 go to the views with ids; slots 0 and 1 hold the root LinearLayout and the
        // Button, which the constructor reads directly.
        sViewsWithIds.put(R.id.et_money_value, 2);
        sViewsWithIds.put(R.id.et_input_message, 3);
        sViewsWithIds.put(R.id.tv_money_vlaue, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ActivitySendRedEnvelopesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root, the Button and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySendRedEnvelopesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, the one bit executeBindings acts on.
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
        // Example: setVariable(15, proxy) calls setMyClick and returns true. Any id other than 15
        // or 10 returns false, which tells the caller this layout has no such variable.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.social.activity.SendRedenvelopesActivity.SendRedenvelopesClickPorxy) variable);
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
    public void setMyClick(@Nullable com.obtarel.qhimserver.social.activity.SendRedenvelopesActivity.SendRedenvelopesClickPorxy MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // executeBindings does not read bit 0x1, so this rebind leaves the listener alone; the new
        // value is picked up at click time.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel) {
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change made during binding sets fresh
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.social.activity.SendRedenvelopesActivity.SendRedenvelopesClickPorxy myClick = mMyClick;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback48);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // myClick
        com.obtarel.qhimserver.social.activity.SendRedenvelopesActivity.SendRedenvelopesClickPorxy myClick = mMyClick;
        // myClick != null
        boolean myClickJavaLangObjectNull = false;



        // If no click handler is set, a tap does nothing instead of throwing.
        myClickJavaLangObjectNull = (myClick) != (null);
        if (myClickJavaLangObjectNull) {




            myClick.clickPayMethod();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
