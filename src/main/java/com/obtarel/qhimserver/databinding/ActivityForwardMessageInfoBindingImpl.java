/*
 * Keeps the text of the forward-message screen's search box and a MainMyViewModel's searchContent
 * field in step, in both directions. The constructor maps the view tree into a ten-slot array and
 * passes the slots to the parent's view fields. It then marks the binding dirty so a first bind
 * pass runs. setMModel and changes to searchContent set bits in mDirtyFlags under a lock.
 * executeBindings takes and clears those bits and copies the current field value into the
 * EditText. The inverse listener writes user edits back into searchContent. Bit 0x8 is the
 * full-refresh bit, and it is the only case that installs the text watcher.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityForwardMessageInfoBindingImpl extends ActivityForwardMessageInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 have no entry
        // here. The constructor casts them to the root LinearLayout and the search EditText and
        // clears their tags.
        sViewsWithIds.put(R.id.main_scial_bar, 2);
        sViewsWithIds.put(R.id.main_scial_status, 3);
        sViewsWithIds.put(R.id.iv_user_log, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.ll_list_view, 6);
        sViewsWithIds.put(R.id.contact_list_view, 7);
        sViewsWithIds.put(R.id.layout_fuzzy_search, 8);
        sViewsWithIds.put(R.id.recycler_fuzzy_search_list, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForwardMessageInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, covering slots 0 through 9 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForwardMessageInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may watch; slot 0 is registered to
        // searchContent in executeBindings. The array indices here must agree with the static
        // table, for example index 7 is the contact list view and index 9 the fuzzy search
        // RecyclerView.
        super(bindingComponent, root, 1
            , (com.obtarel.qhimserver.view.contact.ContactAddressBookListView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.obtarel.base_library.view.custom.StatusBarView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the EditText and the root layout are cleared after mapping, and setRootTag then
        // ties this binding to the root view.
        this.etSearchTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind pass sees bit 0x8, installs the text watcher and copies
        // searchContent into the EditText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x8 on its own satisfies both masks tested in
                // executeBindings (0xb and 0x8).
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
        // Id 10 is the id this class passes to notifyPropertyChanged for mModel, and 18 routes to
        // setMyInfoClick. Any other id returns false, telling the caller this layout has no such
        // variable.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else if (18 == variableId) {
            setMyInfoClick((com.obtarel.qhimserver.my.activity.ForwardMessageInfoActivity.MyInfoClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        this.mMModel = MModel;
        // Bit 0x2 makes the next pass re-read searchContent from the new model and move the slot 0
        // registration to it. notifyPropertyChanged(10) informs observers of the mModel property.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setMyInfoClick(@Nullable com.obtarel.qhimserver.my.activity.ForwardMessageInfoActivity.MyInfoClickPorxy MyInfoClick) {
        // Only stores the proxy, with no dirty bit and no rebind, because nothing in
        // executeBindings reads it.
        this.mMyInfoClick = MyInfoClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the searchContent field registered in executeBindings; any other id
        // falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchContent(androidx.databinding.ObservableField<java.lang.String> MModelSearchContent, int fieldId) {
        // Only fieldId 0, a change of the field's whole value, sets bit 0x1; returning true
        // reports that a rebind is needed.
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
        // Reading and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.my.model.MainMyViewModel MModel = mMModel;
        java.lang.String MModelSearchContentGet = null;

        // Mask 0xb joins bits 0x1, 0x2 and 0x8. After only setMModel the flags are 0x2, and 0x2 &
        // 0xb = 0x2, so the text is refreshed while the watcher block below (0x8) is skipped.
        if ((dirtyFlags & 0xbL) != 0) {

                androidx.databinding.ObservableField<java.lang.String> MModelSearchContent = null;

                if (MModel != null) {
                    // read MModel.searchContent
                    MModelSearchContent = MModel.searchContent;
                }

                // Called even when MModelSearchContent is null, so slot 0 follows the current
                // model's field rather than a previous model's.
                updateRegistration(0, MModelSearchContent);


                if (MModelSearchContent != null) {
                    // read MModel.searchContent.get()
                    MModelSearchContentGet = MModelSearchContent.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null model or a null field, the EditText is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchTxt, MModelSearchContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full refresh. Later model swaps keep the same listener, which
            // reads mMModel afresh on every edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTxtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MModel.searchContent
        flag 1 (0x2L): MModel
        flag 3 (0x8L): null
    flag mapping end*/
    private InverseBindingListener etSearchTxtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes. It reads the current text and stores it into the
        // model's searchContent, and does nothing if the model or its field is null. The set fires
        // onChangeMModelSearchContent, which sets bit 0x1 and leads to another pass that writes
        // the same text back to the view.
        @Override
        public void onChange() {
            // Inverse of MModel.searchContent.get()
            //         is MModel.searchContent.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchTxt);
            // MModel
            com.obtarel.qhimserver.my.model.MainMyViewModel MModel = mMModel;
            // MModel != null
            boolean MModelJavaLangObjectNull = false;
            // MModel.searchContent.set((java.lang.String) callbackArg_0)
            boolean MModelSearchContentJavaLangObjectNull = false;
            // MModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> MModelSearchContent = null;



            // mMModel is read at call time, so edits always go to the model most recently given to
            // setMModel.
            MModelJavaLangObjectNull = (MModel) != (null);
            if (MModelJavaLangObjectNull) {




                MModelSearchContent = MModel.searchContent;

                MModelSearchContentJavaLangObjectNull = (MModelSearchContent) != (null);
                if (MModelSearchContentJavaLangObjectNull) {




                    MModelSearchContent.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

}
