/*
 * Declares typed handles for the ten id-bearing views of the activity_post_moments layout and a
 * @Bindable MainCircleFriendsViewModel slot, plus static inflate and bind factories. The short
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the component-taking
 * ones. Those pass R.layout.activity_post_moments to ViewDataBinding.inflateInternal or bind. A
 * subclass resolves the views, passes them into the constructor and implements setMModel.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel;

public abstract class ActivityPostMomentsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFabu;

  @NonNull
  public final EditText etContentTxt;

  @NonNull
  public final GridView gvView;

  @NonNull
  public final ImageView ivVideoLog;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llayoutPrivate;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvBottomline;

  @NonNull
  public final TextView tvSelects;

  @NonNull
  public final TextView tvTopline;

  @NonNull
  public final TextView tvVisible;

  @Bindable
  protected MainCircleFriendsViewModel mMModel;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, so a
   * subclass must pass each resolved view to the matching parameter or the casts will fail.
   */
  protected ActivityPostMomentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFabu, EditText etContentTxt, GridView gvView,
      ImageView ivVideoLog, androidx.appcompat.widget.LinearLayoutCompat llayoutPrivate,
      RelativeLayout rlVideo, TextView tvBottomline, TextView tvSelects, TextView tvTopline,
      TextView tvVisible) {
    // The superclass records the component, the root and how many observable fields the subclass
    // will watch; the final view fields must be set here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFabu = btnFabu;
    this.etContentTxt = etContentTxt;
    this.gvView = gvView;
    this.ivVideoLog = ivVideoLog;
    this.llayoutPrivate = llayoutPrivate;
    this.rlVideo = rlVideo;
    this.tvBottomline = tvBottomline;
    this.tvSelects = tvSelects;
    this.tvTopline = tvTopline;
    this.tvVisible = tvVisible;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind so views that read it
   * refresh.
   */
  public abstract void setMModel(@Nullable MainCircleFriendsViewModel mModel);

  @Nullable
  public MainCircleFriendsViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityPostMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_post_moments under root and returns the binding
    // created for that layout; with attachToRoot false the view is not added to root.
    return ViewDataBinding.<ActivityPostMomentsBinding>inflateInternal(inflater, R.layout.activity_post_moments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<ActivityPostMomentsBinding>inflateInternal(inflater, R.layout.activity_post_moments, null, false, component);
  }

  public static ActivityPostMomentsBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be the root of an activity_post_moments
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostMomentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from R.layout.activity_post_moments.
    return (ActivityPostMomentsBinding)bind(component, view, R.layout.activity_post_moments);
  }
}
