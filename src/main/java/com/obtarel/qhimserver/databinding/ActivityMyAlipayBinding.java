/*
 * Exposes the views of the activity_my_alipay layout as typed fields: a confirm button, two text
 * inputs and the two rows that hold them. It also keeps a MainMyViewModel slot that a concrete
 * subclass fills through setMModel. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the activity_my_alipay layout id. The bind overloads attach to a view that is already
 * inflated, and the shorter forms only add DataBindingUtil's default component.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class ActivityMyAlipayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComfrim;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final LinearLayout llZfbXm;

  @NonNull
  public final LinearLayout llZfbZh;

  /**
   * Read by getMModel; it stays null until a subclass's setMModel stores a model.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * The subclass looks the views up before calling this and passes them in; _localFieldCount tells
   * the base class how many observable fields that subclass will track.
   */
  protected ActivityMyAlipayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComfrim, EditText etName, EditText etNum, LinearLayout llZfbXm, LinearLayout llZfbZh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComfrim = btnComfrim;
    this.etName = etName;
    this.etNum = etNum;
    this.llZfbXm = llZfbXm;
    this.llZfbZh = llZfbZh;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityMyAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload differs from the one-argument form only in having a parent; with no parent the
    // view is built detached, with a null root and attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAlipayBinding>inflateInternal(inflater, R.layout.activity_my_alipay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAlipayBinding>inflateInternal(inflater, R.layout.activity_my_alipay, null, false, component);
  }

  public static ActivityMyAlipayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAlipayBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against activity_my_alipay, so view is expected to be the root
    // of that layout.
    return (ActivityMyAlipayBinding)bind(component, view, R.layout.activity_my_alipay);
  }
}
