/*
 * Screen for sending a money transfer to the chat partner described by the injected ChatInfo.
 * initView injects mChatInfo and then mirrors the amount field into a preview label prefixed with
 * ￥. When the transfer button is clicked, the trimmed amount is checked for emptiness, parsed as a
 * double and compared with the configured per-transfer limit. If it passes, a SendRedPacketInfo
 * with count "1" and type 4 is built and handed to the "RedPacketPay" route.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.AppConfigInfoBean;
import com.common.constants.AppConfig;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.SendRedPacketInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

//发起转账的界面
public class TransferActivity extends BaseActivity {

    @BindView(R.id.et_money_value)
    EditText etMoneyValue;
    @BindView(R.id.tv_money_dot_vlaue)
    TextView tvMoneyDotVlaue;


    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initView() {

        // This has to run before any click, because clickTransfer reads mChatInfo, which the
        // generated injector sets.
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);

        //监听输入框变化
        etMoneyValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the full current text. afterTextChanged reads it, and TextWatcher calls
                // onTextChanged before afterTextChanged on each edit.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input resets the label to ￥0.00. Otherwise the raw text is shown
                // unformatted, so typing "12.5" shows ￥12.5.
                if (temp.length() > 0) {
                    tvMoneyDotVlaue.setText("￥" + s);
                } else {
                    tvMoneyDotVlaue.setText("￥0.00");
                }
            }
        });
    }


    @Override
    public String setTitleText() {
        return "转账";
    }

    //输入的金额
    private CharSequence temp;
    ChatInfo mChatInfo;

    @OnClick(R.id.btn_transfer)
    public void clickTransfer(View view) {
        //先判断金额是否为空
        String money = etMoneyValue.getText().toString().trim();
        if (money == null || money.equals("")) {
            ToastUtils.showShort("转账金额不能为空！");
            return;
        }

        //判断转账是否超过单次转账上限，未配置时按0处理
        AppConfigInfoBean bean = AppConfig.getInstance().getConfig();
        String accounts_money_top = bean.getAccounts_money_top() == null ? "0" : bean.getAccounts_money_top();
        double accounts_money = Double.valueOf(accounts_money_top.equals("") ? "0" : accounts_money_top);
        double moneyValue;
        try {
            moneyValue = Double.valueOf(money);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("转账金额格式不正确！");
            return;
        }
        // The test is strictly greater, so with a limit of "200" an amount of "200" passes and
        // "200.01" is refused.
        if (moneyValue > accounts_money) {
            ToastUtils.showShort("超过单次转账上限！");
            return;
        }

        //拼凑红包信息
        SendRedPacketInfo info = new SendRedPacketInfo();
        // Sends the trimmed string as typed, not the parsed double, so "10.50" reaches the payment
        // screen unchanged.
        info.setMoney(money);
        info.setMsg("");
        info.setNumber("1");
        info.setType(4);
        info.setReceiveUserId(mChatInfo.getId());//接收人的id
        info.setGroupId(mChatInfo.getId());


        //跳转到支付界面
        Router.build("RedPacketPay")
                .with("packetInfo", info)
                .go(mContext);
    }
}
