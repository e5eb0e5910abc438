/*
 * Keeps the share screen's search box and the model's searchContent field in step in both
 * directions. executeBindings reads mModel.searchContent, registers it as observed field 0, and
 * writes its value into etSearchTxt. When the user edits the box,
 * etSearchTxtandroidTextAttrChanged writes the new text back into that field. A dirty bit mask
 * guarded by synchronized(this) records what changed: setMModel sets 0x2, a searchContent change
 * sets 0x1 through onFieldChange, and invalidateAll sets 0x8. setMyInfoClick only stores its
 * listener.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityPersonalInfoShareBindingImpl extends ActivityPersonalInfoShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is etSearchTxt, and neither is listed here. The remaining
        // numbers must match the casts in the private constructor.
        sViewsWithIds.put(R.id.main_scial_bar, 2);
        sViewsWithIds.put(R.id.main_scial_status, 3);
        sViewsWithIds.put(R.id.ll_list_view, 4);
        sViewsWithIds.put(R.id.contact_list_view, 5);
        sViewsWithIds.put(R.id.layout_fuzzy_search, 6);
        sViewsWithIds.put(R.id.recycler_fuzzy_search_list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text watcher reports an edit. It copies the box text into
        // mModel.searchContent and drops the edit when either the model or that field is null.
        @Override
        public void onChange() {
            // Inverse of mModel.searchContent.get()
            //         is mModel.searchContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchTxt);
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel
            com.obtarel.qhimserver.my.model.MainMyViewModel mModel = mMModel;
            // mModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;
            // mModel.searchContent != null
            boolean mModelSearchContentJavaLangObjectNull = false;


            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {


                mModelSearchContent = mModel.searchContent;

                mModelSearchContentJavaLangObjectNull = (mModelSearchContent) != (null);
                if (mModelSearchContentJavaLangObjectNull) {




                    // Setting the field notifies its observers. Because this binding observes it
                    // as field 0, the set also marks bit 0x1.
                    mModelSearchContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityPersonalInfoShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, etSearchTxt at 1, and ids 2 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, slot 0, which executeBindings registers as
        // mModel.searchContent.
        super(bindingComponent, root, 1
            , (com.obtarel.qhimserver.view.contact.ContactAddressBookListView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.obtarel.base_library.view.custom.StatusBarView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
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
                // 0x8 is the mapping's null flag. It falls inside the 0xb mask and is also the
                // only bit that installs the text watcher, so a full invalidate does both.
                mDirtyFlags = 0x8L;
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
        // Id 10 routes to the model and id 18 to the click proxy; any other id returns false.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else if (18 == variableId) {
            setMyInfoClick((com.obtarel.qhimserver.my.activity.PersonalInformationShareActivity.MyInfoClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // 0x2 is inside 0xb, so a new model makes the next pass re-read searchContent and move
            // the field 0 registration onto the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setMyInfoClick(@Nullable com.obtarel.qhimserver.my.activity.PersonalInformationShareActivity.MyInfoClickPorxy myInfoClick) {
        // Only stored: no dirty bit is set, so the 0x4 bit from the flag mapping is never raised
        // and no rebind follows.
        this.mMyInfoClick = myInfoClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchContent(androidx.databinding.ObservableField<java.lang.String> MModelSearchContent, int fieldId) {
        // ObservableField.set reports fieldId 0, meaning the whole value changed. Other ids do not
        // mark anything dirty.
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
            // The mask is read and zeroed in one locked step, so bits set while this pass runs are
            // kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelSearchContentGet = null;
        com.obtarel.qhimserver.my.model.MainMyViewModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;

        // 0xb is 0x1 | 0x2 | 0x8: the text changed, the model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0xbL) != 0) {



                if (mModel != null) {
                    // read mModel.searchContent
                    mModelSearchContent = mModel.searchContent;
                }
                // This runs even when mModelSearchContent is null, so a field observed under a
                // previous model stops being watched.
                updateRegistration(0, mModelSearchContent);


                if (mModelSearchContent != null) {
                    // read mModel.searchContent.get()
                    mModelSearchContentGet = mModelSearchContent.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // If the model or its field is null, mModelSearchContentGet stays null and is passed
            // to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchTxt, mModelSearchContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate, with null before, on and after callbacks and only
            // the inverse listener, so edits reach the model without the watcher being reinstalled
            // on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTxtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.searchContent
        flag 1 (0x2L): mModel
        flag 2 (0x4L): myInfoClick
        flag 3 (0x8L): null
    flag mapping end*/
}
