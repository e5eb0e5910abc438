/*
 * Edits how other users can find and add the current user. The ID-search and phone-search switches
 * are written to the cached user and sent to the server by editSeachUserData. savedIdSearch and
 * savedMobileSearch keep the last accepted values so that a failed request can roll both back. The
 * group chat, QR code and card switches are packed into the three-digit setFlag and written to the
 * Tencent IM self profile by setAddUserFlag. initAddUserView runs at the end of main to decode
 * setFlag into groupchat, code and cade, which every handler needs before it can rebuild the flag.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMySearchMyMethodSetupBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.view.SwitchButton;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.HashMap;

public class MySearchMyMethodSetupActivity extends BaseTitleActivity<MainMyViewModel, ActivityMySearchMyMethodSetupBinding> {

    private UserInfoBean userInfoBean;
    /**
     * Last search values the server accepted; they start from the cached user and change only on a
     * successful response.
     */
    private boolean savedIdSearch;
    private boolean savedMobileSearch;

    public static void forward(Context context, long setFlag) {
        Bundle bundle = new Bundle();
        bundle.putLong("setFlag", setFlag);
        ForwardUtil.startActivity(context, MySearchMyMethodSetupActivity.class, bundle);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new MySetupClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        savedIdSearch = userInfoBean.getIs_adopt_id_search() != 0;
        savedMobileSearch = userInfoBean.getIs_adopt_mobile_search() != 0;
        // 111, with all three options on, is used when the launcher passed no setFlag extra.
        setFlag = getIntent().getLongExtra("setFlag", 111);
        // Any non-zero cached value shows the switch as on, the same test used for savedIdSearch
        // above.
        if (userInfoBean.getIs_adopt_id_search() == 0) {
            mBinding.swImgId.writeSwitchButtonState(false);
        } else {
            mBinding.swImgId.writeSwitchButtonState(true);
        }

        if (userInfoBean.getIs_adopt_mobile_search() == 0) {
            mBinding.swImgSjh.writeSwitchButtonState(false);
        } else {
            mBinding.swImgSjh.writeSwitchButtonState(true);
        }

        mBinding.swImgSjh.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isOpen) {
                if (isOpen) {
                    userInfoBean.setIs_adopt_mobile_search(1);
                } else {
                    userInfoBean.setIs_adopt_mobile_search(0);
                }
                // The local cached user is updated before the server call. If the call fails,
                // the cached values and the switches are reverted.
                AppConfig.getInstance().setUserInfoBean(userInfoBean);
                // Each tap sends both search values, not only the one that changed.
                requestUpdateSeachUserMother();
                LogUtil.e("手机号码设置：" + isOpen);
            }
        });

        mBinding.swImgId.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isOpen) {
                if (isOpen) {
                    userInfoBean.setIs_adopt_id_search(1);
                } else {
                    userInfoBean.setIs_adopt_id_search(0);
                }
                AppConfig.getInstance().setUserInfoBean(userInfoBean);
                requestUpdateSeachUserMother();
                LogUtil.e("ID设置：" + isOpen);
            }
        });

        mBinding.swImgQl.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isOpen) {
                LogUtil.e("群聊设置：" + isOpen);
                // Off stores 2 rather than 0, so every digit is non-zero and the joined string
                // always parses back to three digits.
                if (isOpen) {
                    groupchat = 1;
                } else {
                    groupchat = 2;
                }
                // Digits are joined as text, hundreds then tens then units: groupchat 1, code 2,
                // cade 1 gives "121", which is parsed to 121 and pushed to IM.
                String flag = "" + groupchat + code + cade;
                setFlag = Long.valueOf(flag);
                setAddUserFlag();
            }
        });

        mBinding.swImgWdewm.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isOpen) {
                LogUtil.e("二维码设置：" + isOpen);
                if (isOpen) {
                    code = 1;
                } else {
                    code = 2;
                }
                String flag = "" + groupchat + code + cade;
                setFlag = Long.valueOf(flag);
                setAddUserFlag();
            }
        });

        mBinding.swImgMp.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean isOpen) {
                LogUtil.e("名片设置：" + isOpen);
                if (isOpen) {
                    cade = 1;
                } else {
                    cade = 2;
                }
                String flag = "" + groupchat + code + cade;
                setFlag = Long.valueOf(flag);
                setAddUserFlag();
            }
        });

        initAddUserView();
    }

    /**
     * Three-digit flag: the hundreds digit is group chat, the tens digit is QR code and the units
     * digit is card, each 1 for on and 2 for off.
     */
    private long setFlag;
    private long groupchat;
    private long code;
    private long cade;

    private void initAddUserView() {
        // Only a positive flag is decoded; zero or a negative value falls back to all-on and is
        // pushed to IM at once.
        if (setFlag > 0) {
            groupchat = setFlag / 100;
            // Only 1 turns a switch on, so 2 or any other digit shows it off.
            if (groupchat == 1) {
                mBinding.swImgQl.writeSwitchButtonState(true);
            } else {
                mBinding.swImgQl.writeSwitchButtonState(false);
            }

            // Integer division extracts the digits: for 121, groupchat is 121/100 = 1, code is
            // (121-100)/10 = 2, and cade is 121-100-20 = 1.
            code = (setFlag - (groupchat * 100)) / 10;
            if (code == 1) {
                mBinding.swImgWdewm.writeSwitchButtonState(true);
            } else {
                mBinding.swImgWdewm.writeSwitchButtonState(false);
            }

            cade = setFlag - (groupchat * 100) - (code * 10);
            if (cade == 1) {
                mBinding.swImgMp.writeSwitchButtonState(true);
            } else {
                mBinding.swImgMp.writeSwitchButtonState(false);
            }
        } else {
            setFlag = 111;
            groupchat = 1;
            code = 1;
            cade = 1;
            mBinding.swImgQl.writeSwitchButtonState(true);
            mBinding.swImgWdewm.writeSwitchButtonState(true);
            mBinding.swImgMp.writeSwitchButtonState(true);
            setAddUserFlag();
        }
    }

    private void setAddUserFlag() {
        HashMap<String, Object> setTecentIMProfileInfo = new HashMap<>();
        // The flag is stored as an int in the Tag_Profile_IM_Language profile field; three-digit
        // values fit easily.
        setTecentIMProfileInfo.put("Tag_Profile_IM_Language", (int) setFlag);
        // The IM result is only logged, so on error the switches and setFlag keep the new state.
        TIMFriendshipManager.getInstance().modifySelfProfile(setTecentIMProfileInfo, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                //错误，i错误码，s错误信息
                LogUtil.e("设置添加方式失败！");
            }

            @Override
            public void onSuccess() {
                //成功，设置成功
                LogUtil.d("设置添加方式成功！");
            }
        });
    }

    private void requestUpdateSeachUserMother() {
        // dissLoading runs first in every callback, so the indicator closes on success and on
        // failure.
        showLoading();
        mViewModel.editSeachUserData("" + userInfoBean.getIs_adopt_id_search(), "" + userInfoBean.getIs_adopt_mobile_search()).observe(this, new Observer<ApiResponse<?>>() {
            @Override
            public void onChanged(ApiResponse<?> response) {
                dissLoading();
                // A code of 1 confirms the change and moves both saved values forward. Any other
                // code, or a null response, restores the cached user and both switches from the
                // saved values, with a toast only when a response exists.
                if (response != null && response.code == 1) {
                    savedIdSearch = userInfoBean.getIs_adopt_id_search() != 0;
                    savedMobileSearch = userInfoBean.getIs_adopt_mobile_search() != 0;
                } else {
                    if (response != null) {
                        ToastUtil.show(response.msg);
                    }
                    userInfoBean.setIs_adopt_id_search(savedIdSearch ? 1 : 0);
                    userInfoBean.setIs_adopt_mobile_search(savedMobileSearch ? 1 : 0);
                    AppConfig.getInstance().setUserInfoBean(userInfoBean);
                    mBinding.swImgId.writeSwitchButtonState(savedIdSearch);
                    mBinding.swImgSjh.writeSwitchButtonState(savedMobileSearch);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_search_my_method_setup;
    }

    @Override
    protected String setTitleText() {
        return "找到我的方式";
    }

    public class MySetupClickPorxy {

    }
}
