/*
 * Gives typed access to the claim-details screen: the ivSendUserLog image view, the sender name
 * and message text views, two count text views and the claims RecyclerView. It holds two bindable
 * variables, a GroupFriendsViewModel and a
 * GroupRedenvelopeGetDetailsActivity.RedenvelopeGetDetailsClickPorxy. A concrete subclass
 * implements their abstract setters, and the getters return the fields as last stored. The static
 * factories forward to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_group_red_envelopes_get_details. When the caller gives no component,
 * DataBindingUtil's default is used.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupRedenvelopeGetDetailsActivity;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupFriendsViewModel;

/**
 * Binding for R.layout.activity_red_envelopes_get_details, reached by the kit's alias
 * R.layout.activity_group_red_envelopes_get_details (res/values/layouts.xml): the sender, the greeting, the claim counts and the list of claims.
 */
public abstract class ActivityRedEnvelopesGetDetailsBinding extends ViewDataBinding {
  /**
   * Final, and set once in the constructor from the view the concrete binding maps for it.
   */
  @NonNull
  public final ImageView ivSendUserLog;

  /**
   * The claims RecyclerView; this binding only hands it over, and the caller supplies its adapter.
   */
  @NonNull
  public final RecyclerView rvViewInfo;

  /**
   * One of the two count text views. This binding only exposes it and sets no text on it.
   */
  @NonNull
  public final TextView tvRedEnvelopeCount;

  /**
   * The other count text view, exposed in the same way with no text set here.
   */
  @NonNull
  public final TextView tvRedEnvelopeNumber;

  /**
   * Text view for the message. This class exposes it and sets no value.
   */
  @NonNull
  public final TextView tvRedEnvelopesMsg;

  /**
   * Text view for the sender name, set by whoever holds the binding.
   */
  @NonNull
  public final TextView tvSendUserName;

  /**
   * Stored by the subclass's setMModel. It is null until then, and getMModel returns it as is.
   */
  @Bindable
  protected GroupFriendsViewModel mMModel;

  /**
   * Stored by the subclass's setMyClick; null until a proxy is given.
   */
  @Bindable
  protected GroupRedenvelopeGetDetailsActivity.RedenvelopeGetDetailsClickPorxy mMyClick;

  /**
   * The parameters must arrive in this order, and each is assigned to the field of the same name.
   * A mix-up among the TextViews would not fail at a cast.
   */
  protected ActivityRedEnvelopesGetDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSendUserLog,
      RecyclerView rvViewInfo,
      TextView tvRedEnvelopeCount,
      TextView tvRedEnvelopeNumber,
      TextView tvRedEnvelopesMsg,
      TextView tvSendUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSendUserLog = ivSendUserLog;
    this.rvViewInfo = rvViewInfo;
    this.tvRedEnvelopeCount = tvRedEnvelopeCount;
    this.tvRedEnvelopeNumber = tvRedEnvelopeNumber;
    this.tvRedEnvelopesMsg = tvRedEnvelopesMsg;
    this.tvSendUserName = tvSendUserName;
  }

  /**
   * Takes a GroupFriendsViewModel, unlike the other bindings here, which take
   * GroupChartDataViewModel.
   */
  public abstract void setMModel(@Nullable GroupFriendsViewModel mModel);

  @Nullable
  public GroupFriendsViewModel getMModel() {
    return mMModel;
  }

  /**
   * Implemented by the concrete binding. What it does beyond storing the proxy is up to that
   * class.
   */
  public abstract void setMyClick(@Nullable GroupRedenvelopeGetDetailsActivity.RedenvelopeGetDetailsClickPorxy myClick);

  @Nullable
  public GroupRedenvelopeGetDetailsActivity.RedenvelopeGetDetailsClickPorxy getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityRedEnvelopesGetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedEnvelopesGetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the id R.layout.activity_group_red_envelopes_get_details, not the name in
    // this class's own title.
    return ViewDataBinding.<ActivityRedEnvelopesGetDetailsBinding>inflateInternal(inflater, R.layout.activity_group_red_envelopes_get_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedEnvelopesGetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedEnvelopesGetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, no attach: the returned root is detached, and the caller adds it to a
    // container.
    return ViewDataBinding.<ActivityRedEnvelopesGetDetailsBinding>inflateInternal(inflater, R.layout.activity_group_red_envelopes_get_details, null, false, component);
  }

  public static ActivityRedEnvelopesGetDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedEnvelopesGetDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind checks the view against the same layout id used by inflate. The cast relies on the
    // library returning the type mapped to that id.
    return (ActivityRedEnvelopesGetDetailsBinding)bind(component, view, R.layout.activity_group_red_envelopes_get_details);
  }
}
