/*
 * Declares the binding for the activity_my_problem layout. It holds the two text views found in
 * that layout and a bindable MainMyViewModel slot, and offers static factories that either inflate
 * the layout or attach to a view already inflated. Callers get an instance from inflate or bind.
 * The concrete subclass supplies setMModel, while getMModel reads the protected field that setter
 * writes.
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
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class ActivityMyProblemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView tvContentTxt;

  @NonNull
  public final TextView tvTitleTxt;

  /**
   * Written only through the subclass's setMModel, so it stays null until a model is set.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The subclass passes the views in after mapping the layout, and because the fields are final
   * they stay fixed for the life of the binding.
   */
  protected ActivityMyProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContentTxt, TextView tvTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContentTxt = tvContentTxt;
    this.tvTitleTxt = tvTitleTxt;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so that the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyProblemBinding>inflateInternal(inflater, R.layout.activity_my_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller has to place the returned root
    // view itself.
    return ViewDataBinding.<ActivityMyProblemBinding>inflateInternal(inflater, R.layout.activity_my_problem, null, false, component);
  }

  public static ActivityMyProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding produced for activity_my_problem is of this type.
    return (ActivityMyProblemBinding)bind(component, view, R.layout.activity_my_problem);
  }
}
