/*
 * Gives typed access to the link screen's one web view and holds a single bindable
 * GroupChartDataViewModel. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_link_webview. Where the caller gives no component,
 * the default from DataBindingUtil is passed. The object returned is the concrete binding that the
 * data binding library maps to that layout, so this class is only reached through those factories.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

/**
 * Binding for R.layout.activity_link_webview: the web view that shows the link.
 */
public abstract class ActivityLinkWebviewBinding extends ViewDataBinding {
  /**
   * Taken from the view with id wv_view. It is final, so it stays the same view for the life of
   * this binding.
   */
  @NonNull
  public final WebView wvView;

  /**
   * Holds whatever setMModel last stored; getMModel returns it as is, and it is null until a model
   * is set.
   */
  @Bindable
  protected GroupChartDataViewModel mMModel;

  protected ActivityLinkWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvView = wvView;
  }

  public abstract void setMModel(@Nullable GroupChartDataViewModel mModel);

  @Nullable
  public GroupChartDataViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityLinkWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so this call behaves like the four-argument overload given no
    // explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLinkWebviewBinding>inflateInternal(inflater, R.layout.activity_link_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is not added to any container, and its
    // layout_ attributes have no parent to be resolved against.
    return ViewDataBinding.<ActivityLinkWebviewBinding>inflateInternal(inflater, R.layout.activity_link_webview, null, false, component);
  }

  public static ActivityLinkWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinkWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for the layout id passed here.
    return (ActivityLinkWebviewBinding)bind(component, view, R.layout.activity_link_webview);
  }
}
