/*
 * Connects the login layout to its account view model and click proxy in both directions. A bit
 * mask, mDirtyFlags, records what changed: bits 0 to 3 stand for the four observable text fields,
 * bit 4 for the account model, bit 5 for the click proxy and bit 6 for a full first pass. Setters
 * and field-change callbacks set bits under the object's lock and request a rebind, and
 * executeBindings later takes and clears the mask and writes only the affected text into the edit
 * texts. Text the user types flows back through four inverse listeners that write into the model's
 * fields. Eight click listeners share one dispatcher that calls the proxy method matching each
 * listener's source id.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array, and mapBindings uses it to place
        // views that are reached only by id. Slots 13 to 27 are filled this way, while slots 0 to
        // 12 hold views that carry binding expressions and are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_welcome_app, 13);
        sViewsWithIds.put(R.id.rl_verification_code, 14);
        sViewsWithIds.put(R.id.tv_dhhm2_txt, 15);
        sViewsWithIds.put(R.id.tv_phone2_add_txt, 16);
        sViewsWithIds.put(R.id.view_line3, 17);
        sViewsWithIds.put(R.id.tv_yanzhengma_txt, 18);
        sViewsWithIds.put(R.id.view_line4, 19);
        sViewsWithIds.put(R.id.rl_account_password, 20);
        sViewsWithIds.put(R.id.tv_dhhm_txt, 21);
        sViewsWithIds.put(R.id.tv_phone_add_txt, 22);
        sViewsWithIds.put(R.id.view_line, 23);
        sViewsWithIds.put(R.id.tv_mima_txt, 24);
        sViewsWithIds.put(R.id.view_line2, 25);
        sViewsWithIds.put(R.id.llayout_agreement, 26);
        sViewsWithIds.put(R.id.iv_agreement, 27);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Views that have expressions but no id get no public field, so they are held here:
     * mboundView10, mboundView11, mboundView12 and mboundView8 receive click listeners in
     * executeBindings.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView8;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each callback is created once in the constructor and attached on the first full pass. The
     * number in a field name is not its source id; for example, mCallback78 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the password edit text into loginAccount.password, and drops the edit when the
        // account or that field is null. The set raises a change on the field, which marks bit 2
        // and schedules a rebind that writes the same text back into the view.
        @Override
        public void onChange() {
            // Inverse of loginAccount.password.get()
            //         is loginAccount.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswordNum);
            // localize variables for thread safety
            // loginAccount
            com.obtarel.qhimserver.login.model.LoginAccountViewModel loginAccount = mLoginAccount;
            // loginAccount.password
            androidx.databinding.ObservableField<java.lang.String> loginAccountPassword = null;
            // loginAccount != null
            boolean loginAccountJavaLangObjectNull = false;
            // loginAccount.password != null
            boolean loginAccountPasswordJavaLangObjectNull = false;

            // Checking and using the one local copy means a setter running in between cannot swap
            // the account after the null check.
            loginAccountJavaLangObjectNull = (loginAccount) != (null);
            if (loginAccountJavaLangObjectNull) {

                loginAccountPassword = loginAccount.password;

                loginAccountPasswordJavaLangObjectNull = (loginAccountPassword) != (null);
                if (loginAccountPasswordJavaLangObjectNull) {

                    loginAccountPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the password listener, for etPhone2Num and loginAccount.phone2, whose
     * changes mark bit 1.
     */
    private androidx.databinding.InverseBindingListener etPhone2NumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginAccount.phone2.get()
            //         is loginAccount.phone2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone2Num);
            // localize variables for thread safety
            // loginAccount
            com.obtarel.qhimserver.login.model.LoginAccountViewModel loginAccount = mLoginAccount;
            // loginAccount.phone2
            androidx.databinding.ObservableField<java.lang.String> loginAccountPhone2 = null;
            // loginAccount != null
            boolean loginAccountJavaLangObjectNull = false;
            // loginAccount.phone2 != null
            boolean loginAccountPhone2JavaLangObjectNull = false;

            loginAccountJavaLangObjectNull = (loginAccount) != (null);
            if (loginAccountJavaLangObjectNull) {

                loginAccountPhone2 = loginAccount.phone2;

                loginAccountPhone2JavaLangObjectNull = (loginAccountPhone2) != (null);
                if (loginAccountPhone2JavaLangObjectNull) {

                    loginAccountPhone2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for etPhoneNum and loginAccount.phone, whose changes mark bit 0.
     */
    private androidx.databinding.InverseBindingListener etPhoneNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginAccount.phone.get()
            //         is loginAccount.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNum);
            // localize variables for thread safety
            // loginAccount
            com.obtarel.qhimserver.login.model.LoginAccountViewModel loginAccount = mLoginAccount;
            // loginAccount.phone
            androidx.databinding.ObservableField<java.lang.String> loginAccountPhone = null;
            // loginAccount != null
            boolean loginAccountJavaLangObjectNull = false;
            // loginAccount.phone != null
            boolean loginAccountPhoneJavaLangObjectNull = false;

            loginAccountJavaLangObjectNull = (loginAccount) != (null);
            if (loginAccountJavaLangObjectNull) {

                loginAccountPhone = loginAccount.phone;

                loginAccountPhoneJavaLangObjectNull = (loginAccountPhone) != (null);
                if (loginAccountPhoneJavaLangObjectNull) {

                    loginAccountPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for etYanzhengmaNum and loginAccount.code, whose changes mark bit 3.
     */
    private androidx.databinding.InverseBindingListener etYanzhengmaNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginAccount.code.get()
            //         is loginAccount.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etYanzhengmaNum);
            // localize variables for thread safety
            // loginAccount
            com.obtarel.qhimserver.login.model.LoginAccountViewModel loginAccount = mLoginAccount;
            // loginAccount.code
            androidx.databinding.ObservableField<java.lang.String> loginAccountCode = null;
            // loginAccount != null
            boolean loginAccountJavaLangObjectNull = false;
            // loginAccount.code != null
            boolean loginAccountCodeJavaLangObjectNull = false;

            loginAccountJavaLangObjectNull = (loginAccount) != (null);
            if (loginAccountJavaLangObjectNull) {

                loginAccountCode = loginAccount.code;

                loginAccountCodeJavaLangObjectNull = (loginAccountCode) != (null);
                if (loginAccountCodeJavaLangObjectNull) {

                    loginAccountCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the number of binding slots, indices 0 to 27. mapBindings walks the root view tree
        // and fills the array by tag and by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots, one for each text field registered in
        // executeBindings. Each array index picks the view for the matching parameter; for
        // example, bindings[7] becomes etPasswordNum and bindings[27] becomes ivAgreement.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            );
        // These tags were only needed to find the views in mapBindings, so they are cleared once
        // the views are held in fields.
        this.etPasswordNum.setTag(null);
        this.etPhone2Num.setTag(null);
        this.etPhoneNum.setTag(null);
        this.etYanzhengmaNum.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvForgetTxt.setTag(null);
        this.tvItem1.setTag(null);
        this.tvItem2.setTag(null);
        this.tvYanzhengmaMsg.setTag(null);
        // Records this binding on the root view, so the library can look the binding up from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback79 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        // Source ids 1 to 8 match the cases in _internalCallbackOnClick, which receives the id
        // together with the clicked view.
        mCallback82 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 5);
        mCallback83 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 6);
        mCallback84 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 7);
        mCallback80 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 3);
        mCallback78 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        mCallback85 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 8);
        mCallback81 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 4);
        // The field initializer leaves all 64 bits set, and invalidateAll narrows that to bit 6
        // and requests the first rebind. That pass registers the fields, sets all text, and
        // attaches the watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 alone forces a full pass because every mask tested inside executeBindings
                // includes 0x40.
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
        // Routes a variable by its numeric id to the typed setter and returns false for any other
        // id, so a caller can tell that this layout has no such variable. A value of the wrong
        // type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setLoginAccount((com.obtarel.qhimserver.login.model.LoginAccountViewModel) variable);
        }
        else if (6 == variableId) {
            setLoginClick((com.obtarel.qhimserver.login.activity.LoginActivity.LoginClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginAccount(@Nullable com.obtarel.qhimserver.login.model.LoginAccountViewModel LoginAccount) {
        this.mLoginAccount = LoginAccount;
        synchronized(this) {
            // Bit 4 is part of all four field masks, so the next pass reads, re-registers and sets
            // all four texts. If the new account is null, each text is set to null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLoginClick(@Nullable com.obtarel.qhimserver.login.activity.LoginActivity.LoginClickProxy LoginClick) {
        this.mLoginClick = LoginClick;
        synchronized(this) {
            // The pass never acts on bit 5 alone, because click handlers read mLoginClick when the
            // click happens, so storing the new proxy is enough.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for phone, 1 for phone2, 2 for
        // password and 3 for code. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginAccountPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginAccountPhone2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginAccountPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginAccountCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginAccountPhone(androidx.databinding.ObservableField<java.lang.String> LoginAccountPhone, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports. Returning true
        // tells the base class to request a rebind, which then refreshes only etPhoneNum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginAccountPhone2(androidx.databinding.ObservableField<java.lang.String> LoginAccountPhone2, int fieldId) {
        // Same rule as for phone, marking bit 1 so only etPhone2Num is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginAccountPassword(androidx.databinding.ObservableField<java.lang.String> LoginAccountPassword, int fieldId) {
        // Same rule, marking bit 2 for etPasswordNum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginAccountCode(androidx.databinding.ObservableField<java.lang.String> LoginAccountCode, int fieldId) {
        // Same rule, marking bit 3 for etYanzhengmaNum.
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
        // The mask is taken and cleared under the lock, so a change arriving during this pass sets
        // a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginAccountPhone = null;
        java.lang.String loginAccountPhone2 = null;
        java.lang.String loginAccountPassword = null;
        java.lang.String loginAccountCode = null;
        // Both variables are read once, so the whole pass works from one snapshot even if a setter
        // runs meanwhile.
        com.obtarel.qhimserver.login.model.LoginAccountViewModel loginAccount = mLoginAccount;
        com.obtarel.qhimserver.login.activity.LoginActivity.LoginClickProxy loginClick = mLoginClick;

        // 0x7f covers all seven flag bits, so the block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is bit 6, bit 4 and bit 0: the first pass, a new account or a phone change.
            // After a user edits the phone, only bit 0 is set, so only this block and the
            // etPhoneNum setText run.
            if ((dirtyFlags & 0x51L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> phoneField = null;
                    if (loginAccount != null) {
                        // read loginAccount.phone
                        phoneField = loginAccount.phone;
                    }
                    // Slot 0 now follows the current phone field; passing null drops the old
                    // registration, so a replaced account stops driving this view.
                    updateRegistration(0, phoneField);
                    if (phoneField != null) {
                        loginAccountPhone = phoneField.get();
                    }
            }
            // 0x52 is bits 6, 4 and 1, for phone2.
            if ((dirtyFlags & 0x52L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> phone2Field = null;
                    if (loginAccount != null) {
                        // read loginAccount.phone2
                        phone2Field = loginAccount.phone2;
                    }
                    updateRegistration(1, phone2Field);
                    if (phone2Field != null) {
                        loginAccountPhone2 = phone2Field.get();
                    }
            }
            // 0x54 is bits 6, 4 and 2, for the password.
            if ((dirtyFlags & 0x54L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> passwordField = null;
                    if (loginAccount != null) {
                        // read loginAccount.password
                        passwordField = loginAccount.password;
                    }
                    updateRegistration(2, passwordField);
                    if (passwordField != null) {
                        loginAccountPassword = passwordField.get();
                    }
            }
            // 0x58 is bits 6, 4 and 3, for the code.
            if ((dirtyFlags & 0x58L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> codeField = null;
                    if (loginAccount != null) {
                        // read loginAccount.code
                        codeField = loginAccount.code;
                    }
                    updateRegistration(3, codeField);
                    if (codeField != null) {
                        loginAccountCode = codeField.get();
                    }
            }
        }
        // Text is written only under the same mask that filled the local. Otherwise the local is
        // still null and would wipe the field.
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordNum, loginAccountPassword);
        }
        // Runs on the full pass only. The watchers and click listeners read the current variables
        // when they fire, so they never need to be attached again.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone2Num, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhone2NumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etYanzhengmaNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etYanzhengmaNumandroidTextAttrChanged);
            // mCallback83 carries source id 6, so mboundView10 leads to clickSubmit. In the same
            // way, mboundView11 leads to clickUserAgreement, mboundView12 to clickPrivacyPolicy
            // and mboundView8 to clickRegister.
            this.mboundView10.setOnClickListener(mCallback83);
            this.mboundView11.setOnClickListener(mCallback84);
            this.mboundView12.setOnClickListener(mCallback85);
            this.mboundView8.setOnClickListener(mCallback81);
            this.tvForgetTxt.setOnClickListener(mCallback82);
            // tvItem1 and tvItem2 lead to clickAccountPasswordView and clickVerificationCodeView.
            // tvYanzhengmaMsg leads to clkickGetCode and tvForgetTxt to clickForGet.
            this.tvItem1.setOnClickListener(mCallback78);
            this.tvItem2.setOnClickListener(mCallback79);
            this.tvYanzhengmaMsg.setOnClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone2Num, loginAccountPhone2);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNum, loginAccountPhone);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etYanzhengmaNum, loginAccountCode);
        }
    }
    /**
     * Shared target of all eight click listeners; sourceId picks the proxy method. mLoginClick is
     * read at click time, so a new proxy takes effect on the next click, and with no proxy set a
     * click does nothing. The clicked view is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginClick != null
        boolean loginClickJavaLangObjectNull = false;
        // loginClick
        com.obtarel.qhimserver.login.activity.LoginActivity.LoginClickProxy loginClick = mLoginClick;



        // Ids outside 1 to 8 match no case and have no effect.
        switch(sourceId) {
            case 1: {
                // loginClick != null
                loginClickJavaLangObjectNull = (loginClick) != (null);
                if (loginClickJavaLangObjectNull) {

                    loginClick.clickAccountPasswordView();
                }
                break;
            }
            case 2: {
                // loginClick != null
                loginClickJavaLangObjectNull = (loginClick) != (null);
                if (loginClickJavaLangObjectNull) {

                    loginClick.clickVerificationCodeView();
                }
                break;
            }
            case 3: {
                // loginClick != null
                loginClickJavaLangObjectNull = (loginClick) != (null);
                if (loginClickJavaLangObjectNull) {

                    loginClick.clkickGetCode();
                }
                break;
            }
            case 4: {
                // loginClick != null
                loginClickJavaLangObjectNull = (loginClick) != (null);
                if (loginClickJavaLangObjectNull) {

                    loginClick.clickRegister();
                }
                break;
            }
            case 5: {
                // loginClick != null
                loginClickJavaLangObjectNull = (loginClick) != (null);
                if (loginClickJavaLangObjectNull) {

                    loginClick.clickForGet();
                }
                break;
            }
            case 6: {
                // loginClick != null
                loginClickJavaLangObjectNull = (loginClick) != (null);
                if (loginClickJavaLangObjectNull) {

                    loginClick.clickSubmit();
                }
                break;
            }
            case 7: {
                // loginClick != null
                loginClickJavaLangObjectNull = (loginClick) != (null);
                if (loginClickJavaLangObjectNull) {

                    loginClick.clickUserAgreement();
                }
                break;
            }
            case 8: {
                // loginClick != null
                loginClickJavaLangObjectNull = (loginClick) != (null);
                if (loginClickJavaLangObjectNull) {

                    loginClick.clickPrivacyPolicy();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginAccount.phone
        flag 1 (0x2L): loginAccount.phone2
        flag 2 (0x4L): loginAccount.password
        flag 3 (0x8L): loginAccount.code
        flag 4 (0x10L): loginAccount
        flag 5 (0x20L): loginClick
        flag 6 (0x40L): null
    flag mapping end*/
}
