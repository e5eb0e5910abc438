/*
 * Lets the user submit a real name and an ID card number for verification. It opens under the
 * router path "verifiedInformation" with a "userInfo" extra and prefills both fields from that
 * bean. On submit it rejects blank input and posts both values to the server. On success it marks
 * the bean verified and stores it in AppConfig, then returns the name and idCard to the caller
 * with RESULT_OK and finishes.
 */
package com.obtarel.qhimserver.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

@Route("verifiedInformation")
public class VerifiedInformationActivity extends BaseActivity {

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_code)
    EditText etUserCode;
    /**
     * Set by the param injector from the "userInfo" extra. It must be non-null before initData
     * reads it.
     */
    UserInfoBean userInfo;

    @Override
    public void initView() {
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);
    }

    @Override
    public void initData() {
        super.initData();
        // Only non-empty stored values are prefilled, so a user who has never been verified sees
        // empty fields.
        if (!StringUtils.isEmpty(userInfo.getReal_name())) {
            etUserName.setText(userInfo.getReal_name());
        }
        if (!StringUtils.isEmpty(userInfo.getCard_id())) {
            etUserCode.setText(userInfo.getCard_id());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified_infomation;
    }

    @OnClick(R.id.btn_update)
    public void submit(View v) {
        // Input is trimmed, so whitespace-only input counts as empty and is rejected.
        String name = etUserName.getText().toString().trim();
        String idCard = etUserCode.getText().toString().trim();

        // The name is checked first, so when both fields are blank only the name prompt appears.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(idCard)) {
            ToastUtils.showShort("请输入身份证号码");
            return;
        }
        updateUserAuth(name, idCard);
    }


    @Override
    public String setTitleText() {
        return "实名认证";
    }


    private void updateUserAuth(final String name, final String idCard) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("real_name", name);
        map.put("card_id", idCard);
        RetrofitClient.getInstance().getApi().updateUserAuth(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("实名认证成功");
                        ToastUtils.showShort("提交成功");
                        // The bean is updated before it is saved to AppConfig, so the stored copy
                        // already shows the user as verified.
                        userInfo.setIs_auth(1);
                        userInfo.setReal_name(name);
                        userInfo.setCard_id(idCard);
                        AppConfig.getInstance().setUserInfoBean(userInfo);
                        // The "name" and "idCard" keys match the ones UserInfoActivity reads under
                        // request code 0.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("name", name).putExtra("idCard", idCard));
                        finish();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        // On failure the screen stays open with the input kept, so the user can
                        // resubmit.
                        ToastUtils.showShort("认证失败" + msg);
                    }
                });
    }
}
