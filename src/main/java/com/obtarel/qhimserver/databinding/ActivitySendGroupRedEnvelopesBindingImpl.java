/*
 * Connects the send-group-red-envelopes layout to a click handler. It maps eleven views, exposes
 * nine through the parent's fields and keeps the root and a Button privately. Nothing is observed,
 * so the only dirty bits are 0x1 from setMyClick and the full-refresh 0x4. executeBindings sets
 * the Button's listener only on 0x4, which happens once from the constructor and again on any
 * invalidateAll. That listener is a callback OnClickListener built with id 1 that routes presses
 * to _internalCallbackOnClick. That method reads mMyClick when the button is pressed, so a handler
 * set after binding is used without the listener being re-attached.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivitySendGroupRedEnvelopesBindingImpl extends ActivitySendGroupRedEnvelopesBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 2 to 10. The root, slot 0, and the Button, slot 1, are found by
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_group_person, 2);
        sViewsWithIds.put(R.id.tv_lingquren_txt, 3);
        sViewsWithIds.put(R.id.tv_select_item_txt, 4);
        sViewsWithIds.put(R.id.et_money_value, 5);
        sViewsWithIds.put(R.id.et_number_value, 6);
        sViewsWithIds.put(R.id.et_input_message, 7);
        sViewsWithIds.put(R.id.tv_dqhblx_txt, 8);
        sViewsWithIds.put(R.id.tv_edit_redenvelopes_tx, 9);
        sViewsWithIds.put(R.id.tv_money_vlaue, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept private because it has no id of its own. The press route starts here.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Built once in the constructor and shared by every binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    // state
    private long mDirtyFlags = -1L;

    public ActivitySendGroupRedEnvelopesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 counts the root, the Button and the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySendGroupRedEnvelopesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared on the two views found by tag once they are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so assigning it schedules the full
                // setup.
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
        // Id 15 goes to the click handler and 10 to the model. Any other id returns false.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.social.activity.SendGroupRedenvelopesActivity.SendRedenvelopesClickPorxy) variable);
        }
        else if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.social.model.ScialSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyClick(@Nullable com.obtarel.qhimserver.social.activity.SendGroupRedenvelopesActivity.SendRedenvelopesClickPorxy MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // The 0x1 bit only makes a pass pending. executeBindings tests just 0x4, so this does
            // not re-attach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Stores the model and nothing else: no dirty bit, no notification and no rebind. No view in
     * this binding reads the model.
     */
    public void setMModel(@Nullable com.obtarel.qhimserver.social.model.ScialSearchViewModel MModel) {
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock so that bits set mid-pass
            // lead to a fresh pass.
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.social.activity.SendGroupRedenvelopesActivity.SendRedenvelopesClickPorxy myClick = mMyClick;

        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, because the listener never changes and looks up the
            // handler on each press.
            this.mboundView1.setOnClickListener(mCallback72);
        }
    }
    /**
     * sourceId is not checked, since mCallback72, with id 1, is the only callback that calls in
     * here.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // myClick != null
        boolean myClickJavaLangObjectNull = false;
        // myClick
        com.obtarel.qhimserver.social.activity.SendGroupRedenvelopesActivity.SendRedenvelopesClickPorxy myClick = mMyClick;



        // A press before setMyClick, or after it is cleared to null, does nothing.
        myClickJavaLangObjectNull = (myClick) != (null);
        if (myClickJavaLangObjectNull) {



            myClick.clickPayMethod();
        }
    }
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 2 (0x4L): null
    flag mapping end*/
}
