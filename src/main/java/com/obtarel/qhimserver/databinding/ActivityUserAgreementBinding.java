/*
 * Gives typed access to the activity_user_agreement layout's AgentWebView and holds one bindable
 * MainUserTextViewModel. Instances come from the inflate and bind factories, which pass the layout
 * resource to ViewDataBinding and return the concrete subclass. The model is set through
 * setMModel, implemented in that subclass.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.login.model.MainUserTextViewModel;
import com.just.agentweb.AgentWebView;

public abstract class ActivityUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final AgentWebView wvView;

  /**
   * Read by getMModel; written only by subclasses through setMModel.
   */
  @Bindable
  protected MainUserTextViewModel mMModel;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding, then keeps the web
   * view exposed as wvView.
   */
  protected ActivityUserAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgentWebView wvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvView = wvView;
  }

  public abstract void setMModel(@Nullable MainUserTextViewModel mModel);

  @Nullable
  public MainUserTextViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the deprecated overload is not needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, null, false, component);
  }

  public static ActivityUserAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (ActivityUserAgreementBinding)bind(component, view, R.layout.activity_user_agreement);
  }
}
