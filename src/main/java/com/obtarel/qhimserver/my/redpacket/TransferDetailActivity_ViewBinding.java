/*
 * Binds TransferDetailActivity's icon, status, amount, the two time labels, the receive section
 * and the receive button from a root view. Debounced clicks on that button go to
 * onClickReceiveBtn. The button is kept twice: cast to Button on the activity so its visibility
 * can change, and as a plain View here so unbind can remove its listener after clearing the
 * activity's fields. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class TransferDetailActivity_ViewBinding implements Unbinder {
  private TransferDetailActivity target;

  private View btnReceiveMoney;

  public TransferDetailActivity_ViewBinding(TransferDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransferDetailActivity_ViewBinding(final TransferDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvSatatus = Utils.findRequiredViewAsType(source, R.id.tv_satatus, "field 'tvSatatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'tvTransferTime'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_receive_money, "field 'btnReceiveMoney' and method 'onClickReceiveBtn'");
    // castView checks that the found view is a Button. The description string names the field in
    // the error raised if it is some other type.
    target.btnReceiveMoney = Utils.castView(view, R.id.btn_receive_money, "field 'btnReceiveMoney'", Button.class);
    btnReceiveMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReceiveBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvSatatus = null;
    target.tvMoney = null;
    target.tvTransferTime = null;
    target.tvReceiveTime = null;
    target.llReceive = null;
    target.btnReceiveMoney = null;

    // Uses the binding's own reference, because the activity's btnReceiveMoney field was nulled
    // just above.
    btnReceiveMoney.setOnClickListener(null);
    btnReceiveMoney = null;
  }
}
