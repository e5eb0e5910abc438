/*
 * Keeps the search EditText and the model's searchContent ObservableField in two-way sync. Setting
 * the model sets bit 0x2 and requests a rebind. executeBindings then registers searchContent in
 * observation slot 0 and copies its value into the EditText; on a full invalidation it also
 * installs a text watcher. A change to the field comes in through onFieldChange, sets bit 0x1 and
 * triggers another pass. Typing runs etSearchTxtandroidTextAttrChanged, which writes the text back
 * into the field.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityPhoneContactBindingImpl extends ActivityPhoneContactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 2 to 4; slot 0 is the root and slot 1 the EditText, which
        // gives the array size of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.contact_list_view, 2);
        sViewsWithIds.put(R.id.layout_fuzzy_search, 3);
        sViewsWithIds.put(R.id.recycler_fuzzy_search_list, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhoneContactBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, which updateRegistration fills with searchContent.
        super(bindingComponent, root, 1
            , (com.obtarel.qhimserver.view.contact.ContactListViews) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.etSearchTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers, including mDirtyFlags and the inverse listener, run before this
        // body. This call's 0x4 therefore replaces the all-ones start value, and the listener
        // already exists for the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means searchContent changed, 0x2 means the model was replaced and 0x4
                // means everything changed; the 0x7 mask in executeBindings covers all three.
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
        // Only id 10 is handled here, and it goes to setMModel; any other id returns false.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.social.model.ScialSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the next pass drops the old field's registration and sets the EditText's
     * text to null.
     */
    public void setMModel(@Nullable com.obtarel.qhimserver.social.model.ScialSearchViewModel Model) {
        this.mMModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchContent(androidx.databinding.ObservableField<java.lang.String> MModelSearchContent, int fieldId) {
        // ObservableField reports a set with field id 0; returning true after setting bit 0x1 lets
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set fresh bits.
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.social.model.ScialSearchViewModel mModel = mMModel;
        java.lang.String mModelSearchContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;

        // Any of the three bits refreshes both the registration and the text, because either a new
        // model or a changed field alters what the EditText should show.
        if ((dirtyFlags & 0x7L) != 0) {

                if (mModel != null) {
                    // read mModel.searchContent
                    mModelSearchContent = mModel.searchContent;
                }
                // Runs even when mModelSearchContent is null; that removes the previous
                // registration, so the field of a replaced model no longer marks this binding
                // dirty.
                updateRegistration(0, mModelSearchContent);

                if (mModelSearchContent != null) {
                    // read mModel.searchContent.get()
                    mModelSearchContentGet = mModelSearchContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after searchContent.set("ab"), bit 0x1 leads here with "ab". setText leaves
            // the view alone when its text already equals the value, so typed text echoed back
            // does not disturb editing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchTxt, mModelSearchContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full invalidation, because etSearchTxtandroidTextAttrChanged
            // never changes; the three null callbacks leave the inverse listener as the only
            // active one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTxtandroidTextAttrChanged);
        }
    }
    /**
     * Runs on every text change; when the model or its searchContent is null, the typed text is
     * not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener etSearchTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.searchContent.get()
            //         is mModel.searchContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchTxt);
            // localize variables for thread safety
            com.obtarel.qhimserver.social.model.ScialSearchViewModel mModel = mMModel;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;
            // mModel.searchContent != null
            boolean mModelSearchContentJavaLangObjectNull = false;

            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {

                mModelSearchContent = mModel.searchContent;

                mModelSearchContentJavaLangObjectNull = (mModelSearchContent) != (null);
                if (mModelSearchContentJavaLangObjectNull) {

                    // Setting the field notifies slot 0, which sets bit 0x1 and rebinds, sending
                    // the same text back through setText.
                    mModelSearchContent.set((java.lang.String) ((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
