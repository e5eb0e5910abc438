/*
 * Connects a layout with two EditText fields, a TextView and a Button to a LoginSMSViewModel and a
 * LoginSMSClickProxy. Setters and observable-field callbacks OR bits into mDirtyFlags.
 * executeBindings takes and clears those bits under the lock to decide which views to refresh. The
 * phone2 and code ObservableFields flow into etPhone2Num and etYanzhengmaNum, and two
 * InverseBindingListeners write typed text back into the same fields. Clicks on tvYanzhengmaMsg
 * and the Button pass a source id to _internalCallbackOnClick, which calls clkickGetCode or
 * clickSubmit on whatever proxy is set at click time.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.obtarel.qhimserver.R;

public class ActivityLoginSmsBindingImpl extends ActivityLoginSmsBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    /**
     * Always null because the static block assigns nothing else, but mapBindings still takes the
     * argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array for slots 5 to 10; slots 0 to 4 are not
     * listed here and are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_verification_code, 5);
        sViewsWithIds.put(R.id.tv_dhhm2_txt, 6);
        sViewsWithIds.put(R.id.tv_phone2_add_txt, 7);
        sViewsWithIds.put(R.id.view_line3, 8);
        sViewsWithIds.put(R.id.tv_yanzhengma_txt, 9);
        sViewsWithIds.put(R.id.view_line4, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Slot 4 in bindings; a click on it runs clickSubmit through mCallback21, source id 2.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Source id 1 is attached to tvYanzhengmaMsg and ends in clkickGetCode; the id given to each
     * OnClickListener must match a case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback20;

    /**
     * 11 is the size of the bindings array, one slot for each view index 0 through 10 used by the
     * constructor and sViewsWithIds.
     */
    public ActivityLoginSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable field slots: slot 0 for loginsms.phone2 and slot 1 for
        // loginsms.code, matching updateRegistration and onFieldChange; the view arguments follow
        // the parent constructor's order, so each index and cast must stay aligned with it.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Only the five views in slots 0 to 4 have their tag cleared here.
        this.etPhone2Num.setTag(null);
        this.etYanzhengmaNum.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.tvYanzhengmaMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        // The listeners are built before invalidateAll so they exist when the first binding pass
        // attaches them.
        mCallback20 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10, so the first pass is a
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; setting it alone is enough because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit from a setter, a field change or invalidateAll has not yet been consumed
     * by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 7 goes to setLoginsms and 8 to setLoginsmsClick; any other id is ignored and false tells
     * the caller it was not set here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setLoginsms((com.obtarel.qhimserver.login.model.LoginSMSViewModel) variable);
        }
        else if (8 == variableId) {
            setLoginsmsClick((com.obtarel.qhimserver.login.activity.LoginBySMSActivity.LoginSMSClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginsms(@Nullable com.obtarel.qhimserver.login.model.LoginSMSViewModel Loginsms) {
        this.mLoginsms = Loginsms;
        synchronized(this) {
            // Bit 0x4 makes both the phone2 and code branches run, since a new view model may
            // change both values and both registrations must move to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in none of the masks in executeBindings, so setting the proxy updates no view;
     * the click handlers read mLoginsmsClick at click time instead.
     */
    public void setLoginsmsClick(@Nullable com.obtarel.qhimserver.login.activity.LoginBySMSActivity.LoginSMSClickProxy LoginsmsClick) {
        this.mLoginsmsClick = LoginsmsClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; any slot other than 0 and 1 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginsmsPhone2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginsmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginsmsPhone2(androidx.databinding.ObservableField<java.lang.String> Loginsms, int fieldId) {
        // Only a notification with fieldId 0 marks phone2 dirty with 0x1; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as phone2, using bit 0x2 for code.
     */
    private boolean onChangeLoginsmsCode(androidx.databinding.ObservableField<java.lang.String> Loginsms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.login.model.LoginSMSViewModel loginsms = mLoginsms;
        java.lang.String loginsmsPhone2 = null;
        com.obtarel.qhimserver.login.activity.LoginBySMSActivity.LoginSMSClickProxy loginsmsClick = mLoginsmsClick;
        java.lang.String loginsmsCode = null;

        // 0x17 joins every bit that needs a value from the view model (0x1, 0x2, 0x4, 0x10); a
        // pass with only 0x8 reads nothing.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 means phone2 changed, loginsms was replaced, or full refresh. Example: typing
            // sets phone2, so onFieldChange sets 0x1; 0x1 & 0x15 is nonzero while 0x1 & 0x16 is
            // zero, so only the phone number is re-read and written.
            if ((dirtyFlags & 0x15L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> loginsmsPhone2Field = null;

                    if (loginsms != null) {
                        // read loginsms.phone2
                        loginsmsPhone2Field = loginsms.phone2;
                    }
                    // Runs even when the field is null, so slot 0 follows the current view model's
                    // phone2 field and not a replaced one.
                    updateRegistration(0, loginsmsPhone2Field);

                    if (loginsmsPhone2Field != null) {
                        loginsmsPhone2 = loginsmsPhone2Field.get();
                    }
            }
            // 0x16 means code changed, loginsms was replaced, or full refresh.
            if ((dirtyFlags & 0x16L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> loginsmsCodeField = null;

                    if (loginsms != null) {
                        // read loginsms.code
                        loginsmsCodeField = loginsms.code;
                    }
                    updateRegistration(1, loginsmsCodeField);

                    if (loginsmsCodeField != null) {
                        loginsmsCode = loginsmsCodeField.get();
                    }
            }
        }
        // With a null view model or null field, loginsmsPhone2 stays null and null is passed as
        // the text.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone2Num, loginsmsPhone2);
        }
        // Text watchers and click listeners are attached only when 0x10 is set, which happens
        // through invalidateAll; later passes leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone2Num, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhone2NumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etYanzhengmaNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etYanzhengmaNumandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback21);
            this.tvYanzhengmaMsg.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etYanzhengmaNum, loginsmsCode);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for
        // tvYanzhengmaMsg and 2 for the Button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginsmsClick
                com.obtarel.qhimserver.login.activity.LoginBySMSActivity.LoginSMSClickProxy loginsmsClick = mLoginsmsClick;
                // loginsmsClick != null
                boolean loginsmsClickJavaLangObjectNull = false;



                // A click before setLoginsmsClick is called, or after it is set to null, does
                // nothing.
                loginsmsClickJavaLangObjectNull = (loginsmsClick) != (null);
                if (loginsmsClickJavaLangObjectNull) {




                    loginsmsClick.clkickGetCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // loginsmsClick
                com.obtarel.qhimserver.login.activity.LoginBySMSActivity.LoginSMSClickProxy loginsmsClick = mLoginsmsClick;
                // loginsmsClick != null
                boolean loginsmsClickJavaLangObjectNull = false;



                loginsmsClickJavaLangObjectNull = (loginsmsClick) != (null);
                if (loginsmsClickJavaLangObjectNull) {




                    loginsmsClick.clickSubmit();
                }
                break;
            }
        }
    }
    // Listeners
    private InverseBindingListener etPhone2NumandroidTextAttrChanged = new InverseBindingListener() {
        // Attached as etPhone2Num's text watcher during a 0x10 pass, it reads the current text and
        // pushes it back into loginsms.phone2.
        @Override
        public void onChange() {
            // Inverse of loginsms.phone2.get()
            //         is loginsms.phone2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone2Num);
            // localize variables for thread safety
            // loginsms
            com.obtarel.qhimserver.login.model.LoginSMSViewModel loginsms = mLoginsms;
            // loginsms.phone2 != null
            boolean loginsmsPhone2JavaLangObjectNull = false;
            // loginsms.phone2
            androidx.databinding.ObservableField<java.lang.String> loginsmsPhone2 = null;
            // loginsms != null
            boolean loginsmsJavaLangObjectNull = false;



            // If loginsms or its phone2 field is null, the typed text is not stored anywhere.
            loginsmsJavaLangObjectNull = (loginsms) != (null);
            if (loginsmsJavaLangObjectNull) {


                loginsmsPhone2 = loginsms.phone2;

                loginsmsPhone2JavaLangObjectNull = (loginsmsPhone2) != (null);
                if (loginsmsPhone2JavaLangObjectNull) {



                    // Setting the field reaches this binding through slot 0, which marks 0x1 so
                    // the next pass writes phone2 back into etPhone2Num.
                    loginsmsPhone2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the phone2 listener for etYanzhengmaNum and loginsms.code; the text is dropped if
     * either is null.
     */
    private InverseBindingListener etYanzhengmaNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginsms.code.get()
            //         is loginsms.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etYanzhengmaNum);
            // localize variables for thread safety
            // loginsms.code != null
            boolean loginsmsCodeJavaLangObjectNull = false;
            // loginsms != null
            boolean loginsmsJavaLangObjectNull = false;
            // loginsms
            com.obtarel.qhimserver.login.model.LoginSMSViewModel loginsms = mLoginsms;
            // loginsms.code
            androidx.databinding.ObservableField<java.lang.String> loginsmsCode = null;


            loginsmsJavaLangObjectNull = (loginsms) != (null);
            if (loginsmsJavaLangObjectNull) {


                loginsmsCode = loginsms.code;

                loginsmsCodeJavaLangObjectNull = (loginsmsCode) != (null);
                if (loginsmsCodeJavaLangObjectNull) {



                    // Feeds slot 1, which sets bit 0x2 so the next pass refreshes only
                    // etYanzhengmaNum.
                    loginsmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginsms.phone2
        flag 1 (0x2L): loginsms.code
        flag 2 (0x4L): loginsms
        flag 3 (0x8L): loginsmsClick
        flag 4 (0x10L): null
    flag mapping end*/
}
