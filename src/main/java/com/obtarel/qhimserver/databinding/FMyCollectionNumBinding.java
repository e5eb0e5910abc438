/*
 * Gives typed access to the f_my_collection_num layout: one PercentCircle, eight TextViews and a
 * bindable MainMyViewModel. The inflate and bind helpers go through ViewDataBinding with
 * R.layout.f_my_collection_num. A subclass passes the found views to the protected constructor and
 * implements setMModel. Callers write to the public views directly and read the model back through
 * getMModel.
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

public abstract class FMyCollectionNumBinding extends ViewDataBinding {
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
  protected FMyCollectionNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FMyCollectionNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload, which inflates
    // under root and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMyCollectionNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FMyCollectionNumBinding>inflateInternal(inflater, R.layout.f_my_collection_num, root, attachToRoot, component);
  }

  @NonNull
  public static FMyCollectionNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMyCollectionNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FMyCollectionNumBinding>inflateInternal(inflater, R.layout.f_my_collection_num, null, false, component);
  }

  public static FMyCollectionNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FMyCollectionNumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is f_my_collection_num, the id passed to the base bind.
    return (FMyCollectionNumBinding)bind(component, view, R.layout.f_my_collection_num);
  }
}
