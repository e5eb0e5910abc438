/*
 * Binds the forwarding screen and routes clicks on its one TextView without an id to the click
 * proxy. The constructor maps six slots and passes slots 5, 2, 3 and 4 up as the named views. It
 * keeps the root and the TextView for itself, builds one click listener with source id 1 and
 * queues a full bind. executeBindings attaches that listener only on a full bind; the listener
 * reads mMyInfoClick at click time, so a later proxy change takes effect without re-attaching. The
 * dirty flags are read and written under this object's lock.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binds R.layout.activity_my_foward_file; its click targets call the click proxy.
 */
public class ActivityMyFowardFileBindingImpl extends ActivityMyFowardFileBinding implements com.tencent.qcloud.tim.uikit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is missing from this map: the TextView there has no id, yet the constructor still
        // reads it from slot 1.
        sViewsWithIds.put(R.id.et_search_txt, 2);
        sViewsWithIds.put(R.id.layout_fuzzy_search, 3);
        sViewsWithIds.put(R.id.recycler_fuzzy_search_list, 4);
        sViewsWithIds.put(R.id.contact_list_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityMyFowardFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the TextView at 1, and the four id'd views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyFowardFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: contact list from slot 5, search text
        // from 2, fuzzy-search layout from 3, result list from 4.
        super(bindingComponent, root, 0
            , (com.tencent.qcloud.tim.uikit.view.contact.GroupContactSelectDonotshListViews) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.tencent.qcloud.tim.uikit.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback2 is created, so the bind pass it queues attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2, the full-bind bit. It is the only bit executeBindings tests, so
                // this is what gets the listener attached.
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
        // Two ids are accepted, BR.mModel and BR.myInfoClick; any other id returns false. A value
        // of the wrong type throws at the cast.
        if (com.tencent.qcloud.tim.uikit.BR.mModel == variableId) {
            setMModel((com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel) variable);
        }
        else if (com.tencent.qcloud.tim.uikit.BR.myInfoClick == variableId) {
            setMyInfoClick((com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity.MyInfoClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel MModel) {
        // Unlike setMyInfoClick, this marks no flag and notifies no one, since no view reads the
        // model.
        this.mMModel = MModel;
    }
    @Override
    public void setMyInfoClick(@Nullable com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity.MyInfoClickPorxy MyInfoClick) {
        this.mMyInfoClick = MyInfoClick;
        synchronized(this) {
            // Marks flag 1 so hasPendingBindings reports work. For example, with flags at 0 they
            // become 0x2L.
            mDirtyFlags |= 0x2L;
        }
        // Observers of BR.myInfoClick hear of the change before the rebind is requested.
        notifyPropertyChanged(com.tencent.qcloud.tim.uikit.BR.myInfoClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full bind re-attaches the listener. With flags 0x2L after a proxy change, 0x2L &
        // 0x4L is 0, so this block is skipped and the existing listener stays.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the OnClickListener was built. Only 1 exists, so any other
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity.MyInfoClickPorxy myInfoClick = mMyInfoClick;
                // The check and the call see the same proxy object. If no proxy has been set, the
                // click is ignored.
                if ((myInfoClick) != (null)) {
                    myInfoClick.clickSeach();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): myInfoClick
        flag 2 (0x4L): null
    flag mapping end*/
}
