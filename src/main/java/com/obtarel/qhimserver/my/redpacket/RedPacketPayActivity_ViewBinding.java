/*
 * Binds RedPacketPayActivity's ButterKnife-annotated view fields and its confirm-button click
 * handler, and releases them in unbind. The one-argument constructor uses the window's decor view
 * as the root for the lookups.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class RedPacketPayActivity_ViewBinding implements Unbinder {
  private RedPacketPayActivity target;

  /**
   * The confirm button is bound only for its click, so it has no field on the activity; unbind
   * uses this reference to detach the listener.
   */
  private View view7f0900a3;

  public RedPacketPayActivity_ViewBinding(RedPacketPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketPayActivity_ViewBinding(final RedPacketPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoneyVlaue = Utils.findRequiredViewAsType(source, R.id.tv_money_vlaue, "field 'tvMoneyVlaue'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickPay'");
    view7f0900a3 = view;
    // Clicks are debounced before onClickPay runs, so a fast double tap does not open two password
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketPayActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyVlaue = null;
    target.rvView = null;

    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
