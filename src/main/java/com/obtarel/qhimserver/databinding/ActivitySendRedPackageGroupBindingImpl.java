/*
 * Keeps the model's searchContent ObservableField and etSearchTxt in step in both directions.
 * setMModel sets bit 0x2 and requests a rebind. executeBindings then reads model.searchContent,
 * registers it as local field 0 so its changes come back through onFieldChange as bit 0x1, and
 * copies its value into the EditText. On a full invalidation (bit 0x4) it also installs a text
 * watcher whose listener writes the EditText's text back into searchContent. After construction,
 * mDirtyFlags is read and written under synchronized(this).
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivitySendRedPackageGroupBindingImpl extends ActivitySendRedPackageGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 6 go to views with ids; slot 0 is the root LinearLayout and slot 1 the search
        // EditText, and the constructor reads both directly.
        sViewsWithIds.put(R.id.ll_select_all, 2);
        sViewsWithIds.put(R.id.iv_all_check, 3);
        sViewsWithIds.put(R.id.contact_list_view, 4);
        sViewsWithIds.put(R.id.layout_fuzzy_search, 5);
        sViewsWithIds.put(R.id.recycler_fuzzy_search_list, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the text changes. It reads the text with getTextString and stores it only
        // when both the model and its searchContent are non-null, so text typed before a model is
        // set stays only in the view.
        @Override
        public void onChange() {
            // Inverse of mModel.searchContent.get()
            //         is mModel.searchContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchTxt);
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel
            com.obtarel.qhimserver.social.model.ScialSearchViewModel mModel = mMModel;
            // mModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;
            // mModel.searchContent != null
            boolean mModelSearchContentJavaLangObjectNull = false;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {


                mModelSearchContent = mModel.searchContent;

                mModelSearchContentJavaLangObjectNull = (mModelSearchContent) != (null);
                if (mModelSearchContentJavaLangObjectNull) {




                    mModelSearchContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySendRedPackageGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySendRedPackageGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which updateRegistration uses for searchContent.
        super(bindingComponent, root, 1
            , (com.obtarel.qhimserver.view.contact.ContactSelectDonotshListViews) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.etSearchTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for everything, 0x2 for the model variable and 0x1 for the
                // searchContent field, so the mask 0x7 in executeBindings covers all three.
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
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.social.model.ScialSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 matches the slot passed to updateRegistration, so only the registered
                // searchContent field arrives here.
                return onChangeModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSearchContent(androidx.databinding.ObservableField<java.lang.String> ModelSearchContent, int fieldId) {
        // fieldId 0 is the id for a change to the whole observable, as ObservableField.set reports
        // it. Returning true asks for a rebind; other ids are ignored.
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
            // Taking and clearing the flags under the lock lets a change made during binding set
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelSearchContentGet = null;
        com.obtarel.qhimserver.social.model.ScialSearchViewModel model = mMModel;
        androidx.databinding.ObservableField<java.lang.String> modelSearchContent = null;

        // Example: after setMModel only 0x2 is set; 0x2 & 0x7 is non-zero, so the field is read
        // again and registered again for the new model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.searchContent
                    modelSearchContent = model.searchContent;
                }
                // Called even when modelSearchContent is null, so the field of a replaced or
                // cleared model no longer triggers rebinds.
                updateRegistration(0, modelSearchContent);


                if (modelSearchContent != null) {
                    // read model.searchContent.get()
                    modelSearchContentGet = modelSearchContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null field puts null text into the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchTxt, modelSearchContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full invalidation, so later passes keep the same watcher. The
            // three null callbacks leave only the inverse listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTxtandroidTextAttrChanged);
        }
    }
}
