/*
 * Binds the logo image, title text and member grid of a GroupManagementSetActivity onto its
 * fields, looking each up by id in a source view, and nulls them again on unbind.
 */
package com.obtarel.qhimserver.my.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.weight.MyGridViews;
import com.obtarel.qhimserver.R;

public class GroupManagementSetActivity_ViewBinding implements Unbinder {
  private GroupManagementSetActivity target;

  public GroupManagementSetActivity_ViewBinding(GroupManagementSetActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManagementSetActivity_ViewBinding(GroupManagementSetActivity target, View source) {
    this.target = target;

    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    target.tvQunguanliTxt = Utils.findRequiredViewAsType(source, R.id.tv_qunguanli_txt, "field 'tvQunguanliTxt'", TextView.class);
    // MyGridViews is a project widget; the view with this id must be of that class or the required
    // lookup throws.
    target.mgvView = Utils.findRequiredViewAsType(source, R.id.mgv_view, "field 'mgvView'", MyGridViews.class);
  }

  @Override
  public void unbind() {
    GroupManagementSetActivity target = this.target;
    // Calling unbind twice throws here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLog = null;
    target.tvQunguanliTxt = null;
    target.mgvView = null;
  }
}
