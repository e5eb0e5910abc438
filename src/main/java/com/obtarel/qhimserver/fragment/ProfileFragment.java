/*
 * Shows the signed-in user's avatar, nickname and signature, and sends taps on its entries to
 * other screens by route name. initView binds the annotated views. Each onResume re-fetches the
 * profile when both an IM login user and a token are present. The main-thread callback fills the
 * three views and stores the result in AppConfig and in userInfoBean. onDestroyView unbinds the
 * views and disposes any pending request, so a late reply cannot reach views that are already
 * nulled.
 */
package com.obtarel.qhimserver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseMvpFragment;
import com.common.bean.BaseObjectBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.glide.GlideUtil;
import com.obtarel.qhimserver.R;
import com.tencent.imsdk.v2.V2TIMManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class ProfileFragment extends BaseMvpFragment {

    private View baseView;
    private Unbinder unbinder;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sign)
    TextView tvUserSign;
    @BindView(R.id.iv_user_log)
    ImageView ivUserLog;
    private ProfileLayout mProfileLayout;
    /**
     * Null until the first successful fetch; the avatar tap forwards whatever this holds at that
     * moment, null included.
     */
    private UserInfoBean userInfoBean;
    /**
     * Shared by the request callback and onDestroyView; holds only the most recent request.
     */
    private Disposable userInfoDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.profile_fragment;
    }

    @Override
    public void initView(View root) {
        baseView = root;
        // The returned Unbinder is kept so onDestroyView can release the bound views and click
        // listeners.
        unbinder = ButterKnife.bind(this, root);
    }

    @OnClick({R.id.iv_user_log, R.id.tv_qianbao, R.id.tv_shoucang, R.id.tv_pyq, R.id.tv_kefu, R.id.tv_near_user, R.id.tv_setting, R.id.iv_img_ewm})
    public void onClickView(View view) {
        // Each id here matches one listener installed by the binding; an id added to the
        // annotation needs its own case, or the tap does nothing.
        switch (view.getId()) {
            case R.id.iv_user_log:
                // Passes the cached profile to the user-info screen under the key "userInfo".
                Router.build("UserInfo").with("userInfo", userInfoBean).go(getContext());
                break;
            case R.id.tv_qianbao:
                Router.build("PersonalWallet").go(getContext());
                break;
            case R.id.tv_shoucang:
                Router.build("MyFavorites").go(getContext());
                break;
            case R.id.tv_pyq:
                Router.build("MyMoments").go(getContext());
                break;
            case R.id.tv_kefu:
                Router.build("MyCustomerService").go(getContext());
                break;
            case R.id.tv_near_user:
                Router.build("MyLocationPerson").go(getContext());
                break;
            case R.id.tv_setting:
                Router.build("Setup").go(getContext());
                break;
            case R.id.iv_img_ewm:
                Router.build("MyQrCode").go(getContext());
                break;

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errMessage) {

    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls tvUserName, tvUserSign and ivUserLog, so the request must also be
        // disposed, or a reply arriving afterwards would write to null fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (userInfoDisposable != null) {
            userInfoDisposable.dispose();
            userInfoDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty or null login user means the IM session is gone; the profile is not fetched and
        // only a debug message is logged.
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (loginUser == null || loginUser.equals("")) {
            LogUtils.d("账号异地登录了");
        } else {
            String token = AppConfig.getInstance().getToken();
            // The request is sent only with a non-empty token; otherwise the views keep their
            // previous content.
            if (token != null && !token.equals("")) {
                getUserInfo();
            }
        }
    }

    private void getUserInfo() {
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        // Results are delivered on the main thread because onSuccess writes straight into the
        // views.
        retrofitClient.getApi().getLoginUserData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A resume while an earlier request is still running cancels the earlier
                        // one, so only the newest reply updates the views.
                        if (userInfoDisposable != null) {
                            userInfoDisposable.dispose();
                        }
                        userInfoDisposable = d;

                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<UserInfoBean> bean) {
                        LogUtils.d("获取用户信息成功");
                        // The profile is saved globally as well as locally, so other screens
                        // reading AppConfig see the same data.
                        AppConfig.getInstance().setUserInfoBean(bean.data);
                        userInfoBean = bean.data;
                        GlideUtil.loadCircleImage(userInfoBean.getHead_portrait(),ivUserLog);
                        tvUserName.setText(userInfoBean.getNickname());
                        tvUserSign.setText(userInfoBean.getSign());
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        // A failure leaves the existing views and userInfoBean unchanged and only
                        // shows a toast and logs the message.
                        dismissProgressDialog();
                        ToastUtils.showShort("获取用户信息失败" + msg);
                        LogUtils.e("获取用户信息失败" + msg);

                    }
                });
    }
}
