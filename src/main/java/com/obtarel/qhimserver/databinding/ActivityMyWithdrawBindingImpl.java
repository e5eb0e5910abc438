/*
 * Concrete withdraw binding. The constructor maps five views: two by id (the amount EditText at 3
 * and tvDaozhangTxt at 4) and three by tag (the root at 0, tvTixianTxt at 1 and the Button at 2).
 * It then builds listeners for sourceIds 1 and 2. The first executeBindings runs with
 * invalidateAll's flag 0x4 and puts listener 1 on tvTixianTxt and listener 2 on the Button. A
 * click on either one reads mMyWithdrawClick at that moment and calls clickSelectAccountNumber or
 * clickSubmitMoney.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

/**
 * Binds R.layout.activity_my_withdraw; its click targets call the click proxy.
 */
public class ActivityMyWithdrawBindingImpl extends ActivityMyWithdrawBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-mapped slots 3 and 4 follow the tagged slots 0 to 2 in the bindings array.
        sViewsWithIds.put(R.id.et_money_value, 3);
        sViewsWithIds.put(R.id.tv_daozhang_txt, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public ActivityMyWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots in total: three tagged views plus two found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters are in the order etMoneyValue, tvDaozhangTxt, tvTixianTxt, so slot 1
        // is passed last and slots 3 and 4 first.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Only the tagged views have their mapping tag cleared, and the id-mapped EditText and
        // tvDaozhangTxt are not touched.
        this.tvTixianTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Here 0x1 stands for the model and 0x2 for the
                // click proxy, the reverse of the setup bindings.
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
        // Id 10 goes to setMModel and id 21 to setMyWithdrawClick, the same id that setter
        // notifies. Other ids return false.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else if (21 == variableId) {
            setMyWithdrawClick((com.obtarel.qhimserver.my.activity.MyWithdrawActivity.MyWithdrawClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // This only stores the model and does not even set its 0x1 flag, because no view reads it.
        this.mMModel = MModel;
    }
    @Override
    public void setMyWithdrawClick(@Nullable com.obtarel.qhimserver.my.activity.MyWithdrawActivity.MyWithdrawClickPorxy MyWithdrawClick) {
        this.mMyWithdrawClick = MyWithdrawClick;
        synchronized(this) {
            // Bit 0x2 requests a rebind, but executeBindings has no branch for it. The new proxy
            // still works because each click reads the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
            // Reading and clearing under one lock keeps a concurrent flag update for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation, which happens once after construction
        // unless invalidateAll is called again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvTixianTxt.setOnClickListener(mCallback94);
            this.mboundView2.setOnClickListener(mCallback95);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId matches no case and the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.obtarel.qhimserver.my.activity.MyWithdrawActivity.MyWithdrawClickPorxy myWithdrawClick = mMyWithdrawClick;
                // With no proxy set the tap is ignored, and the local copy keeps the check and the
                // call on one proxy.
                if ((myWithdrawClick) != (null)) {
                    myWithdrawClick.clickSelectAccountNumber();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.obtarel.qhimserver.my.activity.MyWithdrawActivity.MyWithdrawClickPorxy myWithdrawClick = mMyWithdrawClick;
                if ((myWithdrawClick) != (null)) {
                    // Reached only from the Button, which carries sourceId 2.
                    myWithdrawClick.clickSubmitMoney();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): myWithdrawClick
        flag 2 (0x4L): null
    flag mapping end*/
}
