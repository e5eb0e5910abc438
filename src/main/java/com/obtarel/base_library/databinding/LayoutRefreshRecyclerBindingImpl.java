/*
 * Generated data binding for a layout holding a SmartRefreshLayout, a RecyclerView and a
 * FrameLayout that pushes a RecyclerViewModel and an adapter into the RecyclerView. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and reruns only the static adapter calls whose inputs changed. The recycler's
 * mList and mCount LiveData are observed in slots 0 and 1, re-registered each time the recycler is
 * rebound.
 */
package com.obtarel.base_library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.base_library.BR;
import com.obtarel.base_library.R;

public class LayoutRefreshRecyclerBindingImpl extends LayoutRefreshRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view with id refresh_empty to index 2 of the bindings array, so it is found even
     * though it has no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_empty, 2);
    }

    public LayoutRefreshRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 3 views, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRefreshRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable field slots, matching the LiveData slots 0 and 1 used
        // in executeBindings; index 0 is the root SmartRefreshLayout and index 1 the RecyclerView.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the binding tags left by the layout, now that mapBindings has located these
        // views.
        this.refreshRecycler.setTag(null);
        this.refreshSmart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 is set, and every mask in executeBindings includes 0x10, so the next
                // pass runs all three adapter calls.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, whether from a setter, a LiveData change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recycler == variableId) {
            setRecycler((com.obtarel.base_library.model.RecyclerViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            // Unknown ids are reported as not handled so the caller can try other bindings.
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecycler(@Nullable com.obtarel.base_library.model.RecyclerViewModel Recycler) {
        this.mRecycler = Recycler;
        synchronized(this) {
            // Flag 2 (0x4) is in both the 0x15 and 0x16 masks, so a new model re-reads both mList
            // and mCount; the adapter call (0x18) is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recycler);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateLiveDataRegistration calls in executeBindings: 0 is
        // recycler.mList, 1 is recycler.mCount.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerMList((androidx.lifecycle.MutableLiveData<java.util.List>) object, fieldId);
            case 1 :
                return onChangeRecyclerMCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerMList(androidx.lifecycle.MutableLiveData<java.util.List> RecyclerMList, int fieldId) {
        // A LiveData change arrives as BR._all, and it marks only the list binding dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerMCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> RecyclerMCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.base_library.model.RecyclerViewModel recycler = mRecycler;
        java.util.List recyclerMListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List> recyclerMList = null;
        java.lang.Integer recyclerMCountGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxRecyclerMCountGetValue = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> recyclerMCount = null;

        // 0x15 is mList (0x1), recycler (0x4) or a full invalidate (0x10); for example, a
        // setRecycler gives 0x4 & 0x15 = 0x4, so this block runs.
        if ((dirtyFlags & 0x15L) != 0) {



                if (recycler != null) {
                    // read recycler.mList
                    recyclerMList = recycler.mList;
                }
                // Called even when recyclerMList is null, so the observer on a previous model's
                // list is dropped and slot 0 tracks the current one.
                updateLiveDataRegistration(0, recyclerMList);


                if (recyclerMList != null) {
                    // read recycler.mList.getValue()
                    recyclerMListGetValue = recyclerMList.getValue();
                }
        }
        // 0x16 is mCount (0x2), recycler (0x4) or a full invalidate; safeUnbox turns a null model,
        // LiveData or value into 0 before it reaches setSpanCountScroll.
        if ((dirtyFlags & 0x16L) != 0) {



                if (recycler != null) {
                    // read recycler.mCount
                    recyclerMCount = recycler.mCount;
                }
                updateLiveDataRegistration(1, recyclerMCount);


                if (recyclerMCount != null) {
                    // read recycler.mCount.getValue()
                    recyclerMCountGetValue = recyclerMCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(recycler.mCount.getValue())
                androidxDatabindingViewDataBindingSafeUnboxRecyclerMCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(recyclerMCountGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.obtarel.base_library.base.adapter.BaseBindAdapter.RecyclerViewBindAdapter.setSpanCountScroll(this.refreshRecycler, androidxDatabindingViewDataBindingSafeUnboxRecyclerMCountGetValue);
        }
        // 0x18 is the adapter flag (0x8) or a full invalidate, so LiveData changes never re-set
        // the adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            com.obtarel.base_library.base.adapter.BaseBindAdapter.RecyclerViewBindAdapter.setRecyclerAdapter(this.refreshRecycler, adapter);
        }
        // Runs after the adapter is set within the same pass, so the list goes to whatever adapter
        // is current.
        if ((dirtyFlags & 0x15L) != 0) {

            com.obtarel.base_library.base.adapter.BaseBindAdapter.RecyclerViewBindAdapter.setRecyclerList(this.refreshRecycler, recyclerMListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recycler.mList
        flag 1 (0x2L): recycler.mCount
        flag 2 (0x4L): recycler
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
