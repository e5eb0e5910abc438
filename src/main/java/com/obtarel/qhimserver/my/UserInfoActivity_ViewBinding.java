/*
 * Connects UserInfoActivity to its layout: it finds the six display views and stores them in the
 * activity's fields, and it attaches a click listener to each of the six editable rows. unbind
 * reverses this by clearing the fields and detaching the listeners.
 */
package com.obtarel.qhimserver.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Each row is kept so unbind can remove its listener.
   */
  private View rlUserHead;

  private View rlUsername;

  private View rlSex;

  private View rlSmrz;

  private View rlUserSignInfo;

  private View rlUserShare;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw. The quoted text names the
    // field in that error.
    target.ivUserLog = Utils.findRequiredViewAsType(source, R.id.iv_user_log, "field 'ivUserLog'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvRenzhengTxt = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_txt, "field 'tvRenzhengTxt'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_userHead, "method 'onClickView'");
    rlUserHead = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not open two dialogs or
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same onClickView, which switches on the view id.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_username, "method 'onClickView'");
    rlUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClickView'");
    rlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_smrz, "method 'onClickView'");
    rlSmrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userSignInfo, "method 'onClickView'");
    rlUserSignInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userShare, "method 'onClickView'");
    rlUserShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated call is caught by the check above.
    this.target = null;

    target.ivUserLog = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvUserSex = null;
    target.tvRenzhengTxt = null;
    target.tvSign = null;

    // Listeners are removed before the references are dropped so the rows no longer call into the
    // activity.
    rlUserHead.setOnClickListener(null);
    rlUserHead = null;
    rlUsername.setOnClickListener(null);
    rlUsername = null;
    rlSex.setOnClickListener(null);
    rlSex = null;
    rlSmrz.setOnClickListener(null);
    rlSmrz = null;
    rlUserSignInfo.setOnClickListener(null);
    rlUserSignInfo = null;
    rlUserShare.setOnClickListener(null);
    rlUserShare = null;
  }
}
