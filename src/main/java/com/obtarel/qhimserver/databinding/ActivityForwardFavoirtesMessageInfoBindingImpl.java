/*
 * Keeps the search box and the model's searchContent field in step both ways. executeBindings
 * reads searchContent, registers it in observable slot 0 and writes its value into etSearchTxt. On
 * a full invalidation it also attaches a text watcher whose listener writes each edit back into
 * the field. A change to that field comes back through onFieldChange, sets bit 0x1 and schedules
 * the next rebind; the click proxy is only stored.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityForwardFavoirtesMessageInfoBindingImpl extends ActivityForwardFavoirtesMessageInfoBinding  {

    // includes (includeId to (index, layoutIds))
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // views (viewId to IncludeView)
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fills slots 2 to 9; slot 0 (root) and slot 1 (etSearchTxt) are read straight from the
        // array in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into MModel.searchContent
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchTxt);
            // localize variables for thread safety
            // MModel.searchContent != null
            boolean MModelSearchContentJavaLangObjectNull = false;
            // MModel != null
            boolean MModelJavaLangObjectNull = false;
            // MModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> MModelSearchContent = null;
            // MModel
            com.obtarel.qhimserver.my.model.MainMyViewModel mMModel = ActivityForwardFavoirtesMessageInfoBindingImpl.this.mMModel;



            MModelJavaLangObjectNull = (mMModel) != (null);
            if (MModelJavaLangObjectNull) {


                MModelSearchContentJavaLangObjectNull = (mMModel.searchContent) != (null);
                if (MModelSearchContentJavaLangObjectNull) {




                    MModelSearchContent = mMModel.searchContent;

                    // Setting the field notifies the registration in slot 0, which sets 0x1 and
                    // schedules a rebind; TextViewBindingAdapter.setText skips text the box
                    // already shows, so this round trip does not loop.
                    MModelSearchContent.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityForwardFavoirtesMessageInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 sizes the array for slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForwardFavoirtesMessageInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for searchContent in executeBindings.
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
        this.etSearchTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is a full rebind: it refreshes the text (mask 0xb) and attaches the text
                // watcher (mask 0x8).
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
        // Id 10 routes to setMModel and id 18 to setMyInfoClick; any other id returns false.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else if (18 == variableId) {
            setMyInfoClick((com.obtarel.qhimserver.my.activity.ForwardFavoritesMessageInfoActivity.MyInfoClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read searchContent from the new model and register it in
            // slot 0 in place of the old model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setMyInfoClick(@Nullable com.obtarel.qhimserver.my.activity.ForwardFavoritesMessageInfoActivity.MyInfoClickPorxy MyInfoClick) {
        // Only stored: no dirty bit, no rebind, and executeBindings reads nothing from it.
        this.mMyInfoClick = MyInfoClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the searchContent field registered in executeBindings; notifications for
            // other slots return false.
            case 0 :
                return onChangeMModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchContent(androidx.databinding.ObservableField<java.lang.String> MModelSearchContent, int fieldId) {
        // Only notifications with field id 0 set bit 0x1; any other id returns false and leaves
        // the flags alone.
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
            mDirtyFlags = 0;
        }
        java.lang.String mModelSearchContentGet = null;
        com.obtarel.qhimserver.my.model.MainMyViewModel mMModel = this.mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;

        // 0xb is 0x1 | 0x2 | 0x8: a field change, a new model or a full invalidation. Example:
        // after setMModel the flags are 0x2, so 0x2 & 0xb refreshes the text, while 0x2 & 0x8 is
        // zero and the watcher is not attached again.
        if ((dirtyFlags & 0xbL) != 0) {



                if (mMModel != null) {
                    // read MModel.searchContent
                    mModelSearchContent = mMModel.searchContent;
                }
                // Runs even when the field is null, so slot 0 drops its old registration when the
                // model or its field goes away.
                updateRegistration(0, mModelSearchContent);


                if (mModelSearchContent != null) {
                    // read MModel.searchContent.get()
                    mModelSearchContentGet = mModelSearchContent.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null model or field, mModelSearchContentGet stays null and that null is what
            // setText receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchTxt, mModelSearchContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation; the listener reads mMModel on every change, so a
            // new model needs no new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTxtandroidTextAttrChanged);
        }
    }
}
