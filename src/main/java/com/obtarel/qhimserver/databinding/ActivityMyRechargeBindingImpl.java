/*
 * Implements the recharge binding. It maps the RelativeLayout root and five child views, then
 * wires btnConfirm to a single click callback that forwards to the current click proxy. Dirty
 * state lives in one long guarded by the instance lock. Bit 0x4 comes from invalidateAll and is
 * the only bit that installs the listener, and bit 0x2 is set when the click proxy changes.
 * Because the proxy is read at click time, replacing it needs no reinstall of the listener.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public class ActivityMyRechargeBindingImpl extends ActivityMyRechargeBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_view, 2);
        sViewsWithIds.put(R.id.et_money_value, 3);
        sViewsWithIds.put(R.id.tv_yue_vlaue, 4);
        sViewsWithIds.put(R.id.rv_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public ActivityMyRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root at 0, the button at 1 and the four listed ids at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the parent's parameters by id, not by position. For example, et_money_value
        // is put at 3, so bindings[3] becomes etMoneyValue, the second argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 1 is not listed in sViewsWithIds, so the button is found through its view tag
        // during mapping, and here the tag is cleared.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly bit 0x4 makes the next executeBindings attach mCallback35 to the
                // button.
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
        // 10 and 19 are the generated ids of mModel and myRechargeClick
        if (10 == variableId) {
            setMModel((MainMyViewModel) variable);
        }
        else if (19 == variableId) {
            setMyRechargeClick((com.obtarel.qhimserver.my.activity.MyRechargeActivity.MyRechargeClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable MainMyViewModel Model) {
        this.mMModel = Model;
    }
    /**
     * Stores the proxy, then sets bit 0x2, sends change notification 19 and schedules a rebind.
     */
    public void setMyRechargeClick(@Nullable com.obtarel.qhimserver.my.activity.MyRechargeActivity.MyRechargeClickPorxy MyRechargeClick) {
        this.mMyRechargeClick = MyRechargeClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
            // Takes a snapshot of the flags and resets them under the lock, so any change made
            // during the binding pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.my.activity.MyRechargeActivity.MyRechargeClickPorxy myRechargeClick = mMyRechargeClick;
        // Only a full invalidation carries 0x4. A proxy change alone (0x2) leaves the listener
        // already installed in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnConfirm.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myRechargeClick
        com.obtarel.qhimserver.my.activity.MyRechargeActivity.MyRechargeClickPorxy myRechargeClick = mMyRechargeClick;
        // myRechargeClick != null
        boolean myRechargeClickJavaLangObjectNull = false;



        // The field is copied to a local first, so the null check and the call both use the same
        // reference even if the proxy is replaced at the same moment.
        myRechargeClickJavaLangObjectNull = (myRechargeClick) != (null);
        if (myRechargeClickJavaLangObjectNull) {




            myRechargeClick.clickSubmitMoney();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
