/*
 * Holds typed handles to the views of the activity_send_group_red_envelopes layout, which has
 * three EditTexts, a LinearLayout and five TextViews. It also holds two variables: a
 * ScialSearchViewModel and a SendRedenvelopesClickPorxy click handler. The protected constructor
 * sets the nine view fields once from views the subclass finds in the inflated root. The variables
 * are kept in mMModel and mMyClick, but only the abstract setters in the subclass assign them, and
 * the getters return them as stored. The inflate overloads end in ViewDataBinding.inflateInternal
 * with this layout resource, and the bind overloads end in the ViewDataBinding bind helper. The
 * default DataBindingComponent is passed when none is given.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.activity.SendGroupRedenvelopesActivity;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

public abstract class ActivitySendGroupRedEnvelopesBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final EditText etMoneyValue;

  @NonNull
  public final EditText etNumberValue;

  @NonNull
  public final LinearLayout llGroupPerson;

  @NonNull
  public final TextView tvDqhblxTxt;

  @NonNull
  public final TextView tvEditRedenvelopesTx;

  @NonNull
  public final TextView tvLingqurenTxt;

  @NonNull
  public final TextView tvMoneyVlaue;

  @NonNull
  public final TextView tvSelectItemTxt;

  /**
   * Assigned only by the subclass's setMModel, and null until then.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * Click handler the subclass calls when its bound button is pressed. It is null until setMyClick
   * runs.
   */
  @Bindable
  protected SendGroupRedenvelopesActivity.SendRedenvelopesClickPorxy mMyClick;

  /**
   * Each view comes already cast by the subclass. Here _localFieldCount is the number of
   * observable slots, which the subclass passes as 0.
   */
  protected ActivitySendGroupRedEnvelopesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputMessage, EditText etMoneyValue, EditText etNumberValue,
      LinearLayout llGroupPerson, TextView tvDqhblxTxt, TextView tvEditRedenvelopesTx,
      TextView tvLingqurenTxt, TextView tvMoneyVlaue, TextView tvSelectItemTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputMessage = etInputMessage;
    this.etMoneyValue = etMoneyValue;
    this.etNumberValue = etNumberValue;
    this.llGroupPerson = llGroupPerson;
    this.tvDqhblxTxt = tvDqhblxTxt;
    this.tvEditRedenvelopesTx = tvEditRedenvelopesTx;
    this.tvLingqurenTxt = tvLingqurenTxt;
    this.tvMoneyVlaue = tvMoneyVlaue;
    this.tvSelectItemTxt = tvSelectItemTxt;
  }

  /**
   * In the subclass this only stores the model. It marks nothing dirty and requests no rebind.
   */
  public abstract void setMModel(@Nullable ScialSearchViewModel mModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  /**
   * The subclass stores the handler and requests a rebind. Clicks read the field at click time.
   */
  public abstract void setMyClick(@Nullable SendGroupRedenvelopesActivity.SendRedenvelopesClickPorxy myClick);

  @Nullable
  public SendGroupRedenvelopesActivity.SendRedenvelopesClickPorxy getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivitySendGroupRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so only the four-argument overload names the layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_send_group_red_envelopes, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySendGroupRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendGroupRedEnvelopesBinding>inflateInternal(inflater, R.layout.activity_send_group_red_envelopes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendGroupRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and no parent layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_send_group_red_envelopes, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySendGroupRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendGroupRedEnvelopesBinding>inflateInternal(inflater, R.layout.activity_send_group_red_envelopes, null, false, component);
  }

  public static ActivitySendGroupRedEnvelopesBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySendGroupRedEnvelopesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySendGroupRedEnvelopesBinding)bind(component, view, R.layout.activity_send_group_red_envelopes);
  }
}
