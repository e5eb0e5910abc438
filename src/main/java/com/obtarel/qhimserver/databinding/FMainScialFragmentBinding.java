/*
 * Holds typed references to the views of the f_main_scial_fragment layout and the two variables
 * that layout can bind: a MainMyViewModel and a MainScialFragment.ScialClickPorxy. The static
 * inflate and bind methods pass R.layout.f_main_scial_fragment to ViewDataBinding. A concrete
 * subclass receives the found views through the protected constructor and implements both setters.
 * Callers get an instance from inflate or bind, then set the variables, and the getters return
 * whatever the setters stored.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.base_library.view.custom.StatusBarView;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.conversation.ConversationLayouts;

public abstract class FMainScialFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConversationLayouts mConversationList;

  @NonNull
  public final ConstraintLayout mainScialBar;

  @NonNull
  public final StatusBarView mainScialStatus;

  @NonNull
  public final RelativeLayout rlSmDjs;

  @NonNull
  public final TextView tvSmDjsTxt;

  /**
   * Null until setMainScialModel stores a model; getMainScialModel returns it unchanged.
   */
  @Bindable
  protected MainMyViewModel mMainScialModel;

  @Bindable
  protected MainScialFragment.ScialClickPorxy mScialClick;

  /**
   * Each view argument is assigned once to a final field, and _localFieldCount is forwarded to the
   * base class, which uses it to size its table of observed fields.
   */
  protected FMainScialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationLayouts mConversationList, ConstraintLayout mainScialBar,
      StatusBarView mainScialStatus, RelativeLayout rlSmDjs, TextView tvSmDjsTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mConversationList = mConversationList;
    this.mainScialBar = mainScialBar;
    this.mainScialStatus = mainScialStatus;
    this.rlSmDjs = rlSmDjs;
    this.tvSmDjsTxt = tvSmDjsTxt;
  }

  /**
   * Left to the subclass, which decides whether storing the model also marks pending work and
   * requests a rebind.
   */
  public abstract void setMainScialModel(@Nullable MainMyViewModel mainScialModel);

  @Nullable
  public MainMyViewModel getMainScialModel() {
    return mMainScialModel;
  }

  public abstract void setScialClick(@Nullable MainScialFragment.ScialClickPorxy scialClick);

  @Nullable
  public MainScialFragment.ScialClickPorxy getScialClick() {
    return mScialClick;
  }

  @NonNull
  public static FMainScialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload, which inflates
    // f_main_scial_fragment under root and attaches the result only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMainScialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FMainScialFragmentBinding>inflateInternal(inflater, R.layout.f_main_scial_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FMainScialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, so its root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMainScialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FMainScialFragmentBinding>inflateInternal(inflater, R.layout.f_main_scial_fragment, null, false, component);
  }

  public static FMainScialFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FMainScialFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is f_main_scial_fragment, the id passed to the base bind.
    return (FMainScialFragmentBinding)bind(component, view, R.layout.f_main_scial_fragment);
  }
}
