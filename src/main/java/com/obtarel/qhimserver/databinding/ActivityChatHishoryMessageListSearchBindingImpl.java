/*
 * Binds the homeSearch text field two-way to the searchContent observable field of a
 * ScialSearchViewModel. Setting the model, or a change in searchContent, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the instance lock,
 * moves the listener to the current searchContent and writes its value into homeSearch. The text
 * watcher installed on the first full pass runs the inverse listener, which copies every edit back
 * into searchContent.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtarel.qhimserver.R;

public class ActivityChatHishoryMessageListSearchBindingImpl extends ActivityChatHishoryMessageListSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_search_live_tool_bar, 2);
        sViewsWithIds.put(R.id.searchCancle, 3);
        sViewsWithIds.put(R.id.rl_init_view, 4);
        sViewsWithIds.put(R.id.message_layout_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener homeSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into mMModel.searchContent
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(homeSearch);
            // localize variables for thread safety
            // mMModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> mMModelSearchContent = null;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel.searchContent != null
            boolean mMModelSearchContentJavaLangObjectNull = false;
            // mMModel
            com.obtarel.qhimserver.social.model.ScialSearchViewModel mMModel = ActivityChatHishoryMessageListSearchBindingImpl.this.mMModel;



            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelSearchContent = mMModel.searchContent;

                mMModelSearchContentJavaLangObjectNull = (mMModelSearchContent) != (null);
                if (mMModelSearchContentJavaLangObjectNull) {




                    // Setting the field notifies its listeners, which sets bit 0x1 and schedules a
                    // pass that writes the same string back. TextViewBindingAdapter.setText skips
                    // that write because the text already matches, so edits do not echo.
                    mMModelSearchContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit 0x1 means searchContent changed, 0x2 means a new model was set and 0x4 means a full
     * rebind; the starting value -1 keeps every bit set until the constructor's invalidateAll
     * writes 0x4.
     */
    private long mDirtyFlags = -1;
    public ActivityChatHishoryMessageListSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChatHishoryMessageListSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, slot 0, which executeBindings registers on searchContent.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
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
        // Only id 10 is accepted; any other id returns false and leaves the binding unchanged.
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
        // Sets bit 0x2. With no other bit pending, 0x2 & 0x7 is non-zero, so the text is
        // refreshed, but 0x2 & 0x4 is zero, so the watcher is not reinstalled.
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
        // ObservableField reports a new value with field id 0, so only that id sets bit 0x1 and
        // returns true to request a rebind.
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
            // Swapping the flags out inside the lock means a change that arrives during this pass
            // sets new bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mMModel.searchContent
        androidx.databinding.ObservableField<java.lang.String> mMModelSearchContent = null;
        // mMModel != null
        boolean mMModelJavaLangObjectNull = false;
        // mMModel.searchContent != null
        boolean mMModelSearchContentJavaLangObjectNull = false;
        // mMModel
        com.obtarel.qhimserver.social.model.ScialSearchViewModel mMModel = this.mMModel;
        // mMModel.searchContent.get()
        java.lang.String mMModelSearchContentGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelSearchContent = mMModel.searchContent;
            }
            // Registers slot 0 on the current searchContent and drops the listener on any earlier
            // one; with a null model it registers null, so nothing is watched.
            updateRegistration(0, mMModelSearchContent);

            mMModelSearchContentJavaLangObjectNull = (mMModelSearchContent) != (null);
            if (mMModelSearchContentJavaLangObjectNull) {




                mMModelSearchContentGet = mMModelSearchContent.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit; a null value, from a missing model or field, empties
            // homeSearch.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeSearch, mMModelSearchContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full rebind (bit 0x4) installs the watcher, so it is set after construction
            // or invalidateAll but not on a model or text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.homeSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, homeSearchandroidTextAttrChanged);
        }
    }
}
