/*
 * Wires six clickable views of the personal-information screen to the click proxy. The constructor
 * builds six click listeners, each given this binding and a source id from 1 to 6. executeBindings
 * attaches them only on a full invalidate. _internalCallbackOnClick, the Listener method this
 * class implements, maps each source id to one proxy method and reads mMyInfoClick at that moment,
 * so swapping the proxy needs no reattach. The view model is stored but no view reads it.
 */
package com.obtarel.qhimserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

public class ActivityPersonalInfomationBindingImpl extends ActivityPersonalInfomationBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 14 are views reached only by id. Slots 0 to 6 (the root, the avatar and five
        // RelativeLayout rows) have no entries here and are cast directly by the constructor.
        sViewsWithIds.put(R.id.iv_user_log_next, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.iv_user_name_next, 9);
        sViewsWithIds.put(R.id.tv_user_id, 10);
        sViewsWithIds.put(R.id.tv_user_sex, 11);
        sViewsWithIds.put(R.id.iv_user_sex_next, 12);
        sViewsWithIds.put(R.id.tv_renzheng_txt, 13);
        sViewsWithIds.put(R.id.iv_user_renzheng_next, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ActivityPersonalInfomationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0, the six clickable views at 1 to 6, and ids 7 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfomationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, matching onFieldChange returning false for every call.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.ivUserLog.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 6);
        mCallback52 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 4);
        mCallback53 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 5);
        mCallback50 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 3);
        // invalidateAll runs after all six listener fields are assigned, so the pass that attaches
        // them finds none null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the mapping's null flag and the only bit executeBindings tests, so only a
                // full invalidate attaches click listeners.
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
        // Id 10 sets the model and id 18 sets the click proxy; any other id reports false.
        if (10 == variableId) {
            setMModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else if (18 == variableId) {
            setMyInfoClick((com.obtarel.qhimserver.my.activity.PersonalInformationActivity.MyInfoClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MModel) {
        // Only stored: no bit is set and no rebind is requested, since nothing here reads the
        // model.
        this.mMModel = MModel;
    }
    public void setMyInfoClick(@Nullable com.obtarel.qhimserver.my.activity.PersonalInformationActivity.MyInfoClickPorxy myInfoClick) {
        this.mMyInfoClick = myInfoClick;
        synchronized(this) {
            // Bit 0x2 is set and a rebind is requested, but executeBindings acts only on 0x4, so
            // that pass clears the mask without touching any view. The new proxy still takes
            // effect because clicks read mMyInfoClick when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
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
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.my.activity.PersonalInformationActivity.MyInfoClickPorxy myInfoClick = mMyInfoClick;
        // Listeners are attached only under this bit. After that they stay in place, and later
        // proxy changes reach them without reattaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivUserLog.setOnClickListener(mCallback49);
            this.mboundView2.setOnClickListener(mCallback50);
            this.mboundView3.setOnClickListener(mCallback51);
            this.mboundView4.setOnClickListener(mCallback52);
            this.mboundView5.setOnClickListener(mCallback53);
            this.mboundView6.setOnClickListener(mCallback54);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mMyInfoClick into a local and null-checks it, so a click while no proxy
        // is set does nothing. For example, source id 4 comes from mCallback52 on mboundView4 and
        // calls clickUserRenzheng.
        switch (sourceId) {
            case 1: {
                com.obtarel.qhimserver.my.activity.PersonalInformationActivity.MyInfoClickPorxy myInfoClick = mMyInfoClick;
                if (myInfoClick != null) {
                    myInfoClick.clickUserLog();
                }
                break;
            }
            case 2: {
                com.obtarel.qhimserver.my.activity.PersonalInformationActivity.MyInfoClickPorxy myInfoClick = mMyInfoClick;
                if (myInfoClick != null) {
                    myInfoClick.clickUserName();
                }
                break;
            }
            case 3: {
                com.obtarel.qhimserver.my.activity.PersonalInformationActivity.MyInfoClickPorxy myInfoClick = mMyInfoClick;
                if (myInfoClick != null) {
                    myInfoClick.clickUserSex();
                }
                break;
            }
            case 4: {
                com.obtarel.qhimserver.my.activity.PersonalInformationActivity.MyInfoClickPorxy myInfoClick = mMyInfoClick;
                if (myInfoClick != null) {
                    myInfoClick.clickUserRenzheng();
                }
                break;
            }
            case 5: {
                com.obtarel.qhimserver.my.activity.PersonalInformationActivity.MyInfoClickPorxy myInfoClick = mMyInfoClick;
                if (myInfoClick != null) {
                    myInfoClick.clickUserSignInfo();
                }
                break;
            }
            case 6: {
                com.obtarel.qhimserver.my.activity.PersonalInformationActivity.MyInfoClickPorxy myInfoClick = mMyInfoClick;
                if (myInfoClick != null) {
                    myInfoClick.clickUserShare();
                }
                break;
            }
            // Source ids outside 1 to 6 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): myInfoClick
        flag 2 (0x4L): null
    flag mapping end*/
}
