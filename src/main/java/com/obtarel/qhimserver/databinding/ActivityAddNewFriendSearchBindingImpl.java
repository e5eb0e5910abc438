/*
 * Binds the search EditText both ways to MModel.searchContent and leaves the other views as plain
 * references. A three-bit dirty mask records the cause of a rebind: 0x1 when the observed
 * searchContent field fires, 0x2 when setMModel swaps the model, and 0x4 after invalidateAll.
 * executeBindings consumes the mask under the lock and re-registers the observer on the current
 * field. It then writes the field's text into the EditText and, on a full invalidation only,
 * installs the listener that writes user edits back into the field.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityAddNewFriendSearchBindingImpl extends ActivityAddNewFriendSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array that mapBindings fills. Slots 0 and 1 are not
        // listed because the root and the EditText, which take part in bindings, are reached
        // through tags that the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_search_tool_bar, 2);
        sViewsWithIds.put(R.id.iv_seach_del, 3);
        sViewsWithIds.put(R.id.searchCancle, 4);
        sViewsWithIds.put(R.id.refresh_smart, 5);
        sViewsWithIds.put(R.id.rl_init_view, 6);
        sViewsWithIds.put(R.id.tv_null_txt, 7);
        sViewsWithIds.put(R.id.refresh_empty, 8);
        sViewsWithIds.put(R.id.refresh_recycler, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addNewFriendSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on every text change in the EditText and copies the text into
        // MModel.searchContent. mMModel is read once into a local so the null checks and the write
        // see the same model; if the model or its field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of MModel.searchContent.get()
            //         is MModel.searchContent.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addNewFriendSearch);
            // localize variables for thread safety
            // MModel
            com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel MModel = mMModel;
            // MModel.searchContent != null
            boolean MModelSearchContentJavaLangObjectNull = false;
            // MModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> MModelSearchContent = null;
            // MModel != null
            boolean MModelJavaLangObjectNull = false;

            MModelJavaLangObjectNull = (MModel) != (null);
            if (MModelJavaLangObjectNull) {


                MModelSearchContent = MModel.searchContent;

                MModelSearchContentJavaLangObjectNull = (MModelSearchContent) != (null);
                if (MModelSearchContentJavaLangObjectNull) {




                    // Setting the field notifies its observers, which sets flag 0x1 through
                    // onFieldChange and schedules a rebind that pushes this value back into the
                    // EditText.
                    MModelSearchContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };



    // Dirty flag
    private  long mDirtyFlags = -1L;



    /* flag mapping
        flag 0 (0x1L): MModel.searchContent
        flag 1 (0x2L): MModel
        flag 2 (0x4L): null
    flag mapping end*/

    public ActivityAddNewFriendSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 10 views into an array indexed by slot, 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddNewFriendSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, index 0, which executeBindings uses for searchContent.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.addNewFriendSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links root back to this binding, so later lookups on that view find it.
        setRootTag(root);
        // Sets flag 0x4, so the first executeBindings both loads the text and installs the inverse
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it; 0x4 alone satisfies both checks in
                // executeBindings.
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
        // Only id 10 is accepted; any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Flag 0x2 makes the next executeBindings read searchContent from the new model and
            // move the observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the searchContent field registered in executeBindings; changes from any
        // other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchContent(androidx.databinding.ObservableField<java.lang.String> MModelSearchContent, int fieldId) {
        // ObservableField.set reports fieldId 0. Returning true marks 0x1 and tells the base class
        // to schedule a rebind.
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
            // The mask is copied and cleared in one locked step, so bits set while views are
            // updating survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelSearchContentGet = null;
        com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelSearchContent1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (mModel != null) {
                    // read MModel.searchContent
                    mModelSearchContent1 = mModel.searchContent;
                }
            // Runs even when the field is null, so a cleared model also drops the observer on the
            // previous field.
            updateRegistration(0, mModelSearchContent1);


                // A null model or field leaves mModelSearchContentGet null, so the text written to
                // the EditText is empty.
                if (mModelSearchContent1 != null) {
                    // read MModel.searchContent.get()
                    mModelSearchContentGet = mModelSearchContent1.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addNewFriendSearch, mModelSearchContentGet);
        }
        // Only an invalidateAll pass (0x4) attaches the watcher, so setMModel or a field change
        // never adds it again. Its three null callbacks leave only the inverse listener active.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addNewFriendSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addNewFriendSearchandroidTextAttrChanged);
        }
    }
}
