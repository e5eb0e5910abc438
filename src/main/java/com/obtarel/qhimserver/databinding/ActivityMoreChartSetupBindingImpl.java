/*
 * Binds the activity_more_chart_setup layout: three TextViews in a LinearLayout root get click
 * listeners, and the parent's fields receive a Button, a RelativeLayout and two SwitchButtons
 * found by id. A full refresh, bit 0x4 from invalidateAll, makes executeBindings attach the
 * listeners. Each click passes a source id to _internalCallbackOnClick, which calls clickChartBg,
 * clickReport or clickCleanChartMessage on the MoreSetupClickPorxy held at that moment. The
 * ScialSearchViewModel is stored for its getter and sets no view value.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityMoreChartSetupBindingImpl extends ActivityMoreChartSetupBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 4 to 7; slots 0 to 3 are the root and the three TextViews, so bindings
        // needs 8 slots.
        sViewsWithIds.put(R.id.sw_img_zhiding, 4);
        sViewsWithIds.put(R.id.rl_hmd, 5);
        sViewsWithIds.put(R.id.sw_img_jrhmd, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1; a click runs clickChartBg through mCallback55, source id 1.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slot 2; a click runs clickReport through mCallback56, source id 2.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3; a click runs clickCleanChartMessage through mCallback57, source id 3.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback55;

    public ActivityMoreChartSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMoreChartSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because no field of either variable is watched; the view arguments
        // must stay in the parent constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[6]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        // Field names and source ids do not follow the same order; the id passed here is what
        // _internalCallbackOnClick switches on.
        mCallback57 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 3);
        mCallback55 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only bit executeBindings tests.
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
        // Id 15 goes to setMyClick and 10 to setMModel; any other id returns false.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.social.activity.MoreChartSetupActivity.MoreSetupClickPorxy) variable);
        }
        else if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.social.model.ScialSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyClick(@Nullable com.obtarel.qhimserver.social.activity.MoreChartSetupActivity.MoreSetupClickPorxy MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // Bit 0x1 requests a pass, but executeBindings tests only 0x4, so that pass just
            // clears flags; clicks pick up the new proxy by reading mMyClick when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setMModel(@Nullable com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel) {
        // Stored for getMModel only, with no flag set and no rebind.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter called during the pass starts
            // a new pending pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.social.activity.MoreChartSetupActivity.MoreSetupClickPorxy myClick = mMyClick;

        // Listeners are attached only during a full refresh and stay attached after it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback55);
            this.mboundView2.setOnClickListener(mCallback56);
            this.mboundView3.setOnClickListener(mCallback57);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // In each case, a click while no proxy is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // myClick
                com.obtarel.qhimserver.social.activity.MoreChartSetupActivity.MoreSetupClickPorxy myClick = mMyClick;
                // myClick != null
                boolean myClickJavaLangObjectNull = false;



                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {




                    myClick.clickChartBg();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // myClick
                com.obtarel.qhimserver.social.activity.MoreChartSetupActivity.MoreSetupClickPorxy myClick = mMyClick;
                // myClick != null
                boolean myClickJavaLangObjectNull = false;



                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {




                    myClick.clickReport();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // myClick
                com.obtarel.qhimserver.social.activity.MoreChartSetupActivity.MoreSetupClickPorxy myClick = mMyClick;
                // myClick != null
                boolean myClickJavaLangObjectNull = false;



                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {




                    myClick.clickCleanChartMessage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 2 (0x4L): null
    flag mapping end*/
}
