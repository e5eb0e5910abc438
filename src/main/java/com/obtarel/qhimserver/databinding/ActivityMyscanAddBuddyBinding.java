/*
 * Gives typed access to the views of the activity_myscan_add_buddy layout and holds a nullable
 * ScialSearchViewModel. Callers get an instance from inflate, which builds the layout, or from
 * bind, which wraps a root view that already exists. Both paths go through the data binding
 * library, which returns the concrete subclass. That subclass supplies setMModel, and this class
 * keeps the field that getMModel reads.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The four view references are final and are set once in the constructor, so only the model
 * reference can change after that.
 */
public abstract class ActivityMyscanAddBuddyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBuddy;

  @NonNull
  public final RoundedImageView ivMyscanUserLog;

  @NonNull
  public final TextView tvMyscanUserName;

  @NonNull
  public final TextView tvMyscanUserPhone;

  /**
   * Only the subclass's setMModel writes this field, so it stays null until a model is set.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * The views arrive already located in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected ActivityMyscanAddBuddyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddBuddy, RoundedImageView ivMyscanUserLog, TextView tvMyscanUserName,
      TextView tvMyscanUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBuddy = btnAddBuddy;
    this.ivMyscanUserLog = ivMyscanUserLog;
    this.tvMyscanUserName = tvMyscanUserName;
    this.tvMyscanUserPhone = tvMyscanUserPhone;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel MModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  /**
   * Uses the library's default binding component. When attachToRoot is true, the new views are
   * added to root at once.
   */
  @NonNull
  public static ActivityMyscanAddBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyscanAddBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyscanAddBuddyBinding>inflateInternal(inflater, R.layout.activity_myscan_add_buddy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it
   * somewhere.
   */
  @NonNull
  public static ActivityMyscanAddBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyscanAddBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyscanAddBuddyBinding>inflateInternal(inflater, R.layout.activity_myscan_add_buddy, null, false, component);
  }

  /**
   * Wraps a root view already inflated from activity_myscan_add_buddy, using the default
   * component. The result is cast to this type.
   */
  public static ActivityMyscanAddBuddyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component object in place of the default one.
   */
  @Deprecated
  public static ActivityMyscanAddBuddyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyscanAddBuddyBinding)bind(component, view, R.layout.activity_myscan_add_buddy);
  }
}
