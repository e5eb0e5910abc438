/*
 * Binds WithdrawActivity's three views by id and routes clicks on the account row to
 * selectTxAccount through a debouncing listener; unbind clears those references and removes that
 * listener.
 */
package com.obtarel.qhimserver.my.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    private View tvTixianAccountView;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_tixian_account, "field 'tvTixianAccount' and method 'selectTxAccount'");
        target.tvTixianAccount = Utils.castView(view, R.id.tv_tixian_account, "field 'tvTixianAccount'", TextView.class);
        tvTixianAccountView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTxAccount(p0);
            }
        });
        target.etMoneyValue = Utils.findRequiredViewAsType(source, R.id.et_money_value, "field 'etMoneyValue'", EditText.class);
        target.tvDaozhang = Utils.findRequiredViewAsType(source, R.id.tv_daozhang, "field 'tvDaozhang'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTixianAccount = null;
        target.etMoneyValue = null;
        target.tvDaozhang = null;

        // The row view is kept only so that its click listener can be removed here.
        tvTixianAccountView.setOnClickListener(null);
        tvTixianAccountView = null;
    }
}
