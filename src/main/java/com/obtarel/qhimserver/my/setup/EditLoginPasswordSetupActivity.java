/*
 * Shows the change-login-password screen. It has two rows, and each opens another screen through
 * Router: tv_rememberPassword goes to the route "EditPayPassword" and tv_forgotPassword to
 * "ForgetPayPassword". Both routes receive the same extra, "type" set to the int 1.
 */
package com.obtarel.qhimserver.my.setup;

import android.view.View;

import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;

/**
 * 功能模块：修改登录密码Activity
 */
public class EditLoginPasswordSetupActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_editlogin_password_setup;
    }

    @Override
    public String setTitleText() {
        return "修改登录密码";
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
    }
    @Override
    public void initListener() {
        super.initListener();

        //记得密码
        findViewById(R.id.tv_rememberPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "type" is passed as an int, so the receiving screen must read it as an int extra
                // to get 1.
                Router.build("EditPayPassword")
                        .with("type", 1)
                        .go(mContext);
            }
        });
        //忘记密码
        findViewById(R.id.tv_forgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("ForgetPayPassword")
                        .with("type", 1)
                        .go(mContext);
            }
        });
    }
}
