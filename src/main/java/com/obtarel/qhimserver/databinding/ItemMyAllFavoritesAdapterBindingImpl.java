/*
 * Connects the views of the favorites item layout to the fields of
 * ItemMyAllFavoritesAdapterBinding. A static table gives each view id a slot in the array that
 * mapBindings fills from the inflated tree. The private constructor casts those slots into the
 * parent's fields and then marks the binding dirty. There are no variables, so the only state is
 * the dirty mask: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under this object's lock.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

/**
 * Binds R.layout.item_my_all_favorites_adapter. The layout has no binding expressions.
 */
public class ItemMyAllFavoritesAdapterBindingImpl extends ItemMyAllFavoritesAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the views in the layout, and slot 0 is kept for the
        // root, so these 17 ids need an array of 18.
        sViewsWithIds.put(R.id.rl_txt_view, 1);
        sViewsWithIds.put(R.id.tv_content_txt, 2);
        sViewsWithIds.put(R.id.tv_txt_user_name, 3);
        sViewsWithIds.put(R.id.tv_txt_time, 4);
        sViewsWithIds.put(R.id.rl_img_view, 5);
        sViewsWithIds.put(R.id.gv_img_view, 6);
        sViewsWithIds.put(R.id.tv_img_user_name, 7);
        sViewsWithIds.put(R.id.tv_img_time, 8);
        sViewsWithIds.put(R.id.rl_video_view, 9);
        sViewsWithIds.put(R.id.iv_video_log, 10);
        sViewsWithIds.put(R.id.tv_video_user_name, 11);
        sViewsWithIds.put(R.id.tv_video_time, 12);
        sViewsWithIds.put(R.id.rl_other_view, 13);
        sViewsWithIds.put(R.id.iv_other_log, 14);
        sViewsWithIds.put(R.id.tv_other_name, 15);
        sViewsWithIds.put(R.id.tv_other_user_name, 16);
        sViewsWithIds.put(R.id.tv_other_time, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyAllFavoritesAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 18 objects, putting each view whose id
        // appears in sViewsWithIds at its mapped slot; for example, the view with R.id.gv_img_view
        // goes to index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemMyAllFavoritesAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not the slot order: the GridView
        // from slot 6 comes first, then the ImageViews from slots 14 and 10. A view cast to the
        // wrong widget type throws ClassCastException when the item is inflated.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared once mapping is done, setRootTag
        // then links this binding to root, and invalidateAll schedules the first pass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined in the flag mapping, so invalidating sets just that bit
                // instead of restoring the all-ones start value.
                mDirtyFlags = 0x1L;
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
        // No variable ids are declared, so every id is refused and false is returned.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed under the same lock that invalidateAll uses, so
        // hasPendingBindings reports false once a pass has begun. With no expressions, nothing is
        // then written to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
