/*
 * Wires the privacy and security setup screen. The constructor resolves eight views, passes the
 * switch and tvPayTxt to ActivityMyPrivacySecuritySetupBinding, keeps the root and five TextView
 * rows, and builds six numbered click listeners. invalidateAll schedules executeBindings, which
 * attaches those listeners to the five rows and to tvPayTxt. A tap reaches
 * _internalCallbackOnClick with its number and calls the matching method on the handler in
 * mMyClick, doing nothing if none is set.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityMyPrivacySecuritySetupBindingImpl extends ActivityMyPrivacySecuritySetupBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the switch is placed by ID, at index 7, while the remaining entries of the bindings
        // array, including tvPayTxt at index 6, have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.sw_img_tjyz, 7);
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
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    /**
     * mCallback60 to mCallback65 carry numbers 1 to 6 and attach, in that order, to mboundView1 to
     * mboundView5 and then to tvPayTxt.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public ActivityMyPrivacySecuritySetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 8 entries, indices 0 to 7, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyPrivacySecuritySetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives bindings[7] as the switch and bindings[6] as tvPayTxt, with a
        // local field count of 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.obtarel.qhimserver.view.SwitchButton) bindings[7]
            , (android.widget.TextView) bindings[6]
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // tvPayTxt is both a public field and a click target, so its tag is cleared here like
        // those of the private views.
        this.tvPayTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 6);
        mCallback63 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 4);
        mCallback64 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 5);
        mCallback61 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        mCallback62 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 3);
        mCallback60 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit that executeBindings tests, so this reset is what triggers the
            // listener attachment.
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
        // 15 sets the handler and 10 the model; a mistyped object fails the cast, null is
        // accepted, and any other ID returns false.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.my.activity.MyPrivacySecuritySetupActivity.MySetupClickPorxy) variable);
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
    public void setMyClick(@Nullable com.obtarel.qhimserver.my.activity.MyPrivacySecuritySetupActivity.MySetupClickPorxy MyClick) {
        // The callbacks read mMyClick when tapped, so replacing the handler takes effect on the
        // next tap even though bit 0x1 alone makes executeBindings change nothing.
        this.mMyClick = MyClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // Only stored: it sets no flag and requests no rebind, and no binding reads the model.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a bit set by a concurrent setter survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.my.activity.MyPrivacySecuritySetupActivity.MySetupClickPorxy myClick = mMyClick;

        // The listeners are attached only on passes that follow invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback60);
            this.mboundView2.setOnClickListener(mCallback61);
            this.mboundView3.setOnClickListener(mCallback62);
            this.mboundView4.setOnClickListener(mCallback63);
            this.mboundView5.setOnClickListener(mCallback64);
            this.tvPayTxt.setOnClickListener(mCallback65);
        }
    }
    /**
     * Reads mMyClick once, before the switch, so each tap uses the handler present when it
     * arrives. Example: tapping tvPayTxt fires mCallback65 with number 6, which reaches case 6 and
     * clickEditPayPassword, while tapping mboundView3 reaches case 3 and clickBlacklist.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // myClick != null
        boolean myClickJavaLangObjectNull = false;
        // myClick
        com.obtarel.qhimserver.my.activity.MyPrivacySecuritySetupActivity.MySetupClickPorxy myClick = mMyClick;
        switch(sourceId) {
            case 1: {
                // myClick.clickSearchMyMethod()
                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickSearchMyMethod();
                }
                break;
            }
            case 2: {
                // myClick.clickLastOnlineTime()
                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickLastOnlineTime();
                }
                break;
            }
            case 3: {
                // myClick.clickBlacklist()
                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickBlacklist();
                }
                break;
            }
            case 4: {
                // myClick.clickEditLoginPassword()
                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickEditLoginPassword();
                }
                break;
            }
            case 5: {
                // myClick.clickLoginDeviceList()
                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickLoginDeviceList();
                }
                break;
            }
            case 6: {
                // myClick.clickEditPayPassword()
                myClickJavaLangObjectNull = (myClick) != (null);
                if (myClickJavaLangObjectNull) {
                    myClick.clickEditPayPassword();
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
