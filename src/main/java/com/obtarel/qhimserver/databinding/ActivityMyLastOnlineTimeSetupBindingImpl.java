/*
 * Connects the last-online-time setup layout to a click handler object. The constructor captures
 * the root, four clickable row layouts and four views found by ID, then invalidateAll schedules
 * the first executeBindings pass, which attaches one numbered listener to each row. A tap passes
 * that number to _internalCallbackOnClick, which calls the matching method on whatever handler
 * mMyClick holds at that moment. mDirtyFlags, guarded by synchronizing on this, is the state
 * shared by the setters, invalidateAll and executeBindings.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityMyLastOnlineTimeSetupBindingImpl extends ActivityMyLastOnlineTimeSetupBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places views with these IDs in slots 5 to 8 of the bindings array, which become the
        // superclass fields; slots 0 to 4 hold the root and the rows this class binds itself.
        sViewsWithIds.put(R.id.iv_all, 5);
        sViewsWithIds.put(R.id.iv_contact_person, 6);
        sViewsWithIds.put(R.id.iv_do_not_show, 7);
        sViewsWithIds.put(R.id.tv_bf_title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The four RelativeLayouts are the tappable rows, mboundView1 to mboundView4, and each
     * receives one listener in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Each listener carries a number fixed in the constructor (mCallback31 is 1 through
     * mCallback34 is 4), and that number picks the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ActivityMyLastOnlineTimeSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 entries, indices 0 to 8, using sViewsWithIds for the
        // ID'd views; sIncludes is null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyLastOnlineTimeSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once each view is captured, and setRootTag then marks the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all dirty bits with 0x4 alone, the bit executeBindings tests before
            // attaching listeners; requestRebind schedules that pass.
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
        // ID 15 goes to setMyClick and ID 10 to setMModel; a wrongly typed object fails the cast,
        // null passes, and any other ID changes nothing and returns false.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.my.activity.MyLastOnLineTimeSetupActivity.MySetupClickPorxy) variable);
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
    public void setMyClick(@Nullable com.obtarel.qhimserver.my.activity.MyLastOnLineTimeSetupActivity.MySetupClickPorxy MyClick) {
        // Bit 0x1 alone makes executeBindings change nothing, but the callbacks read mMyClick when
        // tapped, so a new handler takes effect on the next tap.
        this.mMyClick = MyClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // Only stores the model: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets a setter that runs during this pass set a fresh
        // bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.my.activity.MyLastOnLineTimeSetupActivity.MySetupClickPorxy myClick = mMyClick;

        // Only passes that follow invalidateAll attach the listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback31);
            this.mboundView2.setOnClickListener(mCallback32);
            this.mboundView3.setOnClickListener(mCallback33);
            this.mboundView4.setOnClickListener(mCallback34);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping mboundView3 fires mCallback33, numbered 3, so case 3 calls
        // clickDoNotShow. Each case re-reads mMyClick, and if it is null the tap is ignored.
        switch(sourceId) {
            case 1: {
                // myClick
                com.obtarel.qhimserver.my.activity.MyLastOnLineTimeSetupActivity.MySetupClickPorxy myClick = mMyClick;
                // myClick != null
                boolean myClickJavaLangObjectNull = false;

                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickAll();
                }
                break;
            }
            case 2: {
                // myClick
                com.obtarel.qhimserver.my.activity.MyLastOnLineTimeSetupActivity.MySetupClickPorxy myClick = mMyClick;
                // myClick != null
                boolean myClickJavaLangObjectNull = false;

                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickContactPerson();
                }
                break;
            }
            case 3: {
                // myClick
                com.obtarel.qhimserver.my.activity.MyLastOnLineTimeSetupActivity.MySetupClickPorxy myClick = mMyClick;
                // myClick != null
                boolean myClickJavaLangObjectNull = false;

                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickDoNotShow();
                }
                break;
            }
            case 4: {
                // myClick
                com.obtarel.qhimserver.my.activity.MyLastOnLineTimeSetupActivity.MySetupClickPorxy myClick = mMyClick;
                // myClick != null
                boolean myClickJavaLangObjectNull = false;

                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickSomePeopleDoNotShow();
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
