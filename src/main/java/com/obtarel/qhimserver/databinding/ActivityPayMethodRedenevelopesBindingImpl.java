/*
 * Concrete binding for activity_pay_method_redenevelopes that wires the confirm button to the
 * click proxy. The constructor resolves five views, creates one click listener that carries source
 * id 1 and this binding, and then invalidates everything. The first executeBindings sees bit 0x4
 * and attaches that listener to btnConfirm. _internalCallbackOnClick, the method this class
 * provides for the callback Listener, reads the current proxy and calls clickSubmitMoney on it.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityPayMethodRedenevelopesBindingImpl extends ActivityPayMethodRedenevelopesBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnConfirm is not listed here: it is found through its binding tag and lands in slot 1.
        // These three ids fill slots 2 to 4.
        sViewsWithIds.put(R.id.ll_top_view, 2);
        sViewsWithIds.put(R.id.tv_money_vlaue, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Built once in the constructor and reused, so executeBindings always installs this same
     * instance on the button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public ActivityPayMethodRedenevelopesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPayMethodRedenevelopesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The button's tag and the root's tag are cleared before this binding stores itself on the
        // root.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, which is the bit executeBindings tests before attaching the click
        // listener.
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
        // Id 15 routes to setMyClick and id 10 routes to setMModel. Any other id returns false.
        if (15 == variableId) {
            setMyClick((com.obtarel.qhimserver.social.activity.PaymentMethodRedenevelopesActivity.PaymentMethodClickPorxy) variable);
        }
        else if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyClick(@Nullable com.obtarel.qhimserver.social.activity.PaymentMethodRedenevelopesActivity.PaymentMethodClickPorxy MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // Bit 0x1 records the new proxy. executeBindings clears it but attaches nothing for
            // it, because the listener already reads mMyClick when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks with id 15, then schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // This setter only stores the model; no flag, notification or rebind follows.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Bits set by a setter during the
            // rebind are therefore kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.social.activity.PaymentMethodRedenevelopesActivity.PaymentMethodClickPorxy myClick = mMyClick;
        // Example: after the constructor the flags are 0x4, so the listener is attached. After
        // setMyClick the flags are 0x1, and 0x1 & 0x4 is 0, so the button is left as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback73);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myClick != null
        boolean myClickJavaLangObjectNull = false;
        // myClick
        com.obtarel.qhimserver.social.activity.PaymentMethodRedenevelopesActivity.PaymentMethodClickPorxy myClick = mMyClick;



        // The proxy is read into a local once, so a setMyClick(null) running at the same time
        // cannot cause a null dereference between the check and the call. If no proxy is set, the
        // click does nothing.
        myClickJavaLangObjectNull = (myClick) != (null);
        if (myClickJavaLangObjectNull) {



            // sourceId is never checked, because only one callback exists.
            myClick.clickSubmitMoney();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 2 (0x4L): null
    flag mapping end*/
}
