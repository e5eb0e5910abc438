/*
 * Binds the view fields and click handler that GroupRedPacketReceiverPersonActivity declares with
 * ButterKnife annotations. The one-argument constructor looks them up under the window's decor
 * view, and unbind releases them.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class GroupRedPacketReceiverPersonActivity_ViewBinding implements Unbinder {
  private GroupRedPacketReceiverPersonActivity target;

  /**
   * Kept so that unbind can detach the listener from the select-all row.
   */
  private View view7f0902e2;

  public GroupRedPacketReceiverPersonActivity_ViewBinding(
      GroupRedPacketReceiverPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupRedPacketReceiverPersonActivity_ViewBinding(
      final GroupRedPacketReceiverPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in the message.
    target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.iv_all_check, "field 'ivAllCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onClickAll'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    view7f0902e2 = view;
    // The debouncing listener ignores further clicks until its re-enable has run, so a quick
    // double tap calls onClickAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAll(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupRedPacketReceiverPersonActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAllCheck = null;
    target.llSelectAll = null;

    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
  }
}
