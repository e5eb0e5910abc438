/*
 * Concrete binding for the customer-service layout. It maps eight view slots, keeps the root
 * RelativeLayout, an ImageView, a Button and a TextView, and creates three click callbacks with
 * source ids 1, 2 and 3. All three route back into _internalCallbackOnClick. The first full
 * invalidation sets dirty bit 0x4, and executeBindings then attaches each callback to its view. On
 * a click the source id picks the proxy method: 1 for the ImageView, 2 for the Button and 3 for
 * the TextView. The proxy field is read when a click happens and skipped when it is null. Setters
 * and executeBindings share the dirty-flag word, guarded by synchronizing on this.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class ActivityMyCustomerServiceBindingImpl extends ActivityMyCustomerServiceBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 4 to 7. Slots 0 to 3 are views found by their binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_zxkf_txt, 4);
        sViewsWithIds.put(R.id.tv_ywtzkf_txt, 5);
        sViewsWithIds.put(R.id.refresh_smart, 6);
        sViewsWithIds.put(R.id.rv_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;

    public ActivityMyCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the array for slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 6, then 7, then
        // 5, then 4.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Views found by binding tag have the tag cleared once their reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with just the full-invalidation bit, so the
                // listeners are attached on the next executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 goes to setMModel and 16 goes to the click setter. Any other id reports
        // false.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else if (16 == variableId) {
            setMyCustomerServiceClick((com.obtarel.qhimserver.my.activity.MyCustomerServiceActivity.MyCustomerServiceClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // Stores the model only. Nothing in executeBindings reads it, so no bit is set and no
        // rebind is requested.
        this.mMModel = MModel;
    }
    public void setMyCustomerServiceClick(@Nullable com.obtarel.qhimserver.my.activity.MyCustomerServiceActivity.MyCustomerServiceClickPorxy MyCustomerServiceClick) {
        this.mMyCustomerServiceClick = MyCustomerServiceClick;
        synchronized(this) {
            // executeBindings never checks bit 0x2. The listeners do not need to be attached
            // again, because each callback reads the field when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, so a bit set by a setter running at the same time is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.my.activity.MyCustomerServiceActivity.MyCustomerServiceClickPorxy myCustomerServiceClick = mMyCustomerServiceClick;
        // Example: right after construction dirtyFlags is 0x4, so all three listeners are set. A
        // later setMyCustomerServiceClick leaves only 0x2, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback36);
            this.mboundView2.setOnClickListener(mCallback37);
            this.mboundView3.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id that matches no case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // myCustomerServiceClick != null
                boolean myCustomerServiceClickJavaLangObjectNull = false;
                // myCustomerServiceClick
                com.obtarel.qhimserver.my.activity.MyCustomerServiceActivity.MyCustomerServiceClickPorxy myCustomerServiceClick = mMyCustomerServiceClick;



                // Source 1, the ImageView, goes to clickBlack. Each case reads the field once into
                // a local, so the null check and the call use the same reference. A null proxy
                // makes the click do nothing.
                myCustomerServiceClickJavaLangObjectNull = (myCustomerServiceClick) != (null);
                if (myCustomerServiceClickJavaLangObjectNull) {



                    myCustomerServiceClick.clickBlack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // myCustomerServiceClick != null
                boolean myCustomerServiceClickJavaLangObjectNull = false;
                // myCustomerServiceClick
                com.obtarel.qhimserver.my.activity.MyCustomerServiceActivity.MyCustomerServiceClickPorxy myCustomerServiceClick = mMyCustomerServiceClick;



                // Source 2, the Button, goes to clickConsultNow.
                myCustomerServiceClickJavaLangObjectNull = (myCustomerServiceClick) != (null);
                if (myCustomerServiceClickJavaLangObjectNull) {



                    myCustomerServiceClick.clickConsultNow();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // myCustomerServiceClick != null
                boolean myCustomerServiceClickJavaLangObjectNull = false;
                // myCustomerServiceClick
                com.obtarel.qhimserver.my.activity.MyCustomerServiceActivity.MyCustomerServiceClickPorxy myCustomerServiceClick = mMyCustomerServiceClick;



                // Source 3, the TextView, goes to clickPrivacySecurity.
                myCustomerServiceClickJavaLangObjectNull = (myCustomerServiceClick) != (null);
                if (myCustomerServiceClickJavaLangObjectNull) {



                    myCustomerServiceClick.clickPrivacySecurity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): myCustomerServiceClick
    flag mapping end*/
}
