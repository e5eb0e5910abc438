/*
 * Gives typed access to the f_my_collection_space layout. It has the same nine views as
 * FMyCollectionNumBinding (one PercentCircle and eight TextViews) and the same bindable
 * MainMyViewModel. The difference is the layout id: every inflate and bind call here passes
 * R.layout.f_my_collection_space to ViewDataBinding. A subclass supplies the found views through
 * the protected constructor and implements setMModel.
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
import com.obtarel.qhimserver.view.PercentCircle;

public abstract class FMyCollectionSpaceBinding extends ViewDataBinding {
  /**
   * Public and final: callers can change the view itself, but this reference cannot be replaced
   * after construction.
   */
  @NonNull
  public final PercentCircle pcView;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvImgVideo;

  @NonNull
  public final TextView tvSykjTxt;

  @NonNull
  public final TextView tvWenzi;

  @NonNull
  public final TextView tvYinyue;

  @NonNull
  public final TextView tvYscTxt;

  @NonNull
  public final TextView tvYuyin;

  @NonNull
  public final TextView tvZkjTxt;

  /**
   * Null until the subclass setter stores a model; getMModel returns it unchanged.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The view parameters follow alphabetical field order, from pcView to tvZkjTxt, so the subclass
   * must pass each bindings slot in this order rather than layout order.
   */
  protected FMyCollectionSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentCircle pcView, TextView tvFile, TextView tvImgVideo, TextView tvSykjTxt,
      TextView tvWenzi, TextView tvYinyue, TextView tvYscTxt, TextView tvYuyin,
      TextView tvZkjTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pcView = pcView;
    this.tvFile = tvFile;
    this.tvImgVideo = tvImgVideo;
    this.tvSykjTxt = tvSykjTxt;
    this.tvWenzi = tvWenzi;
    this.tvYinyue = tvYinyue;
    this.tvYscTxt = tvYscTxt;
    this.tvYuyin = tvYuyin;
    this.tvZkjTxt = tvZkjTxt;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static FMyCollectionSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload, which inflates
    // under root and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMyCollectionSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FMyCollectionSpaceBinding>inflateInternal(inflater, R.layout.f_my_collection_space, root, attachToRoot, component);
  }

  @NonNull
  public static FMyCollectionSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMyCollectionSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root with attachToRoot false, the same path the one-argument inflate takes.
    return ViewDataBinding.<FMyCollectionSpaceBinding>inflateInternal(inflater, R.layout.f_my_collection_space, null, false, component);
  }

  public static FMyCollectionSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FMyCollectionSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is f_my_collection_space, the id passed to the base bind.
    return (FMyCollectionSpaceBinding)bind(component, view, R.layout.f_my_collection_space);
  }
}
