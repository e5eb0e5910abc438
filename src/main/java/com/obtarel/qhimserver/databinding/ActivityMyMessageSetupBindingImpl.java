/*
 * Wires the message setup screen. The constructor resolves twelve views, hands nine of them to
 * ActivityMyMessageSetupBinding, keeps the root and two clickable rows, and then invalidateAll
 * schedules executeBindings to attach one listener to each row. A tap routes the listener's number
 * into _internalCallbackOnClick, which calls clickStartTime or clickEndTime on the handler
 * mMyClick holds at that moment. mDirtyFlags, guarded by this, links the setters, invalidateAll
 * and executeBindings.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityMyMessageSetupBindingImpl extends ActivityMyMessageSetupBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ID'd views occupy indices 3 to 11 of the bindings array, while indices 0 to 2 are the
        // root and the two rows bound here.
        sViewsWithIds.put(R.id.sw_img_jsxxx, 3);
        sViewsWithIds.put(R.id.sw_img_yynssts, 4);
        sViewsWithIds.put(R.id.sw_img_yynzdts, 5);
        sViewsWithIds.put(R.id.sw_img_jsz, 6);
        sViewsWithIds.put(R.id.sw_img_yyspmdr, 7);
        sViewsWithIds.put(R.id.tv_start_time, 8);
        sViewsWithIds.put(R.id.iv_start_next, 9);
        sViewsWithIds.put(R.id.tv_end_time, 10);
        sViewsWithIds.put(R.id.iv_end_next, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityMyMessageSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is one more than the highest index, 11, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMyMessageSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not array order: ivEndNext is
        // bindings[11] and ivStartNext is bindings[9]. Moving an index in sViewsWithIds needs a
        // matching change here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[3]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[6]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[4]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[5]
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets every dirty bit to 0x4 alone, the only bit executeBindings checks before
            // attaching the listeners.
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
        // ID 15 sets the click handler and ID 10 the model; a wrong type fails the cast, null
        // passes, and unknown IDs return false with nothing changed.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.my.activity.MyMessageSetupActivity.MySetupClickPorxy) variable);
        }
        else if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyClick(@Nullable com.obtarel.qhimserver.my.activity.MyMessageSetupActivity.MySetupClickPorxy MyClick) {
        // executeBindings ignores bit 0x1, yet a new handler still takes effect because the
        // callbacks read mMyClick at tap time.
        this.mMyClick = MyClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // Stores the model without marking it dirty, and no binding reads it.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set during this pass schedules another
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.my.activity.MyMessageSetupActivity.MySetupClickPorxy myClick = mMyClick;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on mboundView2 fires mCallback2 with number 2, which reaches case 2 and
        // clickEndTime; with no handler set, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // myClick
                com.obtarel.qhimserver.my.activity.MyMessageSetupActivity.MySetupClickPorxy myClick = mMyClick;
                // myClick != null
                boolean myClickJavaLangObjectNull = false;

                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickStartTime();
                }
                break;
            }
            case 2: {
                // myClick
                com.obtarel.qhimserver.my.activity.MyMessageSetupActivity.MySetupClickPorxy myClick = mMyClick;
                // myClick != null
                boolean myClickJavaLangObjectNull = false;

                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickEndTime();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 1 (0x2L): mModel
        flag 2 (0x4L): null
    flag mapping end*/
}
