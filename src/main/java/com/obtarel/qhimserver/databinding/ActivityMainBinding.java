package com.obtarel.qhimserver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

 /**
  * Base binding for activity_main. It holds the views that have ids and the two bindable
  * variables. A subclass supplies the setters and the binding logic.
  */
 abstract public class ActivityMainBinding extends androidx.databinding.ViewDataBinding {

    public com.obtarel.qhimserver.home.model.MainActivityViewModel getMainModel() {
        return mMainModel;
    }
    public com.obtarel.qhimserver.home.activity.MainActivity.MainActivityClickProxy getMainClick() {
        return mMainClick;
    }
    /**
     * The shown ActivityMainBindingImpl only stores these values. Setting them does not trigger a
     * rebind.
     */
    public abstract void setMainClick(com.obtarel.qhimserver.home.activity.MainActivity.MainActivityClickProxy MainClick);
    public abstract void setMainModel(com.obtarel.qhimserver.home.model.MainActivityViewModel MainModel);

    /**
     * localFieldCount is the number of observable registrations the subclass uses.
     * ActivityMainBindingImpl passes 0.
     */
    protected ActivityMainBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull android.widget.ImageView ivRedLog,
      @NonNull android.widget.ImageView ivWheatLog, @NonNull com.obtarel.common_library.view.custom.TabButtonGroup mainUserTabGroup,
      @NonNull com.obtarel.common_library.view.custom.NoViewPager mainUserViewpager, @NonNull com.obtarel.common_library.view.custom.TabButton tabBtnGrezhongxin,
      @NonNull com.obtarel.common_library.view.custom.TabButton tabBtnPengyouquan, @NonNull com.obtarel.common_library.view.custom.TabButton tabBtnShejiao,
      @NonNull com.obtarel.common_library.view.custom.TabButton tabBtnTongxunlu) {
      // The base is built first, then each view reference is kept as a final public field.
      super(bindingComponent, root, localFieldCount);
        this.ivRedLog = ivRedLog;
        this.ivWheatLog = ivWheatLog;
        this.mainUserTabGroup = mainUserTabGroup;
        this.mainUserViewpager = mainUserViewpager;
        this.tabBtnGrezhongxin = tabBtnGrezhongxin;
        this.tabBtnPengyouquan = tabBtnPengyouquan;
        this.tabBtnShejiao = tabBtnShejiao;
        this.tabBtnTongxunlu = tabBtnTongxunlu;
    }
    public final android.widget.ImageView ivRedLog;
    public final android.widget.ImageView ivWheatLog;
    @NonNull
    public final com.obtarel.common_library.view.custom.TabButtonGroup mainUserTabGroup;
    @NonNull
    public final com.obtarel.common_library.view.custom.NoViewPager mainUserViewpager;
    public final com.obtarel.common_library.view.custom.TabButton tabBtnGrezhongxin;
    public final com.obtarel.common_library.view.custom.TabButton tabBtnPengyouquan;
    public final com.obtarel.common_library.view.custom.TabButton tabBtnShejiao;
    public final com.obtarel.common_library.view.custom.TabButton tabBtnTongxunlu;
    /**
     * These are readable through the getters above. In ActivityMainBindingImpl they are set by
     * variable ids 11 and 13 in setVariable.
     */
    @Bindable
    protected com.obtarel.qhimserver.home.model.MainActivityViewModel mMainModel;
    @Bindable
    protected com.obtarel.qhimserver.home.activity.MainActivity.MainActivityClickProxy mMainClick;

    /**
     * Binds an already inflated activity_main view using the default component.
     * 
     * @param view the root Android View for the binding
     */
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        // The view must already be inflated from activity_main. The overload casts the result to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated activity_main view.
     * 
     * @param view the root Android View for the binding
     * @param component The DataBindingComponent to associate with this View.
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is passed so the lookup returns the binding class for activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }

    /**
     * Inflates activity_main and returns its binding, using the default component.
     * 
     * @param inflater the layout inflater used to inflate the View
     * @param root a parent layout for the inflated View
     * @param attachToRoot true if the inflated View should be attached to root
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_main and returns its binding.
     * 
     * @param inflater the layout inflater used to inflate the View
     * @param root a parent layout for the inflated View
     * @param attachToRoot true if the inflated View should be attached to root
     * @param component The DataBindingComponent to associate with the inflated View.
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with the fixed activity_main layout.
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates activity_main without a parent, using the default component.
     * 
     * @param inflater the layout inflater used to inflate the View
     */
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root view's layout params from the XML are not applied.
        return ActivityMainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_main without a parent.
     * 
     * @param inflater the layout inflater used to inflate the View
     * @param component The DataBindingComponent to associate with this View.
     */
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

}
