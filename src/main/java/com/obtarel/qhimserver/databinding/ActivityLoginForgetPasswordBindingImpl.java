/*
 * Keeps the forget-password screen's four EditTexts in two-way sync with the
 * ForgetPasswordViewModel's ObservableFields and sends its two clicks to the ForgetClickProxy.
 * Changes arrive three ways: the setters set flags 0x10 and 0x20, onFieldChange sets flags 0x1 to
 * 0x8 when a registered field fires, and invalidateAll sets 0x40. Each then asks for a rebind.
 * executeBindings takes and clears the flags under the lock, rereads only the fields whose masks
 * match and pushes their text into the views. On a full pass it also attaches the text watchers
 * and click listeners, through which edits flow back into the model.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityLoginForgetPasswordBindingImpl extends ActivityLoginForgetPasswordBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no bound expression take slots 7 to 10. Slots 1 to 6 hold the
        // bound views and slot 0 the root, 11 in all, which is the count given to mapBindings.
        sViewsWithIds.put(R.id.rl_account_password, 7);
        sViewsWithIds.put(R.id.tv_dhhm_txt, 8);
        sViewsWithIds.put(R.id.tv_phone_add_txt, 9);
        sViewsWithIds.put(R.id.view_line, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: this one is id
     * 1, for get-code, and mCallback59 is id 2, for submit.
     */
    private final android.view.View.OnClickListener mCallback58;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneCodeTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when etPhoneCodeTxt's text changes and copies the text into Forget.code; with no
        // model, or a model without a code field, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of Forget.code.get()
            //         is Forget.code.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneCodeTxt);
            // localize variables for thread safety
            // Forget
            com.obtarel.qhimserver.login.model.ForgetPasswordViewModel Forget = mForget;
            // Forget.code != null
            boolean ForgetCodeJavaLangObjectNull = false;
            // Forget.code
            androidx.databinding.ObservableField<java.lang.String> ForgetCode = null;

            ForgetCodeJavaLangObjectNull = (Forget) != (null);
            if (ForgetCodeJavaLangObjectNull) {




                ForgetCode = Forget.code;

                ForgetCodeJavaLangObjectNull = (ForgetCode) != (null);
                if (ForgetCodeJavaLangObjectNull) {




                    // Setting the field makes it notify its observers, which comes back through
                    // onChangeForgetCode as flag 0x2. The setText that follows finds the same text
                    // and leaves the view unchanged, so the edit doesn't loop.
                    ForgetCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneComitPassTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for the confirm-password EditText into Forget.password2.
        @Override
        public void onChange() {
            // Inverse of Forget.password2.get()
            //         is Forget.password2.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneComitPassTxt);
            // localize variables for thread safety
            // Forget.password2
            androidx.databinding.ObservableField<java.lang.String> ForgetPassword2 = null;
            // Forget
            com.obtarel.qhimserver.login.model.ForgetPasswordViewModel Forget = mForget;
            // Forget.password2 != null
            boolean ForgetPassword2JavaLangObjectNull = false;

            ForgetPassword2JavaLangObjectNull = (Forget) != (null);
            if (ForgetPassword2JavaLangObjectNull) {




                ForgetPassword2 = Forget.password2;

                ForgetPassword2JavaLangObjectNull = (ForgetPassword2) != (null);
                if (ForgetPassword2JavaLangObjectNull) {




                    ForgetPassword2.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhonePassTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for the password EditText into Forget.password.
        @Override
        public void onChange() {
            // Inverse of Forget.password.get()
            //         is Forget.password.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhonePassTxt);
            // localize variables for thread safety
            // Forget.password
            androidx.databinding.ObservableField<java.lang.String> ForgetPassword = null;
            // Forget
            com.obtarel.qhimserver.login.model.ForgetPasswordViewModel Forget = mForget;
            // Forget.password != null
            boolean ForgetPasswordJavaLangObjectNull = false;

            ForgetPasswordJavaLangObjectNull = (Forget) != (null);
            if (ForgetPasswordJavaLangObjectNull) {




                ForgetPassword = Forget.password;

                ForgetPasswordJavaLangObjectNull = (ForgetPassword) != (null);
                if (ForgetPasswordJavaLangObjectNull) {




                    ForgetPassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for the phone EditText into Forget.phone.
        @Override
        public void onChange() {
            // Inverse of Forget.phone.get()
            //         is Forget.phone.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneTxt);
            // localize variables for thread safety
            // Forget
            com.obtarel.qhimserver.login.model.ForgetPasswordViewModel Forget = mForget;
            // Forget.phone != null
            boolean ForgetPhoneJavaLangObjectNull = false;
            // Forget.phone
            androidx.databinding.ObservableField<java.lang.String> ForgetPhone = null;

            ForgetPhoneJavaLangObjectNull = (Forget) != (null);
            if (ForgetPhoneJavaLangObjectNull) {




                ForgetPhone = Forget.phone;

                ForgetPhoneJavaLangObjectNull = (ForgetPhone) != (null);
                if (ForgetPhoneJavaLangObjectNull) {




                    ForgetPhone.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityLoginForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 11-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per ObservableField: phone 0, code 1, password2 2 and password 3,
        // matching the updateRegistration slots and the onFieldChange switch. Slots map as 1
        // phone, 2 code, 3 get-code text, 4 password, 5 confirm password, 6 submit.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.btnSubmit.setTag(null);
        this.etPhoneCodeTxt.setTag(null);
        this.etPhoneComitPassTxt.setTag(null);
        this.etPhonePassTxt.setTag(null);
        this.etPhoneTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetPhoneCode.setTag(null);
        // Marks the root with this binding, so a later bind or lookup on the root can find it.
        setRootTag(root);
        // listeners
        mCallback59 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        mCallback58 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every read mask (0x51, 0x52, 0x54, 0x58) and is the setup mask
                // itself. This one flag therefore forces a full pass: all four fields are reread
                // and re-registered, all text is set, and the watchers and click listeners are
                // attached.
                mDirtyFlags = 0x40L;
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
        // Ids 2 and 3 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (2 == variableId) {
            setForget((com.obtarel.qhimserver.login.model.ForgetPasswordViewModel) variable);
        }
        else if (3 == variableId) {
            setForgetClick((com.obtarel.qhimserver.login.activity.ForgetPasswordActivity.ForgetClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForget(@Nullable com.obtarel.qhimserver.login.model.ForgetPasswordViewModel Forget) {
        this.mForget = Forget;
        synchronized(this) {
            // 0x10 is in all four read masks, so swapping the model rereads and re-registers every
            // field on the next pass. For example, 0x10 & 0x51 = 0x10, so the phone branch runs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setForgetClick(@Nullable com.obtarel.qhimserver.login.activity.ForgetPasswordActivity.ForgetClickProxy ForgetClick) {
        this.mForgetClick = ForgetClick;
        synchronized(this) {
            // 0x20 lies in no mask that executeBindings tests, because the proxy is read at click
            // time; the flag only keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case 0 is
        // always the phone field.
        switch (localFieldId) {
            case 0 :
                return onChangeForgetPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeForgetCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeForgetPassword2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeForgetPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgetPhone(androidx.databinding.ObservableField<java.lang.String> ForgetPhone, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value changes. Returning
        // true makes the base class schedule a rebind, and flag 0x1 confines that rebind to the
        // phone branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetCode(androidx.databinding.ObservableField<java.lang.String> ForgetCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPassword2(androidx.databinding.ObservableField<java.lang.String> ForgetPassword2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetPassword(androidx.databinding.ObservableField<java.lang.String> ForgetPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // mid-pass sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forgetPhoneGet = null;
        com.obtarel.qhimserver.login.model.ForgetPasswordViewModel forget = mForget;
        java.lang.String forgetCodeGet = null;
        java.lang.String forgetPassword2Get = null;
        com.obtarel.qhimserver.login.activity.ForgetPasswordActivity.ForgetClickProxy forgetClick = mForgetClick;
        androidx.databinding.ObservableField<java.lang.String> forgetPhone = null;
        androidx.databinding.ObservableField<java.lang.String> forgetCode = null;
        androidx.databinding.ObservableField<java.lang.String> forgetPassword2 = null;
        java.lang.String forgetPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> forgetPassword = null;

        // 0x5f covers every flag except 0x20, so a change to the click proxy alone skips all
        // reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Worked case: the phone field fires and the flags are 0x1. Then 0x1 & 0x51 is nonzero
            // while 0x1 & 0x52, 0x54 and 0x58 are all zero, so only phone is reread and only
            // etPhoneTxt gets new text.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (forget != null) {
                        // read Forget.phone
                        forgetPhone = forget.phone;
                    }
                    // Runs even when forgetPhone is null, so with no model, or a model without the
                    // field, any listener left on the previous field in slot 0 is dropped.
                    updateRegistration(0, forgetPhone);


                    // With no model or field, forgetPhoneGet stays null and etPhoneTxt is later
                    // given null text.
                    if (forgetPhone != null) {
                        // read Forget.phone.get()
                        forgetPhoneGet = forgetPhone.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (forget != null) {
                        // read Forget.code
                        forgetCode = forget.code;
                    }
                    updateRegistration(1, forgetCode);


                    if (forgetCode != null) {
                        // read Forget.code.get()
                        forgetCodeGet = forgetCode.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (forget != null) {
                        // read Forget.password2
                        forgetPassword2 = forget.password2;
                    }
                    updateRegistration(2, forgetPassword2);


                    if (forgetPassword2 != null) {
                        // read Forget.password2.get()
                        forgetPassword2Get = forgetPassword2.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (forget != null) {
                        // read Forget.password
                        forgetPassword = forget.password;
                    }
                    updateRegistration(3, forgetPassword);


                    if (forgetPassword != null) {
                        // read Forget.password.get()
                        forgetPasswordGet = forgetPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Watchers and listeners attach only on a full pass. A model swap needs no re-attach,
            // because the inverse listeners and click callbacks read mForget and mForgetClick when
            // they fire.
            this.btnSubmit.setOnClickListener(mCallback59);
            // Only the after-change inverse listener is wired; the before, on and after text hooks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneCodeTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneCodeTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneComitPassTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneComitPassTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhonePassTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhonePassTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneTxtandroidTextAttrChanged);
            this.tvGetPhoneCode.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Each setText runs under the same mask as its read, so a view changes only when its
            // own field or the model changed, or on a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneCodeTxt, forgetCodeGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneComitPassTxt, forgetPassword2Get);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhonePassTxt, forgetPasswordGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneTxt, forgetPhoneGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener built in the constructor: 2 for btnSubmit and 1
        // for tvGetPhoneCode.
        com.obtarel.qhimserver.login.activity.ForgetPasswordActivity.ForgetClickProxy forgetClick = null;
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // forgetClick != null
                boolean forgetClickJavaLangObjectNull_1 = false;


                forgetClick = mForgetClick;

                // A null proxy means the click is dropped.
                forgetClickJavaLangObjectNull_1 = (forgetClick) != (null);
                if (forgetClickJavaLangObjectNull_1) {




                    forgetClick.clickSubmit();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // forgetClick != null
                boolean forgetClickJavaLangObjectNull_0 = false;


                forgetClick = mForgetClick;

                forgetClickJavaLangObjectNull_0 = (forgetClick) != (null);
                if (forgetClickJavaLangObjectNull_0) {




                    forgetClick.clickGetCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Forget.phone
        flag 1 (0x2L): Forget.code
        flag 2 (0x4L): Forget.password2
        flag 3 (0x8L): Forget.password
        flag 4 (0x10L): forget
        flag 5 (0x20L): forgetClick
        flag 6 (0x40L): null
    flag mapping end*/
}
