/*
 * Connects the report screen's submit button to the click proxy and tracks pending work as bits in
 * mDirtyFlags: 0x2 marks a new proxy and 0x4 a full invalidation. Setters and invalidateAll set
 * bits and call requestRebind, and executeBindings later takes and clears the bits under the
 * object lock and applies them to the views. The button gets mCallback3 only on a full pass, and a
 * click returns through _internalCallbackOnClick with source id 1, which calls clickSubmitData on
 * whatever proxy is set at that moment. The model variable is stored but sets no bit.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binds R.layout.activity_report_friends; its click targets call the click proxy.
 */
public class ActivityReportFriendsBindingImpl extends ActivityReportFriendsBinding implements com.tencent.qcloud.tim.uikit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are found by id; each value is the slot in the array
        // mapBindings fills, matching the private constructor's casts: 2 is the list, 3 the
        // message text, 4 the input.
        sViewsWithIds.put(R.id.rv_views, 2);
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.et_input_message, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityReportFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root layout, 1 for the submit button, 2 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReportFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button is not in sViewsWithIds; it reaches slot 1 through its binding tag, which is
        // cleared just below.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnSubmit.setTag(null);
        // Records this binding on the root view so a later DataBindingUtil.getBinding or bind on
        // that view returns it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.tencent.qcloud.tim.uikit.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback3 is built, so the first executeBindings can attach it to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value, with the
                // full-invalidation bit alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x2, which executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two ids this layout declares; a value of the wrong type for a
        // known id fails the cast with ClassCastException.
        if (com.tencent.qcloud.tim.uikit.BR.mModel == variableId) {
            setMModel((com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel) variable);
        }
        else if (com.tencent.qcloud.tim.uikit.BR.myClick == variableId) {
            setMyClick((com.tencent.qcloud.tim.uikit.modules.group.info.ReportFriendsActivity.ReportClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel MModel) {
        // Only stores the reference: no bit is set and no rebind is requested, so no view changes.
        this.mMModel = MModel;
    }
    @Override
    public void setMyClick(@Nullable com.tencent.qcloud.tim.uikit.modules.group.info.ReportFriendsActivity.ReportClickPorxy MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // Bit 0x2 alone leaves the listener untouched; the button keeps mCallback3, and the
            // new proxy is used when the next click reads mMyClick.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that myClick changed; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(com.tencent.qcloud.tim.uikit.BR.myClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a setter that runs during
            // binding sets its bit on the fresh mask and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setMyClick only, dirtyFlags is 0x2 and 0x2 & 0x4 is 0, so this is
        // skipped; after invalidateAll it is 0x4 and the listener is set again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tencent.qcloud.tim.uikit.modules.group.info.ReportFriendsActivity.ReportClickPorxy myClick = mMyClick;
                // With no proxy set, a click does nothing; copying the field first means a
                // setMyClick(null) on another thread between the check and the call cannot cause a
                // NullPointerException.
                if ((myClick) != (null)) {
                    myClick.clickSubmitData();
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
