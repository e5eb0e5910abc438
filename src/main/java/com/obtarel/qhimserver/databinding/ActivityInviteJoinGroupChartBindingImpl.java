/*
 * Keeps the invite-to-group search box and a ScialSearchViewModel's searchContent field in step,
 * both ways. The constructor maps five view slots, clears the tags it no longer needs and marks a
 * full refresh. setMModel sets bit 0x2, and a change of searchContent sets bit 0x1, each under the
 * lock on this binding. executeBindings consumes the bits, re-registers slot 0 on the current
 * model's field and pushes its value into the EditText. The inverse listener copies typed text
 * back into the field. Bit 0x4 marks the full refresh, and only that bit installs the text
 * watcher.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityInviteJoinGroupChartBindingImpl extends ActivityInviteJoinGroupChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from this table. Slot 0 (the root LinearLayout) and slot 1 (the
        // EditText) have no entry and are cast directly by the constructor.
        sViewsWithIds.put(R.id.contact_list_view, 2);
        sViewsWithIds.put(R.id.layout_fuzzy_search, 3);
        sViewsWithIds.put(R.id.recycler_fuzzy_search_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInviteJoinGroupChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five array slots, indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInviteJoinGroupChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, used for searchContent. Indices must match the
        // static table, for example index 2 is the contact selection list.
        super(bindingComponent, root, 1
            , (com.obtarel.qhimserver.view.contact.ContactSelectDonotshListViews) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Tags on the EditText and root are cleared after mapping; setRootTag then ties this
        // binding to the root view.
        this.etSearchTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Done last so the first pass sees bit 0x4, installs the watcher and loads the field's
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone satisfies both masks 0x7 and 0x4 checked in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains unconsumed.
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
        // Only id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.social.model.ScialSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel) {
        this.mMModel = MModel;
        // Bit 0x2 makes the next pass read searchContent from the new model and move the slot 0
        // registration there; notifyPropertyChanged(10) informs observers of the property.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered searchContent; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchContent(androidx.databinding.ObservableField<java.lang.String> MModelSearchContent, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1 and returns true to ask for a
        // rebind.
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
        // Taking and clearing the flags in one locked step keeps changes that arrive mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel = mMModel;
        java.lang.String MModelSearchContentGet = null;

        // Mask 0x7 joins all three bits. For example, a field change alone gives 0x1 & 0x7 = 0x1,
        // so the text is refreshed and the watcher block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                androidx.databinding.ObservableField<java.lang.String> MModelSearchContent = null;

                if (MModel != null) {
                    // read MModel.searchContent
                    MModelSearchContent = MModel.searchContent;
                }

                // Called even for a null field, so slot 0 never keeps listening to an earlier
                // model's field.
                updateRegistration(0, MModelSearchContent);


                if (MModelSearchContent != null) {
                    // read MModel.searchContent.get()
                    MModelSearchContentGet = MModelSearchContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or field results in null being passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchTxt, MModelSearchContentGet);
        }
        // Only a full refresh installs the watcher. Later model swaps reuse the same listener,
        // which looks up mMModel each time it runs.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTxtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MModel.searchContent
        flag 1 (0x2L): MModel
        flag 2 (0x4L): null
    flag mapping end*/
    private InverseBindingListener etSearchTxtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText text changes. It reads the text and sets it into the current
        // model's searchContent, and does nothing if the model or the field is null. That set
        // fires onChangeMModelSearchContent, so a further pass writes the same text back to the
        // view.
        @Override
        public void onChange() {
            // Inverse of MModel.searchContent.get()
            //         is MModel.searchContent.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchTxt);
            // MModel != null
            boolean MModelJavaLangObjectNull = false;
            // MModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> MModelSearchContent = null;
            // MModel.searchContent.set((java.lang.String) callbackArg_0)
            boolean MModelSearchContentJavaLangObjectNull = false;
            // MModel
            com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel = mMModel;



            // mMModel is read when the edit happens, so the value lands in the model most recently
            // set.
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
