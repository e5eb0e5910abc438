/*
 * Binds TransferActivity's amount field and preview label from a root view, and sends debounced
 * clicks on the transfer button to clickTransfer. unbind clears those fields and the button's
 * listener. It nulls target first, so a second call throws IllegalStateException.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  /**
   * Held here only so that unbind can detach the click listener, because the activity keeps no
   * field for this button.
   */
  private View btnTransfer;

  public TransferActivity_ViewBinding(TransferActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    target.etMoneyValue = Utils.findRequiredViewAsType(source, R.id.et_money_value, "field 'etMoneyValue'", EditText.class);
    target.tvMoneyDotVlaue = Utils.findRequiredViewAsType(source, R.id.tv_money_dot_vlaue, "field 'tvMoneyDotVlaue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_transfer, "method 'clickTransfer'");
    btnTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTransfer(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyValue = null;
    target.tvMoneyDotVlaue = null;

    // Uses the binding's own reference, because the activity has no field for the button.
    btnTransfer.setOnClickListener(null);
    btnTransfer = null;
  }
}
