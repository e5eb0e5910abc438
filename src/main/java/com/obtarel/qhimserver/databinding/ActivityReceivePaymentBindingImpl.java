/*
 * Binds the receive-payment layout so that tapping its button at slot 1 calls clickReceivePayment
 * on the handler stored by setMyClick. The constructor creates one OnClickListener wrapper with
 * source id 1, and executeBindings attaches it to the button on the first pass. The wrapper calls
 * back into _internalCallbackOnClick, which reads mMyClick at click time. Because the handler is
 * looked up on each click, replacing it needs no new listener. The model slot is stored without
 * any view reading it.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.generated.callback.OnClickListener;

public class ActivityReceivePaymentBindingImpl extends ActivityReceivePaymentBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two text views are found by id; the root and the button take slots 0 and 1
        // through their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.tv_money_vlaue, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;

    public ActivityReceivePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the button and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityReceivePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        // mCallback27 must exist before this call, because the pass it schedules attaches that
        // callback to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the setup pass, the only flag executeBindings acts on.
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
        // Id 15 selects the click handler and id 10 the model; any other id returns false.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.social.activity.ReceivePaymentActivity.ReceivePaymentClickPorxy) variable);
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
    public void setMyClick(@Nullable com.obtarel.qhimserver.social.activity.ReceivePaymentActivity.ReceivePaymentClickPorxy MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // Sets the myClick bit and schedules a pass, but the pass only acts on 0x4; the new
            // handler still applies because the click callback reads mMyClick when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel) {
        // Only stores the model; no flag is set and no rebind is requested, as no view in this
        // layout reads it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.social.activity.ReceivePaymentActivity.ReceivePaymentClickPorxy myClick = mMyClick;
        // The listener is attached once, on the setup pass, and later passes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback27);
        }
    }
    // Listeners to ui
    private final OnClickListener mCallback27;


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 1 (0x2L): mModel
        flag 2 (0x4L): null
    flag mapping end*/

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myClick
        com.obtarel.qhimserver.social.activity.ReceivePaymentActivity.ReceivePaymentClickPorxy myClick = mMyClick;
        // myClick != null
        boolean myClickJavaLangObjectNull = false;



        // The handler is copied to a local and null-checked, so a tap while no handler is set does
        // nothing; sourceId is not checked because this binding creates only the one callback,
        // with id 1.
        myClickJavaLangObjectNull = (myClick) != (null);
        if (myClickJavaLangObjectNull) {


            myClick.clickReceivePayment();
        }
    }
}
