/*
 * Connects the select-members layout to a MainMyViewModel through a two-way binding between
 * etSearchTxt and the model's searchContent ObservableField. Writes from the model side, setMModel
 * and searchContent changes, set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits, re-registers on the current searchContent and copies its value into the
 * EditText. On a full refresh it also attaches an inverse listener, which sends the user's typing
 * back into searchContent. For example, construction sets the flags to 0x4, so the first pass both
 * writes the text and attaches the listener. A later setMModel sets only 0x2, so the text is
 * re-read but the listener is not re-attached.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivitySelectDonotshowMembersBindingImpl extends ActivitySelectDonotshowMembersBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id are found through this table, which maps them to slots 2 to
        // 4. Slots 0 and 1 are located by their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_list_view, 2);
        sViewsWithIds.put(R.id.layout_fuzzy_search, 3);
        sViewsWithIds.put(R.id.recycler_fuzzy_search_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs when the EditText's text changes and copies the current text into the model's
     * searchContent.
     */
    private androidx.databinding.InverseBindingListener etSearchTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         is mModelSearchContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchTxt);
            // mModel
            com.obtarel.qhimserver.my.model.MainMyViewModel mModel = mMModel;
            // mModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.searchContent != null
            boolean mModelSearchContentJavaLangObjectNull = false;



            // If there is no model, or the model has no searchContent, the typed text is dropped
            // rather than stored.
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
    // state
    private long mDirtyFlags = -1L;

    public ActivitySelectDonotshowMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root, the search box and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectDonotshowMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for searchContent.
        super(bindingComponent, root, 1
            , (com.obtarel.qhimserver.view.contact.ContactSelectDonotshListViews) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clearing the binding tags once the views are found keeps the tags from remaining on the
        // views.
        this.etSearchTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-refresh bit, so the first binding pass sets the
        // text and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed because 0x4 alone falls inside the 0x7 mask
                // and so already runs every block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the 0x4 set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell the variable was not set.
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
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the text and re-register on the new model's
            // field.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the variable with id 10 changed, before the views
        // themselves are refreshed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered for searchContent in executeBindings. Other slots
                // do not exist, so they fall through to false.
                return onChangeMModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchContent(androidx.databinding.ObservableField<java.lang.String> MModelSearchContent, int fieldId) {
        // Only fieldId 0 marks the text dirty. Any other id returns false and schedules nothing.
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
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelSearchContentGet = null;
        com.obtarel.qhimserver.my.model.MainMyViewModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (mModel != null) {
                    // read mModel.searchContent
                    mModelSearchContent = mModel.searchContent;
                }
                // Registers in slot 0 whatever field is current, replacing the earlier one. A
                // swapped or null model therefore stops old fields from triggering rebinds.
                updateRegistration(0, mModelSearchContent);


                if (mModelSearchContent != null) {
                    // read mModel.searchContent.get()
                    mModelSearchContentGet = mModelSearchContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing model or field leaves the value null, which shows empty text.
            // TextViewBindingAdapter.setText skips text that is unchanged, so the listener's own
            // writes do not loop back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchTxt, mModelSearchContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, because the listener reads mMModel each time it
            // runs and so never needs replacing when the model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTxtandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mModel.searchContent
        flag 1 (0x2L): mModel
        flag 2 (0x4L): null
    flag mapping end*/
}
