/*
 * Binds the red-envelope details layout and routes a click on an image view that has no id to the
 * click proxy. The constructor maps eight slots, keeps the root and that image view, creates one
 * click callback with source id 1, and calls invalidateAll to set bit 0x4. executeBindings
 * attaches the callback only when 0x4 is set. Because the callback reads mMyClick on each click, a
 * proxy set later by setMyClick is used without reattaching. The model is stored but bound to
 * nothing.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

/**
 * Binds R.layout.activity_red_envelopes_get_details; its click targets call the click proxy.
 */
public class ActivityRedEnvelopesGetDetailsBindingImpl extends ActivityRedEnvelopesGetDetailsBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 come from these ids. Slot 0 is the root, and slot 1, absent from this
        // table, is the image view that receives the click listener.
        sViewsWithIds.put(R.id.iv_send_user_log, 2);
        sViewsWithIds.put(R.id.tv_send_user_name, 3);
        sViewsWithIds.put(R.id.tv_red_envelopes_msg, 4);
        sViewsWithIds.put(R.id.tv_red_envelope_number, 5);
        sViewsWithIds.put(R.id.tv_red_envelope_count, 6);
        sViewsWithIds.put(R.id.rv_view_info, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback96;

    public ActivityRedEnvelopesGetDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the image view and the six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRedEnvelopesGetDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit that makes executeBindings attach the listener; 0x1 and
                // 0x2 are the variables' bits.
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
        // Id 10 sets the model and 15 the click proxy; any other id returns false.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.social.model.ScialSearchViewModel) variable);
        }
        else if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.social.activity.RedenvelopeGetDetailsActivity.RedenvelopeGetDetailsClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel) {
        // Only stored: no flag and no rebind, since no view reads the model.
        this.mMModel = MModel;
    }
    @Override
    public void setMyClick(@Nullable com.obtarel.qhimserver.social.activity.RedenvelopeGetDetailsActivity.RedenvelopeGetDetailsClickPorxy MyClick) {
        this.mMyClick = MyClick;
        // Sets bit 0x2 and requests a rebind, but executeBindings only reacts to 0x4. For example,
        // flags 0 become 0x2, and 0x2 & 0x4 is 0, so the listener is left as it was. The new proxy
        // still takes effect because the click handler reads the field when clicked.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers registered for property 15 see the new proxy.
        notifyPropertyChanged(15);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // True on construction and after invalidateAll; a later setMyClick alone never reaches
        // this branch.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback96);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each OnClickListener built with a source id lands here; id 1 belongs to the image view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.obtarel.qhimserver.social.activity.RedenvelopeGetDetailsActivity.RedenvelopeGetDetailsClickPorxy myClick = mMyClick;
                // With no proxy set, the click is ignored instead of throwing.
                if ((myClick) != (null)) {
                    myClick.clickBlack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): myClick
        flag 2 (0x4L): null
    flag mapping end*/
}
