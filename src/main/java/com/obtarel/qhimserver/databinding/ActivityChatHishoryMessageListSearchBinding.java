/*
 * Wraps the activity_chat_hishory_message_list_search layout as an abstract ViewDataBinding that
 * holds a search EditText, a toolbar, a MessageLayout from the Tencent TIM UI kit, an
 * initial-state container and a cancel TextView. It also holds a bindable ScialSearchViewModel.
 * The static inflate and bind methods create the binding from the layout or from a view that is
 * already inflated, using DataBindingUtil's default component when none is given. The subclass
 * implements setMModel, and getMModel returns the stored model, or null before it is set.
 */
package com.obtarel.qhimserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public abstract class ActivityChatHishoryMessageListSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText homeSearch;

  @NonNull
  public final LinearLayout mainSearchLiveToolBar;

  /**
   * The message list view, held as a final reference like the other views.
   */
  @NonNull
  public final MessageLayout messageLayoutView;

  @NonNull
  public final RelativeLayout rlInitView;

  @NonNull
  public final TextView searchCancle;

  /**
   * Written only through setMModel in the subclass.
   */
  @Bindable
  protected ScialSearchViewModel mMModel;

  /**
   * Stores each view as passed, after the base class has received the root and the observed-field
   * count.
   */
  protected ActivityChatHishoryMessageListSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText homeSearch, LinearLayout mainSearchLiveToolBar,
      MessageLayout messageLayoutView, RelativeLayout rlInitView, TextView searchCancle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSearch = homeSearch;
    this.mainSearchLiveToolBar = mainSearchLiveToolBar;
    this.messageLayoutView = messageLayoutView;
    this.rlInitView = rlInitView;
    this.searchCancle = searchCancle;
  }

  public abstract void setMModel(@Nullable ScialSearchViewModel MModel);

  @Nullable
  public ScialSearchViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityChatHishoryMessageListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatHishoryMessageListSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id passed here decides which layout is inflated; the result is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityChatHishoryMessageListSearchBinding>inflateInternal(inflater, R.layout.activity_chat_hishory_message_list_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatHishoryMessageListSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatHishoryMessageListSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityChatHishoryMessageListSearchBinding>inflateInternal(inflater, R.layout.activity_chat_hishory_message_list_search, null, false, component);
  }

  @NonNull
  public static ActivityChatHishoryMessageListSearchBinding bind(@NonNull View view) {
    // Uses the default component for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatHishoryMessageListSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this exact layout; another layout's view fails here.
    return (ActivityChatHishoryMessageListSearchBinding)bind(component, view, R.layout.activity_chat_hishory_message_list_search);
  }
}
