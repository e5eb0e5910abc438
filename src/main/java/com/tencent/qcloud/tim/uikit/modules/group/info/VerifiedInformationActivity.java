/*
 * Collects the user's real name and ID number, prefilled from the extras, and submits them for
 * real-name verification. On a response code of 1, the cached user info is marked verified and
 * saved back to AppConfig before the screen closes. Otherwise a toast shows the failure, with the
 * server message when a response exists.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityVerifiedInfomationBinding;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

public class VerifiedInformationActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityVerifiedInfomationBinding> {

    private String realName;
    private String codeId;
    private UserInfoBean userInfoBean;

    /**
     * The keys must match the ones main reads back; a null or empty value leaves its field blank.
     */
    public static void forward(Context context, String realName, String codeId) {
        Bundle bundle = new Bundle();
        bundle.putString("realName", realName);
        bundle.putString("codeId", codeId);
        ForwardUtil.startActivity(context, VerifiedInformationActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verified_infomation;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        realName = getIntent().getStringExtra("realName");
        codeId = getIntent().getStringExtra("codeId");
        // Read once on open; this same object is updated and stored again on success.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        if (realName != null && !realName.equals("")) {
            mBinding.etUserName.setText(realName + "");
        }
        if (codeId != null && !codeId.equals("")) {
            mBinding.etUserCode.setText(codeId + "");
        }
        mBinding.btnConfirm.setOnClickListener(v -> {
            // Both values are trimmed and sent as they are, even when empty, with no local checks.
            String name = mBinding.etUserName.getText().toString().trim();
            String code = mBinding.etUserCode.getText().toString().trim();
                // The observer is tied to this activity's lifecycle through the cast of mContext.
                mViewModel.updateUserAuth(name, code).observe(((VerifiedInformationActivity )mContext), response -> {
                     if (response == null || response.code != 1) {
                         ToastUtil.show("认证失败" + (response == null ? "" : response.msg));
                    } else {
                         ToastUtil.show("提交成功");
                         // Setting is_auth to 1 locally lets later reads of AppConfig see the
                         // verified state without fetching the user again.
                         userInfoBean.setIs_auth(1);
                         AppConfig.getInstance().setUserInfoBean(userInfoBean);
                         finish();
                    }
                });
        });
    }

    @Override
    protected String setTitleText() {
        return "实名认证";
    }


}
