/*
 * Two-way binds the search EditText to the model's searchContent ObservableField. executeBindings
 * reads searchContent, registers it as local field 0 and pushes its value into the input. The same
 * pass installs a text watcher whose listener writes edits back with searchContent.set. When the
 * field fires, onFieldChange raises flag 0x1 and the base class schedules another pass. setMModel
 * raises flag 0x2, so a new model triggers rereading and re-registration.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityMyBlacklistSetupBindingImpl extends ActivityMyBlacklistSetupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // etSearchTxt is absent here yet sits in slot 1: it carries a binding expression, so
        // mapBindings finds it through its layout tag instead of its id.
        sViewsWithIds.put(R.id.rv_recyclerview, 2);
        sViewsWithIds.put(R.id.layout_fuzzy_search, 3);
        sViewsWithIds.put(R.id.recycler_fuzzy_search_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyBlacklistSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the tagged search input and three id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyBlacklistSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observable slot, used for searchContent at index 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.obtarel.qhimserver.view.contact.ContactAddressBookListView) bindings[2]
            );
        // Clears the input's mapping tag once it has been found.
        this.etSearchTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, the one mapped to null, which is enough to pass the 0x7 test
                // and also install the text watcher on the first pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        this.mMModel = MModel;
        // Raising flag 1 before notifyPropertyChanged ensures the requested rebind rereads
        // searchContent from the new model.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered searchContent; any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchContent(androidx.databinding.ObservableField<java.lang.String> MModelSearchContent, int fieldId) {
        // fieldId 0 covers any change to the ObservableField, so a set from either side dirties
        // flag 0.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during evaluation start
        // a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelSearchContentGet = null;
        com.obtarel.qhimserver.my.model.MainMyViewModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;

        // Any of the three flags forces a reread: for example, setMModel yields 0x2, and 0x2 and
        // 0x7 gives 2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mModel != null) {
                    // read mModel.searchContent
                    mModelSearchContent = mModel.searchContent;
                }
                // Called even when the field is null, so a replaced or removed model stops its old
                // field from notifying this binding.
                updateRegistration(0, mModelSearchContent);


                if (mModelSearchContent != null) {
                    // read mModel.searchContent.get()
                    mModelSearchContentGet = mModelSearchContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null text is passed through when the model or its field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchTxt, mModelSearchContentGet);
        }
        // The watcher is installed only on passes that carry flag 0x4, which invalidateAll sets,
        // not on every model or field change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTxtandroidTextAttrChanged);
        }
    }
    /**
     * Runs when the user edits the input: it reads the text and stores it into searchContent only
     * when both the model and the field exist; otherwise the edit is not written back.
     */
    private androidx.databinding.InverseBindingListener etSearchTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.searchContent.get()
            //         is mModel.searchContent.set((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // mModel.searchContent != null
            boolean mModelSearchContentJavaLangObjectNull = false;
            // mModel
            com.obtarel.qhimserver.my.model.MainMyViewModel mModel = mMModel;
            // mModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;
            // (mModel) != (null)
            boolean mModelJavaLangObjectNull1 = false;
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchTxt);



            mModelJavaLangObjectNull1 = (mModel) != (null);
            if (mModelJavaLangObjectNull1) {

                mModelSearchContent = mModel.searchContent;
                mModelSearchContentJavaLangObjectNull = (mModelSearchContent) != (null);
                if (mModelSearchContentJavaLangObjectNull) {




                    // This set notifies the registered field, which marks flag 0x1 and schedules a
                    // rebind that writes the same text back to the input.
                    mModelSearchContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.searchContent
        flag 1 (0x2L): mModel
        flag 2 (0x4L): null
    flag mapping end*/
}
