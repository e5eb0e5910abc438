/*
 * Concrete binding for f_main_my that turns taps on ten views into calls on the
 * MainMyFragment.MyClickPorxy held in mMyClick. The constructor maps fifteen slots, clears the
 * tags of the bound views and creates ten OnClickListener wrappers. Each wrapper carries a source
 * id equal to the slot of the view it will serve, and the constructor then calls invalidateAll.
 * The first executeBindings sees bit 0x4 and attaches the wrappers. A tap comes back into
 * _internalCallbackOnClick with that id, which reads mMyClick at that moment and calls the
 * matching proxy method, so the proxy can be set or replaced after attachment. mModel is stored
 * but no bound view reads it.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Implementing Listener lets one callback method serve all ten click wrappers, told apart by
 * source id.
 */
public class FMainMyBindingImpl extends FMainMyBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_grzx_txt, 11);
        sViewsWithIds.put(R.id.iv_img_ewm, 12);
        sViewsWithIds.put(R.id.tv_user_content, 13);
        sViewsWithIds.put(R.id.llayout_agreement, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The private mboundViewN fields are tappable TextViews with no public field; N is the slot
     * each came from.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Each mCallbackN wraps source id N minus 9, e.g. mCallback16 carries id 7; all ten are
     * assigned in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public FMainMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0, ten tapped views at 1 to 10, four id-only views at 11 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FMainMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by slot: ivUserLog is slot 1, tvUserName 2, tvNearUser 7, and the id-only views 11
        // to 14; the remaining tapped slots become private fields below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Each view that carries a binding has its tag cleared now that mapBindings has found it.
        this.ivUserLog.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvNearUser.setTag(null);
        this.tvUserName.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // The second argument is the source id sent back on a tap; it equals the slot of the view
        // that will hold this listener, so tvNearUser in slot 7 gets mCallback16 with id 7.
        mCallback16 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 7);
        mCallback17 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 5);
        mCallback15 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 9);
        mCallback19 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 10);
        // Sets bit 0x4 and schedules the first executeBindings; until that runs no listener is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone, the only bit executeBindings acts on.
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
        // 15: id of the "myClick" variable, 10: id of the "mModel" variable
        if (15 == variableId) {
            // A value of another type fails this cast with ClassCastException before anything is
            // stored.
            setMyClick((com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy) variable);
        }
        else if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else {
            // An id matching neither variable changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyClick(@Nullable com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy MyClick) {
        // The field is written before the bit is raised, so a rebind triggered by the bit sees the
        // new proxy.
        this.mMyClick = MyClick;
        synchronized(this) {
            // Raises bit 0x1 (myClick in the map). executeBindings reattaches listeners only on
            // 0x4, so this bit alone leaves them in place. The attached listeners still use the
            // new proxy, because they read mMyClick on each tap.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks with id 15, the same id setVariable uses
        // for myClick.
        notifyPropertyChanged(15);
        // Schedules executeBindings so the pending bit is consumed.
        super.requestRebind();
    }
    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // Only stores the model; executeBindings reads nothing from it.
        this.mMModel = MModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are tracked, so there is never an observed change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means bits raised during this pass
        // survive for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy myClick = mMyClick;
        // After construction the flags are 0x4, so all ten listeners are attached. A later
        // setMyClick leaves only 0x1, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            // Both ivUserLog (mCallback10, id 1) and tvUserName (mCallback11, id 2) lead to
            // clickPersonalInformation.
            this.ivUserLog.setOnClickListener(mCallback10);
            this.mboundView10.setOnClickListener(mCallback19);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
            this.mboundView5.setOnClickListener(mCallback14);
            this.mboundView6.setOnClickListener(mCallback15);
            this.mboundView8.setOnClickListener(mCallback17);
            this.mboundView9.setOnClickListener(mCallback18);
            this.tvNearUser.setOnClickListener(mCallback16);
            this.tvUserName.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
        // Tap on ivUserLog, slot 1.
        case 1: {
            // localize variables for thread safety
            com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy myClick = mMyClick;
            // myClick != null
            boolean myClickJavaLangObjectNull = false;

            // A null proxy means the tap is dropped without error.
            myClickJavaLangObjectNull = (myClick) != (null);
            if (myClickJavaLangObjectNull) {

                myClick.clickPersonalInformation();
            }
            break;
        }
        // Tap on tvUserName, slot 2; same target as case 1.
        case 2: {
            // localize variables for thread safety
            com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy myClick = mMyClick;
            // myClick != null
            boolean myClickJavaLangObjectNull = false;

            myClickJavaLangObjectNull = (myClick) != (null);
            if (myClickJavaLangObjectNull) {

                myClick.clickPersonalInformation();
            }
            break;
        }
        // Tap on the slot-3 TextView.
        case 3: {
            // localize variables for thread safety
            com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy myClick = mMyClick;
            // myClick != null
            boolean myClickJavaLangObjectNull = false;

            myClickJavaLangObjectNull = (myClick) != (null);
            if (myClickJavaLangObjectNull) {

                myClick.clickWallet();
            }
            break;
        }
        // Tap on the slot-4 TextView.
        case 4: {
            // localize variables for thread safety
            com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy myClick = mMyClick;
            // myClick != null
            boolean myClickJavaLangObjectNull = false;

            myClickJavaLangObjectNull = (myClick) != (null);
            if (myClickJavaLangObjectNull) {

                myClick.clickFavorites();
            }
            break;
        }
        // Tap on the slot-5 TextView.
        case 5: {
            // localize variables for thread safety
            com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy myClick = mMyClick;
            // myClick != null
            boolean myClickJavaLangObjectNull = false;

            myClickJavaLangObjectNull = (myClick) != (null);
            if (myClickJavaLangObjectNull) {

                myClick.clickCircleFriends();
            }
            break;
        }
        // Tap on the slot-6 TextView.
        case 6: {
            // localize variables for thread safety
            com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy myClick = mMyClick;
            // myClick != null
            boolean myClickJavaLangObjectNull = false;

            myClickJavaLangObjectNull = (myClick) != (null);
            if (myClickJavaLangObjectNull) {

                myClick.clickContactCustomerService();
            }
            break;
        }
        // Tap on tvNearUser, slot 7.
        case 7: {
            // localize variables for thread safety
            com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy myClick = mMyClick;
            // myClick != null
            boolean myClickJavaLangObjectNull = false;

            myClickJavaLangObjectNull = (myClick) != (null);
            if (myClickJavaLangObjectNull) {

                myClick.clickLocationPerson();
            }
            break;
        }
        // Tap on the slot-8 TextView.
        case 8: {
            // localize variables for thread safety
            com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy myClick = mMyClick;
            // myClick != null
            boolean myClickJavaLangObjectNull = false;

            myClickJavaLangObjectNull = (myClick) != (null);
            if (myClickJavaLangObjectNull) {

                myClick.clickSetUp();
            }
            break;
        }
        // Tap on the slot-9 TextView.
        case 9: {
            // localize variables for thread safety
            com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy myClick = mMyClick;
            // myClick != null
            boolean myClickJavaLangObjectNull = false;

            myClickJavaLangObjectNull = (myClick) != (null);
            if (myClickJavaLangObjectNull) {

                myClick.clickUserAgreement();
            }
            break;
        }
        // Tap on the slot-10 TextView.
        case 10: {
            // localize variables for thread safety
            com.obtarel.qhimserver.home.fragment.MainMyFragment.MyClickPorxy myClick = mMyClick;
            // myClick != null
            boolean myClickJavaLangObjectNull = false;

            myClickJavaLangObjectNull = (myClick) != (null);
            if (myClickJavaLangObjectNull) {

                myClick.clickPrivacyPolicy();
            }
            break;
        }
        // Any id outside 1 to 10 is ignored.
        default:
            break;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before
     * the first rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 1 (0x2L): mModel
        flag 2 (0x4L): null
    flag mapping end*/
}
