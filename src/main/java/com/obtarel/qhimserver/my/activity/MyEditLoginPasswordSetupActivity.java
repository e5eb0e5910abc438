/*
 * Offers two ways to change the login password: entering the old one, or going through the
 * forgot-password flow. Both buttons pass type 1 to the shared password screens, and that value is
 * how they know to work on the login password rather than the pay password.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyEditloginPasswordSetupBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

//修改登录密码
public class MyEditLoginPasswordSetupActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyEditloginPasswordSetupBinding> {

    public static void forward(Context context) {
        ForwardUtil.startActivity(context,MyEditLoginPasswordSetupActivity.class);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        // Bound as myClick so the layout's buttons call the proxy's methods.
        mBinding.setVariable(BR.myClick, new MySetupClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_editlogin_password_setup;
    }

    @Override
    protected String setTitleText() {
        return "修改登录密码";
    }

    public class MySetupClickPorxy {

        //记住密码
        public void clickRememberPassword() {
            // Type 1 selects the login-password branch in MyEditPayPasswordActivity, which sends
            // editOldPassData on confirm.
            MyEditPayPasswordActivity.forward(mContext,1);
        }

        //忘记密码
        public void clickForgotPassword() {
            // Passes the same type 1 to the forgot-password screen.
            ForgetPayPasswordActivity.forward(mContext,1);
        }
    }
}
