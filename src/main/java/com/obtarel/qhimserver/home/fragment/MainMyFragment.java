/*
 * Shows the "my" tab with the user's profile and entries that open wallet, favorites, settings and
 * other screens through the MyClickPorxy methods the layout calls. On each resume, while logged
 * in, the user's data is requested. A success result caches it in AppConfig and fills avatar, name
 * and signature. Any other result code clears the token, logs out of the live and IM kits, and
 * returns to the login screen. The userInfoBean field is shared between that response handler and
 * the personal-information and wallet clicks.
 */
package com.obtarel.qhimserver.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.activity.PersonalCircleFriendsActivity;
import com.obtarel.qhimserver.databinding.FMainMyBinding;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.login.activity.LoginActivity;
import com.obtarel.qhimserver.login.activity.UserAgreementActivity;
import com.obtarel.qhimserver.my.activity.MyCustomerServiceActivity;
import com.obtarel.qhimserver.my.activity.MyFavoritesActivity;
import com.obtarel.qhimserver.my.activity.MyLocationPersonActivity;
import com.obtarel.qhimserver.my.activity.MySetupActivity;
import com.obtarel.qhimserver.my.activity.PersonalInformationActivity;
import com.obtarel.qhimserver.my.activity.PersonalWalletActivity;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.social.activity.MyCodeZxingGenerateActivity;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class MainMyFragment extends BaseMVVMFragment<MainMyViewModel, FMainMyBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.f_main_my;
    }


    /**
     * Set only by a successful getUserInfo response. Until then it is null, and
     * clickPersonalInformation or clickWallet pass null on.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        // A new proxy instance per call, reached from layout click bindings through the myClick
        // variable.
        mBinding.setVariable(BR.myClick, new MyClickPorxy());
    }

    public class MyClickPorxy {

        /**
         * 用户协议
         */
        public void clickUserAgreement() {
            Bundle bundle = new Bundle();
            // The user agreement and privacy policy screens share one activity and differ only by
            // this "title" extra.
            bundle.putString("title", "用户协议");
            UserAgreementActivity.forward(mContext, bundle);
        }

        /**
         * 隐私政策
         */
        public void clickPrivacyPolicy() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            UserAgreementActivity.forward(mContext, bundle);
        }

        /**
         * 跳转个人信息
         */
        public void clickPersonalInformation() {
            PersonalInformationActivity.forward(mContext, userInfoBean);
        }

        /***
         * 我的钱包
         */
        public void clickWallet() {
            PersonalWalletActivity.forward(mContext, userInfoBean);
        }

        /**
         * 我的收藏
         */
        public void clickFavorites() {
            // Passes null as the extra data for the favorites screen.
            MyFavoritesActivity.forward(mContext, null);
        }

        /***
         * 朋友圈
         */
        public void clickCircleFriends() {
            PersonalCircleFriendsActivity.forward(mContext);
        }

        /**
         * 联系客服
         */
        public void clickContactCustomerService() {
            MyCustomerServiceActivity.forward(mContext);
        }

        /**
         * 位置信息
         */
        public void clickLocationPerson() {
            MyLocationPersonActivity.forward(mContext);

        }

        /**
         * 设置
         */
        public void clickSetUp() {
            MySetupActivity.forward(mContext);
        }


    }


    @Override
    protected void main() {
        mBinding.ivImgEwm.setOnClickListener((v) -> {
            MyCodeZxingGenerateActivity.forward(mContext);
        });


        getOpenSetting();
    }

    /**
     * 获取后台开放设置，附近的人入口始终隐藏
     */
    private void getOpenSetting() {
        // observe needs the activity as its LifecycleOwner, so a detached fragment skips the
        // request.
        if(getActivity() == null){
            return;
        }
        mViewModel.getOpenSetting().observe(getActivity(), response -> {
            // A null response or null data leaves tvNearUser's visibility as the layout set it.
            if (response != null && response.data != null) {
                if (response.data.getStatus().equals("2000")) {
                    mBinding.tvNearUser.setVisibility(View.GONE);
                } else {
                    mBinding.tvNearUser.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same login-user and token gate as the contacts tab, so a logged-out session
        // triggers no profile request.
        String userMsg = V2TIMManager.getInstance().getLoginUser();
        if (userMsg != null && !userMsg.equals("")) {
            String token = AppConfig.getInstance().getToken();
            if (token != null && !token.equals("")) {
                getUserInfo();
            }
        } else {
            //提示账号异地登录
            LogUtil.d("账号异地登录了");
        }
    }

    /**
     * 请求用户个人信息
     */
    private void getUserInfo() {
        // mContext is cast to MainActivity, so this fragment must be hosted there or the cast
        // throws. The observer lives as long as that activity.
        mViewModel.getLoginUserData().observe((MainActivity) mContext, response -> {
            //设置登录信息
            if (response != null) {
                // Result code 1 counts as success. For example, code 1 caches the data and fills
                // the header; code 0 or any other value takes the logout branch.
                if (response.code == 1) {
                    userInfoBean = response.data;
                    // Caching in AppConfig lets other screens read the fresh profile; the contacts
                    // tab reads it via getUserInfoBean.
                    AppConfig.getInstance().setUserInfoBean(response.data);
                    if (userInfoBean.getHead_portrait() != null && !userInfoBean.getHead_portrait().equals("")) {
                        Picasso.get().load(userInfoBean.getHead_portrait())
                                .error(R.drawable.img_grzx_tx)
                                .into(mBinding.ivUserLog);
                    }
                    // A null nickname or sign shows as an empty string.
                    mBinding.tvUserName.setText(userInfoBean.getNickname() == null ? "" : "" + userInfoBean.getNickname());
                    mBinding.tvUserContent.setText(userInfoBean.getSign() == null ? "" : "" + userInfoBean.getSign());
                } else {
                    //请求失败时清除登录状态并返回登录页
                    AppConfig.getInstance().setToken("");
                    // The token is cleared first, so any later resume check sees no session even
                    // before both kits finish logging out.
                    TUIKitLive.logout();
                    TUIKit.unInit();
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    ((MainActivity) mContext).finish();
                }
            } else {
                // A null response is only logged; the header keeps its previous values.
                LogUtil.d("暂时没有数据");
            }
        });
    }

}
