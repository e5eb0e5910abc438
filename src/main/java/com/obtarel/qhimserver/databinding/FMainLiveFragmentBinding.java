/*
 * Holds the button and empty-state frame of f_main_live_fragment, plus two bindable variables. One
 * is a MainMyViewModel exposed as mainLiveModel, and the other is a
 * MainLiveTabFragment.MyLiveClickPorxy exposed as liveClick. Every static factory routes to
 * ViewDataBinding with R.layout.f_main_live_fragment, which chooses the concrete subclass that
 * fills the final fields. The setters are abstract, so that subclass does the storing, while the
 * getters read the protected fields directly.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.home.fragment.MainLiveTabFragment;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class FMainLiveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnYyf;

  @NonNull
  public final FrameLayout refreshEmpty;

  /**
   * The mainLiveModel property holds a MainMyViewModel; null until setMainLiveModel is called.
   */
  @Bindable
  protected MainMyViewModel mMainLiveModel;

  /**
   * Null until setLiveClick is called.
   */
  @Bindable
  protected MainLiveTabFragment.MyLiveClickPorxy mLiveClick;

  /**
   * Only btnYyf and refreshEmpty are exposed; other views of the layout have no field here.
   */
  protected FMainLiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnYyf, FrameLayout refreshEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYyf = btnYyf;
    this.refreshEmpty = refreshEmpty;
  }

  public abstract void setMainLiveModel(@Nullable MainMyViewModel mainLiveModel);

  @Nullable
  public MainMyViewModel getMainLiveModel() {
    return mMainLiveModel;
  }

  public abstract void setLiveClick(@Nullable MainLiveTabFragment.MyLiveClickPorxy liveClick);

  @Nullable
  public MainLiveTabFragment.MyLiveClickPorxy getLiveClick() {
    return mLiveClick;
  }

  @NonNull
  public static FMainLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMainLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<FMainLiveFragmentBinding>inflateInternal(inflater, R.layout.f_main_live_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FMainLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMainLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view is detached and has no parent layout params.
    return ViewDataBinding.<FMainLiveFragmentBinding>inflateInternal(inflater, R.layout.f_main_live_fragment, null, false, component);
  }

  public static FMainLiveFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FMainLiveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from f_main_live_fragment.
    return (FMainLiveFragmentBinding)bind(component, view, R.layout.f_main_live_fragment);
  }
}
