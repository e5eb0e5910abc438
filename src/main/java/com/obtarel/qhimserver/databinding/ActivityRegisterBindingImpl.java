/*
 * Two-way binding between a registration layout, a view model with four observable string fields
 * (phone, code, password, password2), and a click proxy. executeBindings copies those fields into
 * four EditTexts, and four inverse listeners write edited text back into the same fields. A
 * bitmask, mDirtyFlags, tracks what changed: 0x1, 0x2, 0x4 and 0x8 mark the password, phone, code
 * and password2 values, 0x10 a new view model, 0x20 a new click proxy, and 0x40 a full invalidate.
 * The setters and onFieldChange set bits under the object lock, and executeBindings reads and
 * clears them under the same lock. Four click callbacks with ids 1–4 all route through
 * _internalCallbackOnClick to the proxy.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

/**
 * Implementing the callback Listener lets each of the four OnClickListener instances call back
 * into _internalCallbackOnClick with its own id.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 9–15 in the bindings
        // array; slots 0–8 hold the tagged views that expressions or listeners touch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_welcome_app, 9);
        sViewsWithIds.put(R.id.rl_account_password, 10);
        sViewsWithIds.put(R.id.tv_dhhm_txt, 11);
        sViewsWithIds.put(R.id.tv_phone_add_txt, 12);
        sViewsWithIds.put(R.id.view_line, 13);
        sViewsWithIds.put(R.id.llayout_agreement, 14);
        sViewsWithIds.put(R.id.iv_agreement, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback71;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0–15, which the private constructor
        // indexes directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, and it must match the local ids 0–3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[13]
            );
        // Clears the tag each bound view carried for lookup during mapping, now that the view is
        // held in a field.
        this.btnSubmit.setTag(null);
        this.etPhoneCodeTxt.setTag(null);
        this.etPhoneComitPassTxt.setTag(null);
        this.etPhonePassTxt.setTag(null);
        this.etPhoneTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvGetPhoneCode.setTag(null);
        // Ties the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback69 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        mCallback70 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 3);
        mCallback68 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 4);
        // Sets the 0x40 bit so the first executeBindings attaches the click listeners and text
        // watchers and fills every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x40 appears in every mask executeBindings
                // tests (0x5f, 0x51, 0x52, 0x54, 0x58), so it alone forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writers of mDirtyFlags, so a bit set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 and 25 are the numeric ids of the register and registerClick variables; any other id
        // returns false so the caller knows this layout has no such variable.
        if (24 == variableId) {
            setRegister((com.obtarel.qhimserver.login.model.RegisterViewModel) variable);
        }
        else if (25 == variableId) {
            setRegisterClick((com.obtarel.qhimserver.login.activity.RegisterActivity.RegisterClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all four field masks. Replacing the view model therefore re-reads every field
     * and moves each observer registration to the new model's fields.
     */
    public void setRegister(@Nullable com.obtarel.qhimserver.login.model.RegisterViewModel Register) {
        this.mRegister = Register;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in no mask that executeBindings tests, because the click handlers read
     * mRegisterClick when the click happens, so a new proxy takes effect without any view update.
     */
    public void setRegisterClick(@Nullable com.obtarel.qhimserver.login.activity.RegisterActivity.RegisterClickProxy RegisterClick) {
        this.mRegisterClick = RegisterClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 password, 1 phone, 2 code, 3
        // password2. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegisterPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRegisterCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegisterPassword2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterPassword(androidx.databinding.ObservableField<java.lang.String> RegisterPassword, int fieldId) {
        // Only fieldId 0, the whole-value notification an ObservableField sends on set, marks the
        // value dirty; other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as password, using bit 0x2.
     */
    private boolean onChangeRegisterPhone(androidx.databinding.ObservableField<java.lang.String> RegisterPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as password, using bit 0x4.
     */
    private boolean onChangeRegisterCode(androidx.databinding.ObservableField<java.lang.String> RegisterCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as password, using bit 0x8.
     */
    private boolean onChangeRegisterPassword2(androidx.databinding.ObservableField<java.lang.String> RegisterPassword2, int fieldId) {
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
        // Taking the bits and zeroing them in one locked step means a change arriving mid-pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String registerPassword = null;
        java.lang.String registerPhone = null;
        java.lang.String registerCode = null;
        com.obtarel.qhimserver.login.model.RegisterViewModel register = mRegister;
        java.lang.String registerPassword2 = null;
        com.obtarel.qhimserver.login.activity.RegisterActivity.RegisterClickProxy registerClick = mRegisterClick;

        // 0x5f covers the four field bits, the view-model bit 0x10 and the invalidate bit 0x40,
        // leaving out only the click-proxy bit 0x20.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 is password 0x1, model 0x10 and invalidate 0x40. If only the phone changed
            // (0x2), then 0x2 & 0x51 is 0, so the password is neither re-read nor re-set.
            if ((dirtyFlags & 0x51L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> registerPasswordField = null;

                    if (register != null) {
                        // read register.password
                        registerPasswordField = register.password;
                    }
                    // This runs even when the field is null, so the observer on a previous model's
                    // field is dropped; slot 0 matches case 0 in onFieldChange.
                    updateRegistration(0, registerPasswordField);


                    if (registerPasswordField != null) {
                        // read register.password.get()
                        registerPassword = registerPasswordField.get();
                    }
            }
            // 0x52 is phone 0x2 with the model and invalidate bits; observer slot 1.
            if ((dirtyFlags & 0x52L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> registerPhoneField = null;

                    if (register != null) {
                        // read register.phone
                        registerPhoneField = register.phone;
                    }
                    updateRegistration(1, registerPhoneField);


                    if (registerPhoneField != null) {
                        // read register.phone.get()
                        registerPhone = registerPhoneField.get();
                    }
            }
            // 0x54 is code 0x4 with the model and invalidate bits; observer slot 2.
            if ((dirtyFlags & 0x54L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> registerCodeField = null;

                    if (register != null) {
                        // read register.code
                        registerCodeField = register.code;
                    }
                    updateRegistration(2, registerCodeField);


                    if (registerCodeField != null) {
                        // read register.code.get()
                        registerCode = registerCodeField.get();
                    }
            }
            // 0x58 is password2 0x8 with the model and invalidate bits; observer slot 3.
            if ((dirtyFlags & 0x58L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> registerPassword2Field = null;

                    if (register != null) {
                        // read register.password2
                        registerPassword2Field = register.password2;
                    }
                    updateRegistration(3, registerPassword2Field);


                    if (registerPassword2Field != null) {
                        // read register.password2.get()
                        registerPassword2 = registerPassword2Field.get();
                    }
            }
        }
        // Listeners and watchers do not depend on any variable, so they are attached only on a
        // full invalidate, not on every pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback69);
            // The last argument is the inverse listener, which runs when the text changes and
            // pushes it back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneCodeTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneCodeTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneComitPassTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneComitPassTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhonePassTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhonePassTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneTxtandroidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback70);
            this.mboundView8.setOnClickListener(mCallback71);
            this.tvGetPhoneCode.setOnClickListener(mCallback68);
        }
        // Each EditText is set only when its own field bit, the model bit or the invalidate bit is
        // set. The adapter leaves the view alone when the text already matches, which stops a
        // write-back from setting the same text again.
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneCodeTxt, registerCode);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneComitPassTxt, registerPassword2);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhonePassTxt, registerPassword);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneTxt, registerPhone);
        }
    }
    /**
     * sourceId is the id given to each callback in the constructor. The proxy is read at click
     * time, so a click before setRegisterClick, or after it is set to null, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // registerClick
                com.obtarel.qhimserver.login.activity.RegisterActivity.RegisterClickProxy registerClick = mRegisterClick;
                // registerClick != null
                boolean registerClickJavaLangObjectNull = false;



                // The null check is the only guard; an id outside 1–4 falls through the switch
                // with no action.
                registerClickJavaLangObjectNull = (registerClick) != (null);
                if (registerClickJavaLangObjectNull) {


                    registerClick.clickGetCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // registerClick
                com.obtarel.qhimserver.login.activity.RegisterActivity.RegisterClickProxy registerClick = mRegisterClick;
                // registerClick != null
                boolean registerClickJavaLangObjectNull = false;



                registerClickJavaLangObjectNull = (registerClick) != (null);
                if (registerClickJavaLangObjectNull) {


                    registerClick.clickSubmit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // registerClick
                com.obtarel.qhimserver.login.activity.RegisterActivity.RegisterClickProxy registerClick = mRegisterClick;
                // registerClick != null
                boolean registerClickJavaLangObjectNull = false;



                registerClickJavaLangObjectNull = (registerClick) != (null);
                if (registerClickJavaLangObjectNull) {


                    registerClick.clickUserAgreement();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // registerClick
                com.obtarel.qhimserver.login.activity.RegisterActivity.RegisterClickProxy registerClick = mRegisterClick;
                // registerClick != null
                boolean registerClickJavaLangObjectNull = false;



                registerClickJavaLangObjectNull = (registerClick) != (null);
                if (registerClickJavaLangObjectNull) {


                    registerClick.clickPrivacyPolicy();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneCodeTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the EditText's current text and stores it in register.code, skipping the write if
        // the model or its field is null. The set then notifies onChangeRegisterCode, which sets
        // bit 0x4 for the next pass.
        @Override
        public void onChange() {
            // Inverse of register.code.get()
            //         is register.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneCodeTxt);
            // localize variables for thread safety
            // register
            com.obtarel.qhimserver.login.model.RegisterViewModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = false;
            // register.code != null
            boolean registerCodeJavaLangObjectNull = false;
            // register.code
            androidx.databinding.ObservableField<java.lang.String> registerCode1 = null;



            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {


                registerCode1 = register.code;

                registerCodeJavaLangObjectNull = (registerCode1) != (null);
                if (registerCodeJavaLangObjectNull) {




                    // A null or empty text is stored as it stands, with no check on its contents.
                    registerCode1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the code field, from etPhoneComitPassTxt into register.password2.
     */
    private androidx.databinding.InverseBindingListener etPhoneComitPassTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.password2.get()
            //         is register.password2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneComitPassTxt);
            // localize variables for thread safety
            // register
            com.obtarel.qhimserver.login.model.RegisterViewModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = false;
            // register.password2 != null
            boolean registerPassword2JavaLangObjectNull = false;
            // register.password2
            androidx.databinding.ObservableField<java.lang.String> registerPassword21 = null;



            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {


                registerPassword21 = register.password2;

                registerPassword2JavaLangObjectNull = (registerPassword21) != (null);
                if (registerPassword2JavaLangObjectNull) {




                    registerPassword21.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from etPhonePassTxt into register.password.
     */
    private androidx.databinding.InverseBindingListener etPhonePassTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.password.get()
            //         is register.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhonePassTxt);
            // localize variables for thread safety
            // register
            com.obtarel.qhimserver.login.model.RegisterViewModel register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = false;
            // register.password != null
            boolean registerPasswordJavaLangObjectNull = false;
            // register.password
            androidx.databinding.ObservableField<java.lang.String> registerPassword1 = null;



            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {


                registerPassword1 = register.password;

                registerPasswordJavaLangObjectNull = (registerPassword1) != (null);
                if (registerPasswordJavaLangObjectNull) {




                    registerPassword1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from etPhoneTxt into register.phone.
     */
    private androidx.databinding.InverseBindingListener etPhoneTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.phone.get()
            //         is register.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneTxt);
            // localize variables for thread safety
            // register
            com.obtarel.qhimserver.login.model.RegisterViewModel register = mRegister;
            // register.phone
            androidx.databinding.ObservableField<java.lang.String> registerPhone = null;
            // register.phone != null
            boolean registerPhoneJavaLangObjectNull = false;
            // register != null
            boolean registerJavaLangObjectNull = false;



            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {


                registerPhone = register.phone;

                registerPhoneJavaLangObjectNull = (registerPhone) != (null);
                if (registerPhoneJavaLangObjectNull) {




                    registerPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
