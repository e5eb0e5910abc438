/*
 * Connects the red-envelope details layout's views to a click handler and a model. The constructor
 * maps the inflated view tree into an eight-slot array, fills the base-class view fields and
 * schedules a first bind. That bind's executeBindings attaches one shared click listener to the
 * image view in slot 1. A click on that view reaches _internalCallbackOnClick, which calls
 * clickBlack on whichever handler is set at that moment. The setters and the bind pass share the
 * mDirtyFlags bits, which every method here reads or writes only under the object's lock.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.generated.callback.OnClickListener;

public class ActivityRedEnvelopesGetDetailsBindingImpl extends ActivityRedEnvelopesGetDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;

    public ActivityRedEnvelopesGetDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The base-class arguments follow the base constructor's parameter order, not slot order, so
     * slot 2 goes first and slot 7 second. Reordering the casts would put a view in the wrong
     * field or throw ClassCastException.
     */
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
        // Slot 0 is the root itself, so this must come after its tag is cleared above; it tags the
        // root with this binding so the library can find the binding from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4, the only bit executeBindings tests, so a full rebind
     * attaches the click listener again. requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.myClick == variableId) {
            setMyClick((com.tencent.qcloud.tim.uikit.modules.group.info.GroupRedenvelopeGetDetailsActivity.RedenvelopeGetDetailsClickPorxy) variable);
        } else if (BR.mModel == variableId) {
            setMModel((com.tencent.qcloud.tim.uikit.modules.group.model.GroupFriendsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 and asks for a rebind, but executeBindings acts only on 0x4, so flags of 0x1
     * leave the listener as it is. The new handler still takes effect because the click callback
     * reads mMyClick at click time.
     */
    @Override
    public void setMyClick(@Nullable com.tencent.qcloud.tim.uikit.modules.group.info.GroupRedenvelopeGetDetailsActivity.RedenvelopeGetDetailsClickPorxy MyClick) {
        this.mMyClick = MyClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myClick);
        super.requestRebind();
    }

    @Override
    public void setMModel(@Nullable com.tencent.qcloud.tim.uikit.modules.group.model.GroupFriendsViewModel Model) {
        this.mMModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so bits a setter raises during this pass are
     * kept for the next pass. With 0x4, as after construction or invalidateAll, the listener is
     * set; with 0x1 alone nothing changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qcloud.tim.uikit.modules.group.info.GroupRedenvelopeGetDetailsActivity.RedenvelopeGetDetailsClickPorxy myClick = mMyClick;
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    /**
     * Reads mMyClick once into a local, so the null check and the call use the same reference even
     * if the field is replaced meanwhile. With no handler set, the click does nothing. sourceId is
     * not checked because this class creates only callback 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myClick
        com.tencent.qcloud.tim.uikit.modules.group.info.GroupRedenvelopeGetDetailsActivity.RedenvelopeGetDetailsClickPorxy myClick = mMyClick;
        // myClick != null
        boolean myClickJavaLangObjectNull = false;



        myClickJavaLangObjectNull = (myClick) != (null);
        if (myClickJavaLangObjectNull) {


            myClick.clickBlack();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 1 (0x2L): mModel
        flag 2 (0x4L): null
    flag mapping end*/
}
