/*
 * Completes the main scial binding. It locates the layout's views by id, keeps a bitmask of
 * pending work in mDirtyFlags, and on rebind attaches one click listener to the inner
 * LinearLayout. Clicks come back through _internalCallbackOnClick, which forwards them to the
 * current ScialClickPorxy. setScialClick and invalidateAll set flags and request a rebind.
 * executeBindings takes and clears the flags under the object's lock, then does only the work
 * those flags ask for.
 */
package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarel.qhimserver.R;

public class FMainScialFragmentBindingImpl extends FMainScialFragmentBinding implements com.obtarel.qhimserver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 are not listed
        // here; they hold the root and the clickable LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_scial_bar, 2);
        sViewsWithIds.put(R.id.main_scial_status, 3);
        sViewsWithIds.put(R.id.m_conversation_list, 4);
        // For example, R.id.rl_sm_djs maps to 5, so bindings[5] is cast to RelativeLayout in the
        // constructor below and becomes rlSmDjs.
        sViewsWithIds.put(R.id.rl_sm_djs, 5);
        sViewsWithIds.put(R.id.tv_sm_djs_txt, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // click callback for mboundView1
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FMainScialFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slots 0 to 6; a higher slot in sViewsWithIds would need a larger count
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FMainScialFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obtarel.qhimserver.view.conversation.ConversationLayouts) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.obtarel.base_library.view.custom.StatusBarView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // listeners
        mCallback22 = new com.obtarel.qhimserver.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes 0x4
        // and the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an already set 0x2 bit is dropped; that is enough
                // because executeBindings tests only 0x4.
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
        // Returns false for ids other than 14 and 26; a value of the wrong type for either id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        // 14: mainScialModel, 26: scialClick
        if (14 == variableId) {
            setMainScialModel((com.obtarel.qhimserver.my.model.MainMyViewModel) variable);
        }
        else if (26 == variableId) {
            setScialClick((com.obtarel.qhimserver.home.fragment.MainScialFragment.ScialClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainScialModel(@Nullable com.obtarel.qhimserver.my.model.MainMyViewModel MainScialModel) {
        // Stores the model only; it sets no dirty bit and requests no rebind.
        this.mMainScialModel = MainScialModel;
    }
    @Override
    public void setScialClick(@Nullable com.obtarel.qhimserver.home.fragment.MainScialFragment.ScialClickPorxy ScialClick) {
        this.mScialClick = ScialClick;
        synchronized(this) {
            // Trace: mDirtyFlags becomes 0x2, so executeBindings sees 0x4 clear and leaves the
            // listener alone. The new proxy still takes effect, because the click callback reads
            // mScialClick at click time.
            mDirtyFlags |= 0x2L;
        }
        // 26 is the same id that setVariable accepts for scialClick, so property-change listeners
        // learn of this update.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed (local field count 0), so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a flag set while the work below
            // runs stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarel.qhimserver.home.fragment.MainScialFragment.ScialClickPorxy scialClick = mScialClick;
        // Only the full-rebind bit reattaches the listener, and the same mCallback22 object is
        // reused each time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback22);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        boolean scialClickJavaLangObjectNull = false;
        com.obtarel.qhimserver.home.fragment.MainScialFragment.ScialClickPorxy scialClick = mScialClick;

        scialClickJavaLangObjectNull = (scialClick) != (null);
        // With no proxy set, a click does nothing.
        if (scialClickJavaLangObjectNull) {

            scialClick.clickSeach();
        }
    }
    // 0x2L: scialClick changed, 0x4L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
