/*
 * Declares the binding type for the activity_my_privacy_security_setup layout. It exposes a
 * SwitchButton and a TextView as fixed public fields, plus a model and a click handler as bindable
 * variables. The static inflate and bind overloads all resolve to inflateInternal or bind with
 * that layout ID, and ActivityMyPrivacySecuritySetupBindingImpl fills in the setters and wires the
 * clicks.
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

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.activity.MyPrivacySecuritySetupActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.SwitchButton;

public abstract class ActivityMyPrivacySecuritySetupBinding extends ViewDataBinding {
  @Bindable
  protected MainMyViewModel mMModel;

  @Bindable
  protected MyPrivacySecuritySetupActivity.MySetupClickPorxy mMyClick;

  @NonNull
  public final SwitchButton swImgTjyz;

  @NonNull
  public final TextView tvPayTxt;

  /**
   * The subclass calls this with views already looked up, and the two fields stay fixed for the
   * life of the binding.
   */
  protected ActivityMyPrivacySecuritySetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButton swImgTjyz, TextView tvPayTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swImgTjyz = swImgTjyz;
    this.tvPayTxt = tvPayTxt;
  }

  public abstract void setMModel(@Nullable MainMyViewModel MModel);

  /**
   * Returns the last model passed to setMModel, or null if none has been set.
   */
  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMyClick(@Nullable MyPrivacySecuritySetupActivity.MySetupClickPorxy MyClick);

  @Nullable
  public MyPrivacySecuritySetupActivity.MySetupClickPorxy getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityMyPrivacySecuritySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate overload ends in inflateInternal with the same layout ID, and those without a
    // component use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPrivacySecuritySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPrivacySecuritySetupBinding>inflateInternal(inflater, R.layout.activity_my_privacy_security_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPrivacySecuritySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPrivacySecuritySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<ActivityMyPrivacySecuritySetupBinding>inflateInternal(inflater, R.layout.activity_my_privacy_security_setup, null, false, component);
  }

  public static ActivityMyPrivacySecuritySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPrivacySecuritySetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_my_privacy_security_setup.
    return (ActivityMyPrivacySecuritySetupBinding)bind(component, view, R.layout.activity_my_privacy_security_setup);
  }
}
