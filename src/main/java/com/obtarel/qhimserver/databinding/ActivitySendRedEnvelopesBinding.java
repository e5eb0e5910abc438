/*
 * Abstract binding for the activity_send_red_envelopes layout. It exposes the two EditText views
 * and the TextView that carry ids, and it holds two bindable variables: a ScialSearchViewModel and
 * a SendRedenvelopesClickPorxy. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The object
 * returned is a concrete subclass that implements the two abstract setters. Callers inflate or
 * bind first and then set the variables; each getter returns only what its setter stored, so it is
 * null until then.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.activity.SendRedenvelopesActivity;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

public abstract class ActivitySendRedEnvelopesBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final EditText etMoneyValue;

  @NonNull
  public final TextView tvMoneyVlaue;

  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * The concrete subclass reads this field on every click of its button, so a value set later
   * applies to the next click.
   */
  @Bindable
  protected SendRedenvelopesActivity.SendRedenvelopesClickPorxy mMyClick;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the concrete
   * subclass passes 0.
   */
  protected ActivitySendRedEnvelopesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputMessage, EditText etMoneyValue, TextView tvMoneyVlaue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputMessage = etInputMessage;
    this.etMoneyValue = etMoneyValue;
    this.tvMoneyVlaue = tvMoneyVlaue;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMyClick(@Nullable SendRedenvelopesActivity.SendRedenvelopesClickPorxy myClick);

  @Nullable
  public SendRedenvelopesActivity.SendRedenvelopesClickPorxy getMyClick() {
    return mMyClick;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() and keeps the usual LayoutInflater meaning of
   * parent and attachToParent.
   */
  @NonNull
  public static ActivitySendRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendRedEnvelopesBinding>inflateInternal(inflater, R.layout.activity_send_red_envelopes, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySendRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through unchanged; the one-argument overload supplies the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivitySendRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendRedEnvelopesBinding>inflateInternal(inflater, R.layout.activity_send_red_envelopes, null, false, component);
  }

  public static ActivitySendRedEnvelopesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendRedEnvelopesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_send_red_envelopes layout.
    return (ActivitySendRedEnvelopesBinding)bind(component, view, R.layout.activity_send_red_envelopes);
  }
}
