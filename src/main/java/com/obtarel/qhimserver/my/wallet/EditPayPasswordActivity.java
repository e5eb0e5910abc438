/*
 * Lets the user change either the payment or the login password, chosen by the type extra: 0 for
 * payment, 1 for login. The confirm button runs checkPassCorrectness, which reads the three text
 * fields into oldPass, newPass and commitPass. Only when that check passes are the values sent to
 * the matching server endpoint. On success the server message is toasted and the screen closes; on
 * error the message is toasted and the screen stays open.
 */
package com.obtarel.qhimserver.my.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class EditPayPasswordActivity extends BaseActivity {

    @BindView(R.id.et_old_pass)
    EditText etOldPass;
    @BindView(R.id.et_newpass_txt)
    EditText etNewpassTxt;
    @BindView(R.id.et_confirm_pass_txt)
    EditText etConfirmPassTxt;
    /**
     * Set by checkPassCorrectness on each tap and read by the request builders right after.
     */
    private String oldPass;
    private String newPass;
    private String commitPass;

    /**
     * Filled by Router.injectParams in initView; a value other than 0 shows the login title, but
     * the confirm button acts only on 0 or 1.
     */
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pay_password;
    }

    @Override
    public void initView() {
        Router.injectParams(EditPayPasswordActivity.this);
        MyStatusBarUtil.setStatusFontDark(mActivity);
    }

    @Override
    public String setTitleText() {
        if (type == 0) {
            return "修改支付密码";
        } else {
            return "修改登录密码";
        }

    }


    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    editPayPass();
                } else if (type == 1) {
                    editLoginPass();
                }
            }
        });
    }


    /**
     * Sends the old, new and repeated payment password under old_pay_pass, pay_pass and
     * repay_pass; returns without a request when validation fails.
     */
    private void editPayPass() {
        if (!checkPassCorrectness()) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("old_pay_pass", oldPass);
        hashMap.put("pay_pass", newPass);
        hashMap.put("repay_pass", commitPass);
        RetrofitClient.getInstance().getApi().editOldPayPassData(NetUtils.getBody(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown when the request is subscribed and dismissed in both
                        // result callbacks.
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("修改支付密码成功");
                        ToastUtils.showShort(bean.msg);
                        finish();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);

                    }
                });
    }


    /**
     * Same flow as editPayPass, but posts old_password, password and repassword to the
     * login-password endpoint.
     */
    private void editLoginPass() {
        if (!checkPassCorrectness()) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("old_password", oldPass);
        hashMap.put("password", newPass);
        hashMap.put("repassword", commitPass);
        RetrofitClient.getInstance().getApi().editOldPassData(NetUtils.getBody(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("修改支付密码成功");
                        ToastUtils.showShort(bean.msg);
                        finish();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);

                    }
                });
    }

    /**
     * 验证密码
     *
     * @return boolean
     */
    private boolean checkPassCorrectness() {
        // Values are trimmed, so surrounding spaces are not part of the password and a blank entry
        // counts as empty.
        newPass = etNewpassTxt.getText().toString().trim();
        oldPass = etOldPass.getText().toString().trim();
        commitPass = etConfirmPassTxt.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one toast appears per tap.
        if (isNull(oldPass)) {
            ToastUtils.showShort("旧密码不能为空！");
            return false;
        }
        if (isNull(newPass)) {
            ToastUtils.showShort("新密码不能为空！");
            return false;
        }
        if (isNull(commitPass)) {
            ToastUtils.showShort("确认密码不能为空！");
            return false;
        }
        // Exact, case-sensitive match; the old password is not compared with the new one here.
        if (!newPass.equals(commitPass)) {
            ToastUtils.showShort("新密码与确认密码不一致！");
            return false;
        }
        return true;
    }

    /**
     * 判断字符串是否为空
     *
     * @param msg String
     * @return boolean
     */
    private boolean isNull(String msg) {
        // TextUtils.isEmpty is true for null or a zero-length string.
        if (TextUtils.isEmpty(msg)) {
            return true;
        }
        return false;
    }
}
