/*
 * Binds four views of the scan-result screen (a button, two text views and an image view) into the
 * activity's fields by resource id, and clears them on unbind. The one-argument constructor
 * searches from the window's decor view. Utils.findRequiredViewAsType throws if an id is absent or
 * the view has another type, so the layout must contain all four with matching classes.
 */
package com.obtarel.qhimserver.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class MyScanZxingAddBuddyActivity_ViewBinding implements Unbinder {
  private MyScanZxingAddBuddyActivity target;

  public MyScanZxingAddBuddyActivity_ViewBinding(MyScanZxingAddBuddyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyScanZxingAddBuddyActivity_ViewBinding(MyScanZxingAddBuddyActivity target,
      View source) {
    this.target = target;

    target.btnAddBuddy = Utils.findRequiredViewAsType(source, R.id.btn_add_buddy, "field 'btnAddBuddy'", Button.class);
    target.tvMyscanUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_myscan_user_phone, "field 'tvMyscanUserPhone'", TextView.class);
    target.tvMyscanUserName = Utils.findRequiredViewAsType(source, R.id.tv_myscan_user_name, "field 'tvMyscanUserName'", TextView.class);
    target.ivMyscanUserLog = Utils.findRequiredViewAsType(source, R.id.iv_myscan_user_log, "field 'ivMyscanUserLog'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyScanZxingAddBuddyActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddBuddy = null;
    target.tvMyscanUserPhone = null;
    target.tvMyscanUserName = null;
    target.ivMyscanUserLog = null;
  }
}
