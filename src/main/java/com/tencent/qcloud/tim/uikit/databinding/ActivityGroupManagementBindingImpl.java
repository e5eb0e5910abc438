/*
 * Concrete binding for the group management layout. The constructor has mapBindings fill 28 slots,
 * casts each slot to the view type its parameter expects, tags the root ScrollView with this
 * binding and marks it dirty. No view reads the model: setMModel only stores it, and
 * executeBindings only clears the flags.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;

public class ActivityGroupManagementBindingImpl extends ActivityGroupManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 27 are assigned here, and slot 0 is the root ScrollView, which has no entry.
        sViewsWithIds.put(R.id.tv_qyjy_txt, 1);
        sViewsWithIds.put(R.id.sw_img_jinyan, 2);
        sViewsWithIds.put(R.id.tv_yxxg_name_log_txt, 3);
        sViewsWithIds.put(R.id.sw_img_yxxg_name_log, 4);
        sViewsWithIds.put(R.id.tv_yxcysm_txt, 5);
        sViewsWithIds.put(R.id.sw_img_yxcysm, 6);
        sViewsWithIds.put(R.id.tv_yxcyyqxr_txt, 7);
        sViewsWithIds.put(R.id.sw_img_yxcyyqxr, 8);
        sViewsWithIds.put(R.id.tv_yxqcyhjhy_txt, 9);
        sViewsWithIds.put(R.id.sw_img_yxqcyhjhy, 10);
        sViewsWithIds.put(R.id.tv_yxcyzjhkxx_txt, 11);
        sViewsWithIds.put(R.id.sw_img_yxcyzjhkxx, 12);
        sViewsWithIds.put(R.id.tv_yxcysycsjwlhb_txt, 13);
        sViewsWithIds.put(R.id.sw_img_yxcysycsjwlhb, 14);
        sViewsWithIds.put(R.id.tv_jptz_txt, 15);
        sViewsWithIds.put(R.id.sw_img_jptz, 16);
        sViewsWithIds.put(R.id.tv_qyqewm_txt, 17);
        sViewsWithIds.put(R.id.sw_img_qyqewm, 18);
        sViewsWithIds.put(R.id.rl_qlyqqr, 19);
        sViewsWithIds.put(R.id.tv_qlyqqr_txt, 20);
        sViewsWithIds.put(R.id.sw_img_qlyqqr, 21);
        sViewsWithIds.put(R.id.tv_yjfzq_txt, 22);
        sViewsWithIds.put(R.id.rl_qzxxzd, 23);
        sViewsWithIds.put(R.id.sw_img_qzxxzd, 24);
        sViewsWithIds.put(R.id.tv_szqgly_txt, 25);
        sViewsWithIds.put(R.id.tv_red_rule, 26);
        sViewsWithIds.put(R.id.tv_qzglqzr_txt, 27);
    }
    /**
     * The root ScrollView, taken from slot 0 and kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityGroupManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root plus the 27 ids above, so each new id needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityGroupManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given above. For example, rlQlyqqr takes
        // bindings[19] because R.id.rl_qlyqqr was mapped to 19, and a mismatched index would throw
        // ClassCastException or hand over the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.tencent.qcloud.tim.uikit.view.SwitchButton) bindings[2]
            , (com.tencent.qcloud.tim.uikit.view.SwitchButton) bindings[16]
            , (com.tencent.qcloud.tim.uikit.view.SwitchButton) bindings[21]
            , (com.tencent.qcloud.tim.uikit.view.SwitchButton) bindings[18]
            , (com.tencent.qcloud.tim.uikit.view.SwitchButton) bindings[24]
            , (com.tencent.qcloud.tim.uikit.view.SwitchButton) bindings[6]
            , (com.tencent.qcloud.tim.uikit.view.SwitchButton) bindings[14]
            , (com.tencent.qcloud.tim.uikit.view.SwitchButton) bindings[8]
            , (com.tencent.qcloud.tim.uikit.view.SwitchButton) bindings[12]
            , (com.tencent.qcloud.tim.uikit.view.SwitchButton) bindings[10]
            , (com.tencent.qcloud.tim.uikit.view.SwitchButton) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The layout's own tag is removed first, so setRootTag can then attach this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only flag 1 (0x2L), which the table below labels null; flag 0 for mModel
                // is not set.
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
        // Any id other than BR.mModel leaves variableSet false, so the caller learns the variable
        // does not belong here.
        if (BR.mModel == variableId) {
            setMModel((com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel MModel) {
        // Stores the reference only, with no dirty bit set and no rebind requested.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout reads the model, so clearing the flags is the whole binding
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): null
    flag mapping end*/
}
