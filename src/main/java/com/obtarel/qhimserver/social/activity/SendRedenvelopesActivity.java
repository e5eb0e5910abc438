/*
 * Lets the user enter an amount and message for an envelope, checks the amount against the
 * configured limit, and forwards to the payment screen. The caller's chat info and envelope type
 * arrive as intent extras and pass through unchanged. The static receiver ID and name are copied
 * onto the payment screen's static fields right after it is started. The amount watcher mirrors
 * the typed text into a preview label.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AppConfigInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivitySendRedEnvelopesBinding;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class SendRedenvelopesActivity
        extends BaseTitleActivity<ScialSearchViewModel, ActivitySendRedEnvelopesBinding> {

    private ChatInfo chatInfo;
    /**
     * Static, so values assigned by any caller are shared by every instance. clickPayMethod copies
     * them to the payment screen.
     */
    public static  String userID,userName;
    private CharSequence lastMoneyText;
    /**
     * Read from the "type" extra, 0 when absent, and passed unchanged to the payment screen as its
     * mode.
     */
    private int type;//红包类型

    public static void forward(Context context, ChatInfo chatInfo,int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", chatInfo);
        bundle.putInt("type",type);
        ForwardUtil.startActivity(context, SendRedenvelopesActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_red_envelopes;
    }

    @Override
    protected String setTitleText() {
        return "发红包";
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new SendRedenvelopesClickPorxy());

    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.colorbg));

        chatInfo = (ChatInfo) getIntent().getSerializableExtra("data");
        type=getIntent().getIntExtra("type",0);

        mBinding.etMoneyValue.setFocusable(true);
        mBinding.etMoneyValue.requestFocus();
        ((InputMethodManager)this. getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

        mBinding.etMoneyValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastMoneyText=s;
            }
            public void afterTextChanged(Editable s) {
                // The preview mirrors the raw text, so "8.8" shows "￥8.8", and an empty field
                // shows "￥0.00".
                if(lastMoneyText.length()>0){
                    mBinding.tvMoneyVlaue.setText("￥"+s);
                }else{
                    mBinding.tvMoneyVlaue.setText("￥0.00");
                }
            }
        });
    }

    public  class  SendRedenvelopesClickPorxy{

        /**
         * Refuses an empty or non-numeric amount or one over the limit. The entered amount is sent as the
         * total.
         */
        public  void clickPayMethod(){

            //金额
            String money = mBinding.etMoneyValue.getText().toString().trim();
            //留言
            String message = mBinding.etInputMessage.getText().toString();

            if(money==null||money.equals("")){
                ToastUtil.show("请输入红包金额");
                return;
            }
            // Unlike the group screen, the message is not trimmed, so spaces alone are sent as the
            // message; only an empty one is replaced by the default greeting.
            if(message==null||message.equals("")){
                message="恭喜发财，大吉大利";
            }
            //判断红包金额是否超过上限
            AppConfigInfoBean config = AppConfig.getInstance().getConfig();
            // A missing or empty configured limit counts as 0, so any positive amount is then
            // refused.
            double maxRedMoney =Double.valueOf(config.getReds_money_top()==null ?"0":config.getReds_money_top().equals("")?"0":config.getReds_money_top());
            double moneyValue;
            try {
                // The amount is parsed only for the limit check; the original entered text, not
                // the parsed number, is what gets forwarded.
                moneyValue = Double.valueOf(money);
            } catch (NumberFormatException e) {
                ToastUtil.show("请输入红包金额");
                return;
            }
            if (moneyValue>maxRedMoney) {
                ToastUtil.show("超过单个红包上限！");
                return;
            }

            // The payment screen receives the raw amount string and this screen's type. The static
            // receiver fields are copied across after the start request is issued, and then this
            // screen closes.
            PaymentMethodRedenevelopesActivity.forward(mContext,chatInfo, money,message,type);
            PaymentMethodRedenevelopesActivity.userID =SendRedenvelopesActivity.userID;
            PaymentMethodRedenevelopesActivity.userName =SendRedenvelopesActivity.userName;
            finish();
        }


    }
}
