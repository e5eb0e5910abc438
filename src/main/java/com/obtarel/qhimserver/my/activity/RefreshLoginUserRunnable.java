/*
 * Reloads the logged-in user after an Alipay bind and then closes the bind screen.
 */
package com.obtarel.qhimserver.my.activity;

import com.obtarel.base_library.util.LogUtil;
import com.obtarel.common_library.constant.AppConfig;

/**
 * 个人详情信息
 */
class RefreshLoginUserRunnable implements Runnable {

    final MyAliPayBindActivity activity;

    RefreshLoginUserRunnable(MyAliPayBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Hides the loading indicator left up by the bind. On code 1 it stores the fresh user data
        // in the activity and AppConfig. It finishes with the bound result whether or not the
        // reload succeeded, so a null or failed reply keeps the old user info.
        activity.mViewModel
                .getLoginUserData()
                .observe((MyAliPayBindActivity) activity.mContext
                        , res -> {
                            activity.dissLoading();
                            if (res != null && res.code == 1) {
                                activity.userInfoBean = res.data;
                                AppConfig.getInstance().setUserInfoBean(res.data);

                            } else {
                                LogUtil.d("暂时没有数据");
                            }
                            activity.setResultActivityData("已绑定");
                        });

    }
}
