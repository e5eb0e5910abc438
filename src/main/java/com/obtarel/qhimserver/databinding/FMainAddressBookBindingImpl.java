/*
 * Wires the views of R.layout.f_main_address_book into FMainAddressBookBinding and keeps its dirty
 * flags. The constructor lets mapBindings fill nine slots, with the root in slot 0 and eight
 * id-tagged views in slots 1 to 8. It then passes the typed views to the base constructor in that
 * constructor's own order and schedules a first pass. setVariable accepts a single variable id and
 * forwards it to setMainScialModel. The flag methods share mDirtyFlags under a lock on this
 * object, and executeBindings only takes and clears the flags.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

/**
 * Binds R.layout.f_main_address_book. The layout has no binding expressions.
 */
public class FMainAddressBookBindingImpl extends FMainAddressBookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order the ids are put here, from 1 to 8; the size 9 passed to
        // mapBindings covers these plus the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_myscan_user_log, 1);
        sViewsWithIds.put(R.id.tv_myscan_user_name, 2);
        sViewsWithIds.put(R.id.et_search_txt, 3);
        sViewsWithIds.put(R.id.tv_new_friend_txt, 4);
        sViewsWithIds.put(R.id.iv_red_log, 5);
        sViewsWithIds.put(R.id.tv_my_group_txt, 6);
        sViewsWithIds.put(R.id.recycler_fuzzy_search_list, 7);
        sViewsWithIds.put(R.id.contact_list_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FMainAddressBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FMainAddressBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are in base-constructor order, not slot order. For example, contact_list_view in
        // slot 8 is passed first as contactListView, and et_search_txt in slot 3 is passed second.
        // Any change to a slot number above must be mirrored in its index here.
        super(bindingComponent, root, 0
            , (com.obtarel.qhimserver.view.contact.ContactAddressBookListView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag has served mapBindings and is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 14 is accepted; every other id returns false and leaves the binding unchanged. A
        // value of the wrong type under id 14 throws a ClassCastException.
        if (14 == variableId) {
            setMainScialModel((com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainScialModel(@Nullable com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel MainScialModel) {
        // Stores the reference without setting a flag or requesting a rebind.
        this.mMainScialModel = MainScialModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor received a local field count of 0, so nothing is observed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset share one lock, so a later invalidateAll sets fresh flags rather than
            // being cleared. A second run finds 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainScialModel
        flag 1 (0x2L): null
    flag mapping end*/
}
