/*
 * Connects the wallet screen's views to click handlers. The constructor takes fourteen views from
 * the inflated layout, builds nine OnClickListener objects with source ids 1 to 9, and calls
 * invalidateAll, which sets the 0x4 dirty bit and requests a rebind. executeBindings then attaches
 * each listener to its view. A click arrives at _internalCallbackOnClick, which switches on the
 * source id and calls one method of the MyWalletClickPorxy held in mMyWalletClick. The setters,
 * invalidateAll and executeBindings all share mDirtyFlags, which is guarded by synchronized(this).
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.generated.callback.OnClickListener;

public class ActivityPersonalWalletsBindingImpl extends ActivityPersonalWalletsBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id fill slots 10 to 13 of the bindings array; for example
        // R.id.tv_money_vlaue lands in slot 12, which the private constructor passes on as
        // tvMoneyVlaue.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_txt, 10);
        sViewsWithIds.put(R.id.tv_yue_txt, 11);
        sViewsWithIds.put(R.id.tv_money_vlaue, 12);
        sViewsWithIds.put(R.id.tv_money_dot_vlaue, 13);
    }
    /**
     * mboundView0 to mboundView6 come from slots 0 to 6 and are kept private so executeBindings
     * can reach them; mboundView0 is the root LinearLayout and receives no listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each listener field's number is its source id plus 38, so mCallback47 carries id 9; the id,
     * not the field name, decides which handler method runs.
     */
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;

    /**
     * 14 is the size of the bindings array: slots 0 to 9 for views matched by their binding tags,
     * plus slots 10 to 13 taken from sViewsWithIds.
     */
    public ActivityPersonalWalletsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalWalletsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable model field is ever registered, so
        // onFieldChange has nothing to report. Slot 8 becomes tvEditPaypass, slot 9
        // tvForgetPaypass and slot 7 tvSetPaypass.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each lookup tag leaves the view's tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvEditPaypass.setTag(null);
        this.tvForgetPaypass.setTag(null);
        this.tvSetPaypass.setTag(null);
        // Stores this binding on the root view, so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        mCallback47 = new OnClickListener(this, 9);
        mCallback45 = new OnClickListener(this, 7);
        mCallback46 = new OnClickListener(this, 8);
        mCallback43 = new OnClickListener(this, 5);
        mCallback44 = new OnClickListener(this, 6);
        mCallback41 = new OnClickListener(this, 3);
        mCallback42 = new OnClickListener(this, 4);
        mCallback40 = new OnClickListener(this, 2);
        // Must come after every listener is assigned. It replaces the all-ones start value of
        // mDirtyFlags with 0x4 and schedules the first executeBindings, which attaches those
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests; setMyWalletClick uses 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings resets the flags
     * to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 10 goes to setMModel and id 20 goes to setMyWalletClick. Any other id returns
     * false and changes nothing. A value of the wrong class fails its cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else if (20 == variableId) {
            setMyWalletClick((com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. It sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads the model.
     */
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel Model) {
        this.mMModel = Model;
    }
    /**
     * The new handler applies at once, because each click reads mMyWalletClick when it happens; a
     * rebind triggered by bit 0x2 alone does not touch the listeners.
     */
    public void setMyWalletClick(@Nullable com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy MyWalletClick) {
        this.mMyWalletClick = MyWalletClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 20 is the same id setVariable maps to this setter, so callbacks registered on this
        // binding can tell which property changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy myWalletClick = mMyWalletClick;
        // The listener objects never change, so they are attached only on a full invalidation; a
        // pass with only bit 0x2 skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback39);
            this.mboundView2.setOnClickListener(mCallback40);
            this.mboundView3.setOnClickListener(mCallback41);
            this.mboundView4.setOnClickListener(mCallback42);
            this.mboundView5.setOnClickListener(mCallback43);
            this.mboundView6.setOnClickListener(mCallback44);
            this.tvEditPaypass.setOnClickListener(mCallback46);
            this.tvForgetPaypass.setOnClickListener(mCallback47);
            this.tvSetPaypass.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with; any value outside 1 to 9 matches
        // no case and does nothing.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy myWalletClick = mMyWalletClick;
        // myWalletClick != null
        boolean myWalletClickJavaLangObjectNull = false;

        myWalletClickJavaLangObjectNull = (myWalletClick) != (null);
        if (myWalletClickJavaLangObjectNull) {
            // Case 1 comes from the ImageView in slot 1 (mboundView1), which holds mCallback39;
            // when no handler is set the tap is dropped.
            myWalletClick.clickBlack();
        }
        break;
        }
        case 2: {
        // localize variables for thread safety
        com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy myWalletClick = mMyWalletClick;
        // myWalletClick != null
        boolean myWalletClickJavaLangObjectNull = false;

        myWalletClickJavaLangObjectNull = (myWalletClick) != (null);
        if (myWalletClickJavaLangObjectNull) {
            // Case 2 is mboundView2 with mCallback40.
            myWalletClick.clickRecharge();
        }
        break;
        }
        case 3: {
        // localize variables for thread safety
        com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy myWalletClick = mMyWalletClick;
        // myWalletClick != null
        boolean myWalletClickJavaLangObjectNull = false;

        myWalletClickJavaLangObjectNull = (myWalletClick) != (null);
        if (myWalletClickJavaLangObjectNull) {
            // Case 3 is mboundView3 with mCallback41.
            myWalletClick.clickWithdraw();
        }
        break;
        }
        case 4: {
        // localize variables for thread safety
        com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy myWalletClick = mMyWalletClick;
        // myWalletClick != null
        boolean myWalletClickJavaLangObjectNull = false;

        myWalletClickJavaLangObjectNull = (myWalletClick) != (null);
        if (myWalletClickJavaLangObjectNull) {
            // Case 4 is mboundView4 with mCallback42.
            myWalletClick.clickBankList();
        }
        break;
        }
        case 5: {
        // localize variables for thread safety
        com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy myWalletClick = mMyWalletClick;
        // myWalletClick != null
        boolean myWalletClickJavaLangObjectNull = false;

        myWalletClickJavaLangObjectNull = (myWalletClick) != (null);
        if (myWalletClickJavaLangObjectNull) {
            // Case 5 is mboundView5 with mCallback43.
            myWalletClick.clickRedEnvelopeRecord();
        }
        break;
        }
        case 6: {
        // localize variables for thread safety
        com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy myWalletClick = mMyWalletClick;
        // myWalletClick != null
        boolean myWalletClickJavaLangObjectNull = false;

        myWalletClickJavaLangObjectNull = (myWalletClick) != (null);
        if (myWalletClickJavaLangObjectNull) {
            // Case 6 is mboundView6 with mCallback44.
            myWalletClick.clickMyBill();
        }
        break;
        }
        case 7: {
        // localize variables for thread safety
        com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy myWalletClick = mMyWalletClick;
        // myWalletClick != null
        boolean myWalletClickJavaLangObjectNull = false;

        myWalletClickJavaLangObjectNull = (myWalletClick) != (null);
        if (myWalletClickJavaLangObjectNull) {
            // Case 7 is tvSetPaypass with mCallback45.
            myWalletClick.clickSetPayPassword();
        }
        break;
        }
        case 8: {
        // localize variables for thread safety
        com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy myWalletClick = mMyWalletClick;
        // myWalletClick != null
        boolean myWalletClickJavaLangObjectNull = false;

        myWalletClickJavaLangObjectNull = (myWalletClick) != (null);
        if (myWalletClickJavaLangObjectNull) {
            // Case 8 is tvEditPaypass with mCallback46.
            myWalletClick.clickEditPayPassword();
        }
        break;
        }
        case 9: {
        // localize variables for thread safety
        com.obtarel.qhimserver.my.activity.PersonalWalletActivity.MyWalletClickPorxy myWalletClick = mMyWalletClick;
        // myWalletClick != null
        boolean myWalletClickJavaLangObjectNull = false;

        myWalletClickJavaLangObjectNull = (myWalletClick) != (null);
        if (myWalletClickJavaLangObjectNull) {
            // Case 9 is tvForgetPaypass with mCallback47.
            myWalletClick.clickForgotPayPassword();
        }
        break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
