/*
 * Concrete binding for f_main_circle_friends. A static table maps twelve view ids to slots in a
 * bindings array, mapBindings fills that array by walking the view tree, and the constructor hands
 * each slot to the parent's final fields. The layout has no expressions, so executeBindings only
 * clears mDirtyFlags. The flags still let hasPendingBindings report work between invalidateAll and
 * the next rebind.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class FMainCircleFriendsBindingImpl extends FMainCircleFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_smart, 1);
        sViewsWithIds.put(R.id.refresh_empty, 2);
        sViewsWithIds.put(R.id.refresh_recycler, 3);
        sViewsWithIds.put(R.id.rl_top_bar, 4);
        sViewsWithIds.put(R.id.iv_black_white2, 5);
        sViewsWithIds.put(R.id.iv_add_fpyq2, 6);
        sViewsWithIds.put(R.id.ll_comment, 7);
        sViewsWithIds.put(R.id.et_comment, 8);
        sViewsWithIds.put(R.id.face_btn, 9);
        sViewsWithIds.put(R.id.tv_send_comment, 10);
        sViewsWithIds.put(R.id.more_groups_view, 11);
        sViewsWithIds.put(R.id.imageWatcher, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FMainCircleFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the root in slot 0 plus the twelve id'd views; a smaller count would leave a
        // mapped slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FMainCircleFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast takes the slot from the static
        // table; for example, R.id.et_comment maps to 8, so bindings[8] becomes etComment.
        super(bindingComponent, root, 0
            , (com.obtarel.qhimserver.view.Custom_edittext) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.github.ielse.imagewatcher.ImageWatcher) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has located it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Raises the pending bit and schedules the first rebind before the binding is handed out.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2, the bit mapped to null below; any nonzero
                // value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, since sIncludes is null, so the local flags are the only
            // thing to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: id of the "mModel" variable
        if (10 == variableId) {
            // A variable of another type fails this cast with ClassCastException before anything
            // is stored.
            setMModel((com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel) variable);
        }
        else {
            // An unknown id leaves all state untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel MModel) {
        // Only stores the reference; executeBindings reads no variables, so no view depends on
        // this value.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields there is no observable whose change could require a rebind, so
        // this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Takes the same lock as invalidateAll and hasPendingBindings, so the reset cannot
            // interleave with a concurrent invalidation.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): null
    flag mapping end*/
}
