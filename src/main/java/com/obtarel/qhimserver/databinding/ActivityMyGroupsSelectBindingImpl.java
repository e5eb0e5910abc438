/*
 * Keeps the homeSearch text field and the view model's searchContent in two-way sync. Going
 * forward, executeBindings reads mMModel.searchContent, registers on it in local slot 0 so that
 * its changes set a dirty bit, and writes its value into homeSearch. Going back, a text watcher
 * installed on full refresh calls homeSearchandroidTextAttrChanged, which copies the typed text
 * into searchContent. Dirty bits 0x1 (searchContent changed), 0x2 (model replaced) and 0x4 (full
 * refresh) are set under the object lock and drained by executeBindings.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.obtarel.qhimserver.R;

public class ActivityMyGroupsSelectBindingImpl extends ActivityMyGroupsSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // homeSearch (slot 1) and the root (slot 0) are not listed here; they are found by their
        // layout tags, which the constructor clears.
        sViewsWithIds.put(R.id.main_search_live_tool_bar, 2);
        sViewsWithIds.put(R.id.iv_seach_del, 3);
        sViewsWithIds.put(R.id.searchCancle, 4);
        sViewsWithIds.put(R.id.refresh_smart, 5);
        sViewsWithIds.put(R.id.refresh_empty, 6);
        sViewsWithIds.put(R.id.my_group_recycler_views, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener homeSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the user edits homeSearch. When the model or its searchContent is null, the
        // new text is dropped. Otherwise it is set on the field, and if the value differs the
        // field notifies its registration, which leads back into onChangeMModelSearchContent.
        @Override
        public void onChange() {
            // Inverse of mModel.searchContent.get()
            //         is mModel.searchContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(homeSearch);
            // localize variables for thread safety
            com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel mModel = mMModel;
            // mModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;
            // mModel.searchContent != null
            boolean mModelSearchContentJavaLangObjectNull = false;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;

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
    // State
    private long mDirtyFlags = -1L;
    public ActivityMyGroupsSelectBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, cover the highest index 7 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyGroupsSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, is reserved for searchContent.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.homeSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is the full-refresh state, and it is the only state in which the text
                // watcher gets installed.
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
            setMModel((com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Marks the model as replaced so the next pass re-reads searchContent and moves the
            // registration to the new field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the searchContent registration made in executeBindings.
            case 0 :
                return onChangeMModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchContent(androidx.databinding.ObservableField<java.lang.String> MModelSearchContent, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel mModel = mMModel;
        java.lang.String mModelSearchContentJavaLangStringMModelSearchContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;

        // Any of the three bits causes the text to be re-read: after setMModel, dirtyFlags is 0x2,
        // and 0x2 & 0x7 is nonzero, so the model's current searchContent value is read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mModel != null) {
                    // read mModel.searchContent
                    mModelSearchContent = mModel.searchContent;
                }
                // Runs even when the model is null, so a registration on a previous model's field
                // is removed rather than left listening.
                updateRegistration(0, mModelSearchContent);


                if (mModelSearchContent != null) {
                    // read mModel.searchContent.get()
                    mModelSearchContentJavaLangStringMModelSearchContentGet = mModelSearchContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or field sends null text. TextViewBindingAdapter.setText skips the
            // update when the text already matches, which keeps this write and the inverse
            // listener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeSearch, mModelSearchContentJavaLangStringMModelSearchContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on full refresh: after setMModel alone, 0x2 & 0x4 is 0, so the
            // existing watcher stays and keeps writing to whatever mMModel holds at edit time.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.homeSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, homeSearchandroidTextAttrChanged);
        }
    }
}
