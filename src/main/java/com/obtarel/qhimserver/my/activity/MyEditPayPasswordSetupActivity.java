/*
 * Offers two ways to change the pay password: entering the old one, or going through the
 * forgot-password flow. Both buttons pass type 0 to the shared password screens, the value
 * MyEditPayPasswordActivity reads as the pay password.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyEditpayPasswordSetupBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

//修改支付密码
public class MyEditPayPasswordSetupActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyEditpayPasswordSetupBinding> {

    public static void forward(Context context) {
        ForwardUtil.startActivity(context,MyEditPayPasswordSetupActivity.class);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        // Bound as myClick so the layout's buttons reach the proxy below.
        mBinding.setVariable(BR.myClick, new MySetupClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_editpay_password_setup;
    }

    @Override
    protected String setTitleText() {
        return "修改支付密码";
    }

    public class MySetupClickPorxy {

        //记住密码
        public void clickRememberPassword() {
            // Type 0 selects the pay-password branch, which sends editOldPayPassData on confirm.
            MyEditPayPasswordActivity.forward(mContext,0);
        }

        //忘记密码
        public void clickForgotPassword() {
            // Passes the same type 0 to the forgot-password screen.
            ForgetPayPasswordActivity.forward(mContext,0);
        }
    }
}
