/*
 * Binds the moments-posting layout to MainCircleFriendsViewModel, keeping the etContentTxt edit
 * field and the model's searchContent ObservableField in step both ways. Model to view: setMModel
 * or a searchContent change sets a dirty bit and requests a rebind, and executeBindings reads
 * searchContent.get() into the field. View to model: a text watcher installed on the first pass
 * calls etContentTxtandroidTextAttrChanged, which writes the field's text back through
 * searchContent.set. The single long mDirtyFlags, guarded by synchronized(this), records which
 * inputs changed between passes.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityPostMomentsBindingImpl extends ActivityPostMomentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 10 are views found by id; slots 0 and 1, the root and the edit field, are not
        // listed because mapBindings finds them through their binding tags, which the constructor
        // then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gv_view, 2);
        sViewsWithIds.put(R.id.rl_video, 3);
        sViewsWithIds.put(R.id.iv_video_log, 4);
        sViewsWithIds.put(R.id.tv_topline, 5);
        sViewsWithIds.put(R.id.llayout_private, 6);
        sViewsWithIds.put(R.id.tv_visible, 7);
        sViewsWithIds.put(R.id.tv_selects, 8);
        sViewsWithIds.put(R.id.tv_bottomline, 9);
        sViewsWithIds.put(R.id.btn_fabu, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContentTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change in etContentTxt: the current text is read and stored into
        // mModel.searchContent, and nothing happens when the model or its field is null. The set
        // notifies this binding, and the rebind that follows writes the same text back;
        // TextViewBindingAdapter.setText skips unchanged text, which stops the loop.
        @Override
        public void onChange() {
            // Inverse of mModel.searchContent.get()
            //         is mModel.searchContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContentTxt);
            // localize variables for thread safety
            // mModel.searchContent != null
            boolean mModelSearchContentJavaLangObjectNull = false;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;
            // mModel
            com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel mModel = mMModel;



            // The model is read once into a local, so a concurrent setMModel cannot swap it
            // between the null check and the write.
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

    public ActivityPostMomentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the edit field and the nine id-bearing views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPostMomentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 observes mModel.searchContent, registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.GridView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the binding tags set by the layout; setRootTag then attaches this binding to
        // the root view.
        this.etContentTxt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the setup pass; executeBindings tests 0x7 for the text and 0x4 for the
                // watcher, so this forces both.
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
            setMModel((com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // 0x2 means the model reference changed; it falls inside the 0x7 mask, so the next
            // pass re-registers on the new model's searchContent and reloads the text.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 10 changed before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the searchContent observer registered by updateRegistration(0,
                // ...).
                return onChangeMModelSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSearchContent(androidx.databinding.ObservableField<java.lang.String> MModelSearchContent, int fieldId) {
        // ObservableField.set reports fieldId 0 for a whole-value change; setting 0x1 and
        // returning true makes the base class schedule a rebind.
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelSearchContentGet = null;
        com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelSearchContent = null;

        // Mask 0x7 covers a searchContent change, a model change and the setup pass; for example,
        // after setMModel sets 0x2, 0x2 & 0x7 is nonzero, so the text is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mModel != null) {
                    // read mModel.searchContent
                    mModelSearchContent = mModel.searchContent;
                }
                // Runs even when mModelSearchContent is null, so the observer on a previous
                // model's field is dropped and that field's changes stop marking this binding
                // dirty.
                updateRegistration(0, mModelSearchContent);


                if (mModelSearchContent != null) {
                    // read mModel.searchContent.get()
                    mModelSearchContentGet = mModelSearchContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no searchContent the text passed is null, which leaves the field
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContentTxt, mModelSearchContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on the setup pass; the listener reads mMModel each time it fires, so
            // a model change needs no new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContentTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentTxtandroidTextAttrChanged);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.searchContent
        flag 1 (0x2L): mModel
        flag 2 (0x4L): null
    flag mapping end*/
}
