/*
 * Gives typed access to the activity_myscan_zxing layout: a TextView and a ZXingView, plus a
 * nullable ScialSearchViewModel. Instances come from inflate or bind. Both go through the data
 * binding library and return the concrete subclass that implements setMModel.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

/**
 * The two view references are final and are set once in the constructor.
 */
public abstract class ActivityMyscanZxingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvScanTxt;

  /**
   * A scanner view from the bingoogolapple zxing library. It is exposed as is; this class performs
   * no setup on it.
   */
  @NonNull
  public final ZXingView zxingview;

  /**
   * Stays null until the subclass's setMModel assigns it.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  protected ActivityMyscanZxingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvScanTxt, ZXingView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScanTxt = tvScanTxt;
    this.zxingview = zxingview;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel MModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  /**
   * Delegates with the default binding component. When attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMyscanZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyscanZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyscanZxingBinding>inflateInternal(inflater, R.layout.activity_myscan_zxing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyscanZxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload passes a null parent and false, so the returned root is detached.
   */
  @NonNull
  @Deprecated
  public static ActivityMyscanZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyscanZxingBinding>inflateInternal(inflater, R.layout.activity_myscan_zxing, null, false, component);
  }

  /**
   * Wraps an existing root of activity_myscan_zxing, using the default component.
   */
  public static ActivityMyscanZxingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyscanZxingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyscanZxingBinding)bind(component, view, R.layout.activity_myscan_zxing);
  }
}
