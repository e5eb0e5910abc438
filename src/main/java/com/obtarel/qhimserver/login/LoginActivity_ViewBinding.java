/*
 * Connects LoginActivity's annotated fields and click methods to the views of its layout. The
 * constructor finds each required view in the source view, casts it to the field's type and stores
 * it on the activity. For each clickable view it installs a DebouncingOnClickListener that
 * forwards to the matching method, and it keeps that view in a field of its own. unbind reverses
 * all of this and may run only once.
 */
package com.obtarel.qhimserver.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as released.
     */
    private LoginActivity target;

    /**
     * Each of these view fields holds one clickable view so unbind can detach its listener. The
     * register and agreement links are held only here, as the activity has no field for them.
     */
    private View view7f0902f9;

    private View view7f0902ec;

    private View view7f090532;

    private View view7f090533;

    private View view7f090523;

    private View view7f0905a9;

    private View view7f090575;

    private View view7f0905ab;

    private View view7f0905ad;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the window's decor view, so each id is looked up in the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception Utils raises when the id is missing or
        // the view has another type.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginView' and method 'clickLogin'");
        target.mLoginView = Utils.castView(view, R.id.login_btn, "field 'mLoginView'", Button.class);
        view7f0902f9 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on login calls
        // clickLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLogin(p0);
            }
        });
        // A view with no click handler is found and cast in one step.
        target.iv_agreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'iv_agreement'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llayout_agreement, "field 'llayout_agreement' and method 'clickAgreement'");
        target.llayout_agreement = Utils.castView(view, R.id.llayout_agreement, "field 'llayout_agreement'", LinearLayout.class);
        view7f0902ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAgreement(p0);
            }
        });
        // Both tabs, the forgot link and the code button all forward to onClickView, which tells
        // them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_item1, "field 'tvItem1' and method 'onClickView'");
        target.tvItem1 = Utils.castView(view, R.id.tv_item1, "field 'tvItem1'", TextView.class);
        view7f090532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item2, "field 'tvItem2' and method 'onClickView'");
        target.tvItem2 = Utils.castView(view, R.id.tv_item2, "field 'tvItem2'", TextView.class);
        view7f090533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.llAccountPassword = Utils.findRequiredViewAsType(source, R.id.ll_account_password, "field 'llAccountPassword'", LinearLayout.class);
        target.llVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'llVerificationCode'", LinearLayout.class);
        target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
        target.et_password_num = Utils.findRequiredViewAsType(source, R.id.et_password_num, "field 'et_password_num'", EditText.class);
        target.et_phone2_num = Utils.findRequiredViewAsType(source, R.id.et_phone2_num, "field 'et_phone2_num'", EditText.class);
        target.et_yanzhengma_num = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma_num, "field 'et_yanzhengma_num'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_txt, "field 'tvForgetTxt' and method 'onClickView'");
        target.tvForgetTxt = Utils.castView(view, R.id.tv_forget_txt, "field 'tvForgetTxt'", TextView.class);
        view7f090523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yanzhengma_msg, "field 'tv_yanzhengma_msg' and method 'onClickView'");
        target.tv_yanzhengma_msg = Utils.castView(view, R.id.tv_yanzhengma_msg, "field 'tv_yanzhengma_msg'", TextView.class);
        view7f0905a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The register and agreement links have no field in the activity, so only their listener
        // is bound.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickView'");
        view7f090575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onClickView'");
        view7f0905ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ystk, "method 'onClickView'");
        view7f0905ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is cleared first, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field in the activity is set back to null.
        target.mLoginView = null;
        target.iv_agreement = null;
        target.llayout_agreement = null;
        target.tvItem1 = null;
        target.tvItem2 = null;
        target.llAccountPassword = null;
        target.llVerificationCode = null;
        target.et_phone_num = null;
        target.et_password_num = null;
        target.et_phone2_num = null;
        target.et_yanzhengma_num = null;
        target.tvForgetTxt = null;
        target.tv_yanzhengma_msg = null;

        // Each stored view loses its listener, so a later click can no longer call into the
        // released activity.
        view7f0902f9.setOnClickListener(null);
        view7f0902f9 = null;
        view7f0902ec.setOnClickListener(null);
        view7f0902ec = null;
        view7f090532.setOnClickListener(null);
        view7f090532 = null;
        view7f090533.setOnClickListener(null);
        view7f090533 = null;
        view7f090523.setOnClickListener(null);
        view7f090523 = null;
        view7f0905a9.setOnClickListener(null);
        view7f0905a9 = null;
        view7f090575.setOnClickListener(null);
        view7f090575 = null;
        view7f0905ab.setOnClickListener(null);
        view7f0905ab = null;
        view7f0905ad.setOnClickListener(null);
        view7f0905ad = null;
    }
}
