/*
 * Concrete binding for the chart setup layout. At construction it maps the inflated views into an
 * indexed array, keeps the root LinearLayout and one TextView, and creates a single click callback
 * that routes back into this object. A full invalidation sets dirty bit 0x4, and executeBindings
 * attaches the callback to the TextView only when that bit is set. The click proxy is read from
 * its field when a click happens, so a click before a proxy is set, or after it is set to null,
 * does nothing. Setters and executeBindings share the dirty-flag word, and they guard it by
 * synchronizing on this.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityMyChartSetupBindingImpl extends ActivityMyChartSetupBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings builds. Slots 0 and 1 are filled
        // from views found by their binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sw_img_privacy_chart, 2);
        sViewsWithIds.put(R.id.sw_img_grup_chart, 3);
        sViewsWithIds.put(R.id.sw_audio_privacy_chart, 4);
        sViewsWithIds.put(R.id.sw_audio_grup_chart, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback23;

    public ActivityMyChartSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, covering slots 0 through 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyChartSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable is tracked and onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[5]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[4]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[3]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Views found by binding tag have the tag cleared once their reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value, so only the full-invalidation bit 0x4 is
                // set, not the variable bit 0x1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 goes to setMyClick and id 10 to setMModel. Any other id returns false.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.my.activity.MyChartSetupActivity.MySetupClickPorxy) variable);
        }
        else if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyClick(@Nullable com.obtarel.qhimserver.my.activity.MyChartSetupActivity.MySetupClickPorxy MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings never checks it. The listener does not need
            // to be attached again, because the callback reads mMyClick at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // Only stores the model. executeBindings never reads it, so no dirty bit is set and no
        // rebind is requested.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter running at the same time then
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.my.activity.MyChartSetupActivity.MySetupClickPorxy myClick = mMyClick;
        // Example: right after construction dirtyFlags is 0x4, so the listener is attached. A
        // later setMyClick leaves only 0x1, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myClick != null
        boolean myClickJavaLangObjectNull = false;
        // myClick
        com.obtarel.qhimserver.my.activity.MyChartSetupActivity.MySetupClickPorxy myClick = mMyClick;



        // sourceId is not checked, because the only callback here carries id 1. The field is
        // copied to a local once, so the null check and the call use the same reference.
        myClickJavaLangObjectNull = (myClick) != (null);
        if (myClickJavaLangObjectNull) {



            myClick.clickChartBg();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
    flag mapping end*/
}
