/*
 * Gives typed handles to the five text views of the item_comment_adapter layout and static ways to
 * inflate or attach that layout. Each overload without a component argument forwards to its
 * component-taking twin with DataBindingUtil's default component. That twin passes the layout id
 * to the ViewDataBinding helpers, which build the concrete subclass and fill the final fields
 * through the protected constructor.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;

/**
 * Binding for R.layout.item_comment_adapter.
 */
public abstract class ItemCommentAdapterBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so each handle keeps pointing at the view found
   * when the layout was inflated or bound.
   */
  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView tvContentTxt;

  @NonNull
  public final TextView tvContentTxt2;

  @NonNull
  public final TextView tvReplyUserName;

  @NonNull
  public final TextView tvUserTxt1;

  /**
   * The subclass passes views in exactly this parameter order, so adding or reordering a view
   * means changing both constructors together.
   */
  protected ItemCommentAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView replyText,
      TextView tvContentTxt,
      TextView tvContentTxt2,
      TextView tvReplyUserName,
      TextView tvUserTxt1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyText = replyText;
    this.tvContentTxt = tvContentTxt;
    this.tvContentTxt2 = tvContentTxt2;
    this.tvReplyUserName = tvReplyUserName;
    this.tvUserTxt1 = tvUserTxt1;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters, so the caller adds the view itself.
   */
  @NonNull
  public static ItemCommentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentAdapterBinding>inflateInternal(inflater, R.layout.item_comment_adapter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ItemCommentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentAdapterBinding>inflateInternal(inflater, R.layout.item_comment_adapter, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemCommentAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentAdapterBinding)bind(component, view, R.layout.item_comment_adapter);
  }
}
