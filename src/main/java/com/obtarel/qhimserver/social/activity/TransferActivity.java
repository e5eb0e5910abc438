/*
 * Takes a transfer amount for a chat, checks it against the configured transfer limit, and
 * forwards to the shared payment screen in mode 1. The chat info arrives as a serializable extra
 * and is passed on unchanged. A watcher mirrors the typed amount into a preview label, and the
 * click proxy bound into the layout as myClick does the checking.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AppConfigInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityTransferBinding;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class TransferActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityTransferBinding> {

    private ChatInfo chatInfo;

    /**
     * Set in onTextChanged and read in afterTextChanged, which the framework calls right after it
     * for the same edit.
     */
    private CharSequence lastMoneyText;

    public static void forward(Context context, ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", chatInfo);
        ForwardUtil.startActivity(context, TransferActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected String setTitleText() {
        return "转账";
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick,new TransferClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.colorbg));

        chatInfo = (ChatInfo) getIntent().getSerializableExtra("data");


        mBinding.etMoneyValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastMoneyText=s;
            }
            public void afterTextChanged(Editable s) {
                // Mirrors the raw text after a currency sign, so "100" shows "￥100", and an
                // emptied field shows "￥0.00".
                if(lastMoneyText.length()>0){
                    mBinding.tvMoneyDotVlaue.setText("￥"+s);
                }else{
                    mBinding.tvMoneyDotVlaue.setText("￥0.00");
                }
            }
        });

    }

    public class  TransferClickPorxy{

        public void clickTransferment(){
            String money = mBinding.etMoneyValue.getText().toString().trim();
            // An empty trimmed amount skips everything and shows the empty-amount toast.
            if(money!=null&&!money.equals("")) {
                //判断转账金额是否超过上限
                AppConfigInfoBean config = AppConfig.getInstance().getConfig();
                // Uses the transfer limit, not the red envelope limit. A missing or empty value
                // counts as 0, so any positive amount is refused.
                double maxTransferMoney =Double.valueOf(config.getAccounts_money_top()==null ?"0":config.getAccounts_money_top().equals("")?"0":config.getAccounts_money_top());
                double moneyValue;
                try {
                    moneyValue = Double.valueOf(money);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入正确的转账金额！");
                    return;
                }
                // Amounts equal to the limit pass. With a limit of 500, for example, 500 goes
                // through and 500.01 is refused.
                if (moneyValue>maxTransferMoney) {
                    ToastUtil.show("超过单次转账上限！");
                    return;
                }
                // The raw entered string is passed on with an empty message and mode 1. This
                // screen then closes, so back navigation skips it.
                PaymentMethodRedenevelopesActivity.forward(mContext,chatInfo,money,"",1);
                finish();
            }else{
                ToastUtil.show("转账金额不能为空！");
                return;
            }
        }
    }

}
