/*
 * Gives typed handles to the check image and label of the item_moment_contact layout, and static
 * inflate and bind helpers. Overloads without a component use DataBindingUtil's default and
 * delegate. The component-taking versions pass this layout id to ViewDataBinding, which makes the
 * concrete subclass that fills the fields through the protected constructor.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_moment_contact.
 */
public abstract class ItemMomentContactBinding extends ViewDataBinding {
  /**
   * Set once and never reassigned, so each handle stays on the view found at inflate or bind time.
   */
  @NonNull
  public final ImageView ivChildCheck;

  @NonNull
  public final TextView labelExpandChild;

  /**
   * The subclass supplies ivChildCheck then labelExpandChild positionally; both constructors must
   * change together.
   */
  protected ItemMomentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChildCheck,
      TextView labelExpandChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChildCheck = ivChildCheck;
    this.labelExpandChild = labelExpandChild;
  }

  /**
   * attachToRoot true adds the view to root; with false, root only sets layout parameters.
   */
  @NonNull
  public static ItemMomentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMomentContactBinding>inflateInternal(inflater, R.layout.item_moment_contact, root, attachToRoot, component);
  }

  /**
   * A null parent means no container layout parameters are applied.
   */
  @NonNull
  public static ItemMomentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMomentContactBinding>inflateInternal(inflater, R.layout.item_moment_contact, null, false, component);
  }

  /**
   * Binds to an already-inflated view of this layout.
   */
  public static ItemMomentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMomentContactBinding)bind(component, view, R.layout.item_moment_contact);
  }
}
