/*
 * Wires PersonalWalletActivity's views by resource id. Two balance text views become fields only,
 * three password entries become both fields and click sources, and six other ids are click sources
 * only. Every listener forwards to the activity's onClickBtn, which dispatches on the view id. The
 * binder keeps each clicked view so unbind can detach its listener, and unbind nulls the
 * activity's fields; after the first unbind target is null and a second call throws.
 */
package com.obtarel.qhimserver.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class PersonalWalletActivity_ViewBinding implements Unbinder {
  private PersonalWalletActivity target;

  /**
   * These view references exist only so unbind can remove the listeners set in the constructor.
   */
  private View tvSetPayPwdView;
  private View tvEditPwdView;
  private View tvForgetPayPwdView;
  private View tvBackView;
  private View tvRechargeView;
  private View tvWithdrawView;
  private View tvBankListView;
  private View tvRedEnvelopeRecordView;
  private View tvMyBillView;

  public PersonalWalletActivity_ViewBinding(PersonalWalletActivity target) {
    // Searches the whole window, so the layout must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalWalletActivity_ViewBinding(final PersonalWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoneyVlaue = Utils.findRequiredViewAsType(source, R.id.tv_money_vlaue, "field 'tvMoneyVlaue'", TextView.class);
    target.tvMoneyDotVlaue = Utils.findRequiredViewAsType(source, R.id.tv_money_dot_vlaue, "field 'tvMoneyDotVlaue'", TextView.class);
    // The lookup and the cast are split so the same view can be both stored in the field and given
    // a listener. The description names both uses for the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_setPayPwd, "field 'tvSetPayPwd' and method 'onClickBtn'");
    target.tvSetPayPwd = Utils.castView(view, R.id.tv_setPayPwd, "field 'tvSetPayPwd'", TextView.class);
    tvSetPayPwdView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_pwd, "field 'tvEditPwd' and method 'onClickBtn'");
    target.tvEditPwd = Utils.castView(view, R.id.tv_edit_pwd, "field 'tvEditPwd'", TextView.class);
    tvEditPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_payPwd, "field 'tvForgetPayPwd' and method 'onClickBtn'");
    target.tvForgetPayPwd = Utils.castView(view, R.id.tv_forget_payPwd, "field 'tvForgetPayPwd'", TextView.class);
    tvForgetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    // From here on, ids carry only the onClickBtn binding, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBtn'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClickBtn'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClickBtn'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankList, "method 'onClickBtn'");
    tvBankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redEnvelopeRecord, "method 'onClickBtn'");
    tvRedEnvelopeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myBill, "method 'onClickBtn'");
    tvMyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyVlaue = null;
    target.tvMoneyDotVlaue = null;
    target.tvSetPayPwd = null;
    target.tvEditPwd = null;
    target.tvForgetPayPwd = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the activity through target.
    tvSetPayPwdView.setOnClickListener(null);
    tvSetPayPwdView = null;
    tvEditPwdView.setOnClickListener(null);
    tvEditPwdView = null;
    tvForgetPayPwdView.setOnClickListener(null);
    tvForgetPayPwdView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvBankListView.setOnClickListener(null);
    tvBankListView = null;
    tvRedEnvelopeRecordView.setOnClickListener(null);
    tvRedEnvelopeRecordView = null;
    tvMyBillView.setOnClickListener(null);
    tvMyBillView = null;
  }
}
