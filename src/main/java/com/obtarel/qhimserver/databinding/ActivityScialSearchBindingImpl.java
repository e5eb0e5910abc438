/*
 * Two-way binding between the search layout's homeSearch EditText and the view model's observable
 * searchContent string. mDirtyFlags bit 0x1 marks a new searchContent value, 0x2 a new model, and
 * 0x4 a full invalidate. executeBindings takes the bits under the lock, re-reads the field and
 * sets the text. The inverse listener writes edited text back into the field, which raises bit 0x1
 * through onFieldChange.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityScialSearchBindingImpl extends ActivityScialSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2–8 hold views that have an id but no expression; slot 0 is the root and slot 1 is
        // homeSearch, both found by tag.
        sViewsWithIds.put(R.id.main_search_live_tool_bar, 2);
        sViewsWithIds.put(R.id.iv_seach_del, 3);
        sViewsWithIds.put(R.id.searchCancle, 4);
        sViewsWithIds.put(R.id.refresh_smart, 5);
        sViewsWithIds.put(R.id.rl_init_view, 6);
        sViewsWithIds.put(R.id.refresh_empty, 7);
        sViewsWithIds.put(R.id.refresh_recycler, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityScialSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityScialSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: searchContent, registered as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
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
                // 0x4 is the invalidate-all bit; it also falls inside the 0x7 mask, so one pass
                // refreshes the text and attaches the watcher.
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
        // 10 is the numeric id of the mModel variable; other ids return false.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.social.model.ScialSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls inside 0x7, so a new model makes the next pass re-read searchContent and move
     * the observer to the new field.
     */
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
                return onChangeMModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchContent(androidx.databinding.ObservableField<java.lang.String> MModelSearchContent, int fieldId) {
        // fieldId 0 is the whole-value notification from ObservableField.set; it sets bit 0x1.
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
        // Reading and zeroing the bits under one lock lets changes made during the pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.social.model.ScialSearchViewModel mModel = mMModel;
        java.lang.String mModelSearchContent = null;

        // 0x7 covers every bit. For example, a bare searchContent change (0x1) gives 0x1 & 0x7 =
        // 1, so the field is re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> mModelSearchContentField = null;

                if (mModel != null) {
                    // read mModel.searchContent
                    mModelSearchContentField = mModel.searchContent;
                }
                // Runs even with a null field, so the observer on the old model's field is
                // removed.
                updateRegistration(0, mModelSearchContentField);

                if (mModelSearchContentField != null) {
                    // read mModel.searchContent.get()
                    mModelSearchContent = mModelSearchContentField.get();
                }
        }
        // Uses the same mask, so while the model is null the text is set to null on each pass.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeSearch, mModelSearchContent);
        }
        // The watcher is attached only on a full invalidate; after that, typing reaches the view
        // model through the inverse listener.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.homeSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, homeSearchandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener homeSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText's text into mModel.searchContent when both the model and the field
        // are non-null; otherwise the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of mModel.searchContent.get()
            //         is mModel.searchContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(homeSearch);
            // localize variables for thread safety
            // mModel
            com.obtarel.qhimserver.social.model.ScialSearchViewModel mModel = mMModel;
            // mModel.searchContent != null
            boolean mModelSearchContentJavaLangObjectNull = false;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;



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
}
