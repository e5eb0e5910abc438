/*
 * Gives typed access to the views of the activity_signature_infomation layout and holds one
 * bindable model, a MainMyViewModel. Callers get an instance from an inflate or bind factory,
 * which passes the layout resource to ViewDataBinding and returns the concrete subclass. The model
 * is then set through setMModel, whose body lives in that subclass.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public abstract class ActivitySignatureInfomationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etContentTxt;

  /**
   * Read back by getMModel; only subclasses write it, through setMModel.
   */
  @Bindable
  protected MainMyViewModel mMModel;

  /**
   * Passes the binding component, root view and count of observed fields up to ViewDataBinding,
   * then keeps the two views the subclass found in the layout.
   */
  protected ActivitySignatureInfomationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, EditText etContentTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etContentTxt = etContentTxt;
  }

  public abstract void setMModel(@Nullable MainMyViewModel mModel);

  @Nullable
  public MainMyViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivitySignatureInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, so callers need not use the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignatureInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root as a child.
    return ViewDataBinding.<ActivitySignatureInfomationBinding>inflateInternal(inflater, R.layout.activity_signature_infomation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignatureInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignatureInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignatureInfomationBinding>inflateInternal(inflater, R.layout.activity_signature_infomation, null, false, component);
  }

  public static ActivitySignatureInfomationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignatureInfomationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (ActivitySignatureInfomationBinding)bind(component, view, R.layout.activity_signature_infomation);
  }
}
