/*
 * Concrete binding for the setup screen, using the same dirty-flag and click-proxy scheme as the
 * edit-pay-password binding but with four clickable TextViews. The constructor maps five views,
 * wraps sourceIds 1 to 4 in OnClickListener objects and calls invalidateAll. The first
 * executeBindings then sees flag 0x4 and attaches all four listeners. On each click,
 * _internalCallbackOnClick reads mMyClick at that moment and calls clickChartSetup,
 * clickMessageSetup, clickPrivacySecurity or clickExitLogin for sourceIds 1 to 4. Both mMyClick
 * and mMModel are fields inherited from the parent type.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

/**
 * Binds R.layout.activity_my_setup; its click targets call the click proxy.
 */
public class ActivityMySetupBindingImpl extends ActivityMySetupBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    /**
     * There are no includes and no id-mapped views, so all five views are found by their binding
     * tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public ActivityMySetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root LinearLayout at 0 and the TextViews at 1 to 4, whose
        // positions match the sourceIds of their listeners.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMySetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so the local field count is 0.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        mCallback91 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        mCallback92 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 4);
        // This sets the 0x4 flag that the first executeBindings needs to attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, since its branch covers every binding in this
                // layout.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, such as 0x1 from setMyClick, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 goes to setMyClick and id 10 to setMModel, and other ids return false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.my.activity.MySetupActivity.MySetupClickPorxy) variable);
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
    public void setMyClick(@Nullable com.obtarel.qhimserver.my.activity.MySetupActivity.MySetupClickPorxy MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // This marks bit 0x1, notifies property 15 and requests a rebind. executeBindings does
            // nothing for 0x1 alone, and the new proxy works anyway because each click reads
            // mMyClick afresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // This only stores the model, because the layout never reads it.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this has nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so no concurrent update is
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after a full invalidation. Rebinds caused only by setMyClick
        // leave them unchanged, which is fine because the listener objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback90);
            this.mboundView2.setOnClickListener(mCallback91);
            this.mboundView3.setOnClickListener(mCallback92);
            this.mboundView4.setOnClickListener(mCallback93);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener that fired, and an id outside 1 to 4 matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.obtarel.qhimserver.my.activity.MySetupActivity.MySetupClickPorxy myClick = mMyClick;
                // A click made before setMyClick, or after it has been set to null, is ignored.
                // The local copy keeps the check and the call on one proxy.
                if ((myClick) != (null)) {
                    myClick.clickChartSetup();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.obtarel.qhimserver.my.activity.MySetupActivity.MySetupClickPorxy myClick = mMyClick;
                if ((myClick) != (null)) {
                    // Reached only from mboundView2, which carries sourceId 2.
                    myClick.clickMessageSetup();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.obtarel.qhimserver.my.activity.MySetupActivity.MySetupClickPorxy myClick = mMyClick;
                if ((myClick) != (null)) {
                    // Reached only from mboundView3, which carries sourceId 3.
                    myClick.clickPrivacySecurity();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.obtarel.qhimserver.my.activity.MySetupActivity.MySetupClickPorxy myClick = mMyClick;
                if ((myClick) != (null)) {
                    // Reached only from mboundView4, which carries sourceId 4. Like the other
                    // cases, it is skipped when no proxy is set.
                    myClick.clickExitLogin();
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
