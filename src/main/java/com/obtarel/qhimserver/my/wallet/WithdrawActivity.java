/*
 * Lets the user withdraw wallet money. Tapping the account row opens a picker route, and
 * onActivityResult stores the returned label in result and shows the matching account. The confirm
 * button checks the account label and the amount, then getRequsetData opens a six-digit
 * pay-password dialog. When the entered password equals the pay_pass on the cached user info, the
 * amount is posted to the withdraw endpoint. On success a "update_user_money" bus event is posted
 * and the screen closes, while a text watcher mirrors the typed amount into the arrival label.
 */
package com.obtarel.qhimserver.my.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.WithdrawBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.common.weight.inputpsw.dialog.PswInputDialog;
import com.obtarel.qhimserver.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.tv_tixian_account)
    TextView tvTixianAccount;
    @BindView(R.id.et_money_value)
    EditText etMoneyValue;
    @BindView(R.id.tv_daozhang)
    TextView tvDaozhang;

    /**
     * Label returned by the account picker under the "result" extra; it stays null until a pick
     * comes back, and then getRequsetData keeps its default type.
     */
    private String result;
    /**
     * Request code that onActivityResult compares against to recognise the picker's reply; replies
     * with other codes are ignored.
     */
    private int requestCodeNumber = 1000;

    /**
     * Last text passed to onTextChanged; afterTextChanged reads its length to choose between
     * echoing the input and showing the zero amount.
     */
    private CharSequence temp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public String setTitleText() {
        return "提现";
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
    }

    @Override
    public void initListener() {
        super.initListener();
        View btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(button -> {
            // While the account label still holds the placeholder prompt, no account has been
            // picked, and that prompt itself is toasted.
            String ss = tvTixianAccount.getText().toString();
            if (ss.equals("请选择提现账号")) {
                ToastUtils.showShort(ss);
                return;
            }
            String s = etMoneyValue.getText().toString().trim();
            if (s == null || s.equals("")) {
                ToastUtils.showShort("提现金额不能为空");
                return;
            }
            // Double.valueOf accepts input such as "2.5" or "1e3" and rejects input such as "2..5"
            // with the format toast. After parsing, "1.99" fails the minimum check below while "2"
            // passes on to getRequsetData.
            Double aDouble;
            try {
                aDouble = Double.valueOf(s);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("提现金额格式不正确");
                return;
            }
            if (aDouble < 2) {
                ToastUtils.showShort("提现金额每笔不能低于2元");
                return;
            }
            getRequsetData();
        });


        // The label shows the typed text exactly, with no fee or rounding: typing "12.5" shows the
        // prefix followed by 12.5, and emptying the field shows the fixed 0.00 text.
        etMoneyValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
                    tvDaozhang.setText("实际到账：￥" + s);
                } else {
                    tvDaozhang.setText("实际到账：￥0.00");
                }
            }
        });
    }

    /**
     * Opens the picker route with requestCodeNumber so that its result is delivered to
     * onActivityResult.
     */
    @OnClick({R.id.tv_tixian_account})
    public void selectTxAccount(View view) {
        //提现账号
        Router.build("WithdrawalAccount")
                .requestCode(requestCodeNumber)
                .go(mContext);
    }


    /**
     * Rereads the trimmed amount and maps the picked label to a type code: "支付宝" gives "1", "微信"
     * gives "2", and any other label, including null, keeps "1".
     */
    public void getRequsetData() {
        String moneyValue = etMoneyValue.getText().toString().trim();
        String wxtype = "1";
        if ("支付宝".equals(result)) {
            wxtype = "1";
        } else if ("微信".equals(result)) {
            wxtype = "2";
        }
        initShowPayPasswordDialog(moneyValue, wxtype);
    }

    private void initShowPayPasswordDialog(final String price, final String wxtype) {
        // The listener fires as digits are entered, and only a complete six-digit entry is checked
        // against the cached pay_pass.
        PswInputDialog pswInputDialog = new PswInputDialog(this);
        pswInputDialog.showPswDialog();
        pswInputDialog.hideForgetPswClickListener();
        pswInputDialog.setPswCount(6);
        pswInputDialog.setTitle("输入支付密码");
        pswInputDialog.setListener((psw, isComplete) -> {
            if (isComplete) {

                String pay_pass = AppConfig.getInstance().getUserInfoBean().getPay_pass();

                if (psw.equals(pay_pass)) {
                    // The request body carries the password, the amount string as typed after
                    // trimming, and the type "1".
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("pay_pass", psw);
                    map.put("amount", price);
                    map.put("type", "1");
                    // Callbacks run on the main thread so they can touch the UI; the progress
                    // dialog shown on subscribe is dismissed on both success and error.
                    RetrofitClient.getInstance().getApi().getWithdrawData(NetUtils.getBody(map))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiCallBack<BaseObjectBean<WithdrawBean>>() {

                                @Override
                                public void onSubscribe(Disposable d) {
                                    showProgressDialog("");
                                }

                                @Override
                                protected void onSuccess(BaseObjectBean<WithdrawBean> data) {
                                    dismissProgressDialog();
                                    LogUtils.d("提现成功");
                                    ToastUtils.showShort(data.msg);
                                    // Any subscriber registered for this tag can refresh the
                                    // balance before this screen finishes.
                                    BusUtils.post("update_user_money");
                                    finish();
                                }

                                @Override
                                protected void onErrorMsg(String errorMsg) {
                                    dismissProgressDialog();
                                    ToastUtils.showShort(errorMsg);
                                }
                            });
                } else {
                    // A complete but non-matching entry only shows a toast; this code does not
                    // close or reset the dialog.
                    ToastUtils.showShort("支付密码错误");
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker reply with RESULT_OK is handled, and its data must carry extras. The
        // placeholder label is shown as is, and "支付宝" shows the Alipay account from the cached
        // user info. Any other label updates result but leaves the account text unchanged.
        if (requestCode == requestCodeNumber && resultCode == RESULT_OK) {
            Bundle bundleData = data.getExtras();
            result = bundleData.getString("result");
            if (result.equals("请选择提现账号")) {
                tvTixianAccount.setText("" + result);
            } else if (result.equals("支付宝")) {
                tvTixianAccount.setText("" + AppConfig.getInstance().getUserInfoBean().getAlipay_account());
            }
        }
    }
}
