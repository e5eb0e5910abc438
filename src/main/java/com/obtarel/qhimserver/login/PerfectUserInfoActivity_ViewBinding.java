/*
 * Connects the activity's layout to its fields and click handler. Four views are looked up and
 * stored in the activity's annotated fields. Five clickable views are wired to onClickItem through
 * debouncing listeners and kept here so that unbind can detach them. Unbind clears everything and
 * may run only once.
 */
package com.obtarel.qhimserver.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class PerfectUserInfoActivity_ViewBinding implements Unbinder {
    private PerfectUserInfoActivity target;

    private View rlHeadView;
    private View rlNickNameView;
    private View rlBirthdayView;
    private View rlSexView;
    private View btnClickSubmitView;

    public PerfectUserInfoActivity_ViewBinding(PerfectUserInfoActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public PerfectUserInfoActivity_ViewBinding(final PerfectUserInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.ivUserLog = Utils.findRequiredViewAsType(source, R.id.iv_user_log, "field 'ivUserLog'", ImageView.class);
        target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClickItem'");
        rlHeadView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding the tapped view
        // to onClickItem, which then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onClickItem'");
        rlNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClickItem'");
        rlBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClickItem'");
        rlSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clickSubmit, "method 'onClickItem'");
        btnClickSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PerfectUserInfoActivity target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserLog = null;
        target.tvUserSex = null;
        target.tvUserName = null;
        target.tvUserBirthday = null;

        // Listeners are removed and references dropped so that neither the binding nor the views
        // keep pointing at the activity.
        rlHeadView.setOnClickListener(null);
        rlHeadView = null;
        rlNickNameView.setOnClickListener(null);
        rlNickNameView = null;
        rlBirthdayView.setOnClickListener(null);
        rlBirthdayView = null;
        rlSexView.setOnClickListener(null);
        rlSexView = null;
        btnClickSubmitView.setOnClickListener(null);
        btnClickSubmitView = null;
    }
}
