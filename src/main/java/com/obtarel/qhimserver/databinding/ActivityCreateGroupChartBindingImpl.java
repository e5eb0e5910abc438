/*
 * Keeps etSearchTxt and the searchContent observable field of the bound ScialSearchViewModel in
 * step in both directions. Replacing the model, or a change in searchContent, sets bits in
 * mDirtyFlags and schedules a rebind. executeBindings swaps those bits out under the lock, moves
 * the listener to the current searchContent and writes its value into the text field. On a full
 * pass it also installs a text watcher whose inverse listener copies each edit back into the
 * model.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtarel.qhimserver.R;

public class ActivityCreateGroupChartBindingImpl extends ActivityCreateGroupChartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the title and the list are mapped by id, to slots 2 and 3; the root and etSearchTxt
        // come from their layout tags as slots 0 and 1.
        sViewsWithIds.put(R.id.tv_group_title, 2);
        sViewsWithIds.put(R.id.recycler_fuzzy_search_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into mMModel.searchContent
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearchTxt);
            // localize variables for thread safety
            // mMModel
            com.obtarel.qhimserver.social.model.ScialSearchViewModel mMModel = ActivityCreateGroupChartBindingImpl.this.mMModel;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> mMModelSearchContent = null;
            // mMModel.searchContent != null
            boolean mMModelSearchContentJavaLangObjectNull = false;



            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelSearchContent = mMModel.searchContent;

                mMModelSearchContentJavaLangObjectNull = (mMModelSearchContent) != (null);
                if (mMModelSearchContentJavaLangObjectNull) {




                    // set notifies the field's listeners; the resulting rebind writes back the
                    // identical string, which TextViewBindingAdapter.setText skips, so the edit is
                    // not echoed.
                    mMModelSearchContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 means searchContent changed, 0x2 means the model was replaced and 0x4 means a full
     * rebind. The value -1 keeps all bits set until the constructor's invalidateAll writes 0x4.
     */
    private long mDirtyFlags = -1;
    public ActivityCreateGroupChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the searchContent registration.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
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
        // Accepts only id 10; any other id returns false and leaves the binding untouched.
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
        // Sets bit 0x2. If nothing else is pending, the next pass sees 0x2: 0x2 & 0x7 refreshes
        // the text, while 0x2 & 0x4 is zero, so the watcher is left as it is.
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
        // Only field id 0, the id ObservableField uses when its value is set, counts as a text
        // change.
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
            // Taking and clearing the flags under the lock lets a change made during this pass set
            // new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mMModel
        com.obtarel.qhimserver.social.model.ScialSearchViewModel mMModel = this.mMModel;
        // mMModel.searchContent.get()
        java.lang.String mMModelSearchContentGet = null;
        // mMModel != null
        boolean mMModelJavaLangObjectNull = false;
        // mMModel.searchContent != null
        boolean mMModelSearchContentJavaLangObjectNull = false;
        // mMModel.searchContent
        androidx.databinding.ObservableField<java.lang.String> mMModelSearchContent = null;

        if ((dirtyFlags & 0x7L) != 0) {

            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelSearchContent = mMModel.searchContent;
            }
            // Called even when the model is null, so the listener on an old searchContent is
            // dropped and slot 0 watches nothing.
            updateRegistration(0, mMModelSearchContent);

            mMModelSearchContentJavaLangObjectNull = (mMModelSearchContent) != (null);
            if (mMModelSearchContentJavaLangObjectNull) {




                mMModelSearchContentGet = mMModelSearchContent.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value, from a missing model or field, empties the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchTxt, mMModelSearchContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind, so the watcher is set after construction or
            // invalidateAll and not on each model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTxtandroidTextAttrChanged);
        }
    }
}
