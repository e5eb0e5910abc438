/*
 * Connects a ProfileFragment to its layout by assigning its three display views and attaching a
 * click listener to each of eight views. All eight listeners forward to the same onClickView
 * method, which tells the taps apart by view id. Each clickable view is also stored in its own
 * field so unbind can detach the listener later. unbind clears the fragment's fields and those
 * listeners, and can be called only once.
 */
package com.obtarel.qhimserver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind sets it to null, which marks the binding as released.
   */
  private ProfileFragment target;

  /**
   * Kept only so unbind can detach the listeners; the avatar view is also assigned to the
   * fragment's ivUserLog.
   */
  private View userLogClick;
  private View qianbaoClick;
  private View shoucangClick;
  private View pyqClick;
  private View kefuClick;
  private View nearUserClick;
  private View settingClick;
  private View imgEwmClick;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here with the quoted description, so layout mistakes
    // surface as soon as the fragment binds.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'tvUserSign'", TextView.class);
    View view;
    // The avatar is the only view that is both a field and a click target, so it is looked up once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_user_log, "field 'ivUserLog' and method 'onClickView'");
    target.ivUserLog = Utils.castView(view, R.id.iv_user_log, "field 'ivUserLog'", ImageView.class);
    userLogClick = view;
    // The debouncing listener drops clicks that arrive while an earlier one is pending, then
    // passes the tapped view so onClickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // This and the following views are click targets only; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_qianbao, "method 'onClickView'");
    qianbaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "method 'onClickView'");
    shoucangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pyq, "method 'onClickView'");
    pyqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClickView'");
    kefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_near_user, "method 'onClickView'");
    nearUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClickView'");
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_ewm, "method 'onClickView'");
    imgEwmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserSign = null;
    target.ivUserLog = null;

    // Detaching each listener drops the references from the views to the fragment held by the
    // anonymous listeners.
    userLogClick.setOnClickListener(null);
    userLogClick = null;
    qianbaoClick.setOnClickListener(null);
    qianbaoClick = null;
    shoucangClick.setOnClickListener(null);
    shoucangClick = null;
    pyqClick.setOnClickListener(null);
    pyqClick = null;
    kefuClick.setOnClickListener(null);
    kefuClick = null;
    nearUserClick.setOnClickListener(null);
    nearUserClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
    imgEwmClick.setOnClickListener(null);
    imgEwmClick = null;
  }
}
