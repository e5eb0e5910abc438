/*
 * Binds the forget-pay-password layout to a click proxy. The constructor locates eleven views and
 * creates two listeners that report back through _internalCallbackOnClick with source ids 1 and 2.
 * invalidateAll sets bit 0x4, and the next executeBindings attaches those listeners to the code
 * text view and the submit button. Each click reads mForgetClick at that moment and forwards to
 * clickGetCode or clickSubmit, doing nothing while it is null; no observable fields are watched.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityForgetPayPasswordBindingImpl extends ActivityForgetPayPasswordBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    // includes (includeId to (index, layoutIds))
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // views (viewId to IncludeView)
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 10 of the bindings array; slots 0 to 2 (root,
        // tvGetPhoneCode, btnSubmit) are not listed and are read straight from the array in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_account_password, 3);
        sViewsWithIds.put(R.id.tv_dhhm_txt, 4);
        sViewsWithIds.put(R.id.et_phone_txt, 5);
        sViewsWithIds.put(R.id.tv_phone_add_txt, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.et_phone_code_txt, 8);
        sViewsWithIds.put(R.id.et_phone_pass_txt, 9);
        sViewsWithIds.put(R.id.et_phone_comit_pass_txt, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public ActivityForgetPayPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 sizes the array for slots 0 through 10, the highest slot used in sViewsWithIds
        // and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPayPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetPhoneCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the all-ones starting value is replaced by just 0x4, the
                // only bit executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setForgetClick, though
            // executeBindings acts only on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setForget and id 3 to setForgetClick; any other id returns false so the
        // caller knows it was not handled.
        if (2 == variableId) {
            setForget((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else if (3 == variableId) {
            setForgetClick((com.obtarel.qhimserver.my.activity.ForgetPayPasswordActivity.ForgetClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForget(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel Forget) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.mForget = Forget;
    }
    public void setForgetClick(@Nullable com.obtarel.qhimserver.my.activity.ForgetPayPasswordActivity.ForgetClickProxy ForgetClick) {
        this.mForgetClick = ForgetClick;
        synchronized(this) {
            // The click handlers read mForgetClick when a click happens, so a new proxy takes
            // effect without the listeners being attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is registered, so every notification returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running concurrently sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.my.activity.ForgetPayPasswordActivity.ForgetClickProxy forgetClick = mForgetClick;
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback4);
            this.tvGetPhoneCode.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Example: tapping btnSubmit fires mCallback4 with source id 2, reaching case 2 and
        // clickSubmit.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.obtarel.qhimserver.my.activity.ForgetPayPasswordActivity.ForgetClickProxy forgetClick = mForgetClick;
                // forgetClick != null
                boolean forgetClickJavaLangObjectNull = false;



                // The field is copied to a local once, so a concurrent setForgetClick cannot null
                // it between this check and the call.
                forgetClickJavaLangObjectNull = (forgetClick) != (null);
                if (forgetClickJavaLangObjectNull) {

                    forgetClick.clickGetCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.obtarel.qhimserver.my.activity.ForgetPayPasswordActivity.ForgetClickProxy forgetClick = mForgetClick;
                // forgetClick != null
                boolean forgetClickJavaLangObjectNull = false;



                forgetClickJavaLangObjectNull = (forgetClick) != (null);
                if (forgetClickJavaLangObjectNull) {

                    forgetClick.clickSubmit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
