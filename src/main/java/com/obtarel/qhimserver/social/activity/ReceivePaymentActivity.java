/*
 * Shows a pending transfer and lets the user claim it. main reads the RedPacketBean, ChatInfo and
 * isself flag from the intent, points the shared C2CChatManagerKit at that chat, then loads the
 * transfer's time and amount by its trans id. Clicking claim sends the receive request; only on
 * code 1 does it send a custom "app:transferAccount" chat message. Only after that send succeeds
 * does it open ReceivePaymentCarryOutActivity and finish. The loading indicator shown on click
 * stays up until a step fails or the send returns.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityReceivePaymentBinding;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.bean.RedPacketBean;
import com.tencent.qcloud.tim.uikit.bean.TransferAccountBean;
import com.tencent.qcloud.tim.uikit.config.Consts;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 *   领取转账金额
 */
public class ReceivePaymentActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityReceivePaymentBinding> {

    /**
     * Filled from the intent in main; redid is a copy of bean's trans id and keys both the info
     * request and the claim request.
     */
    private RedPacketBean bean;
    private ChatInfo chatInfo;
    private C2CChatManagerKit mC2CChatManager;
    private String redid;
    private boolean isSelf;

    /**
     * paymentBean must not be null, since its isSelect() value is read here and sent as the
     * "isself" extra.
     */
    public static void forward(Context context, RedPacketBean bean, ChatInfo chatInfo,MessageInfo paymentBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putSerializable("chat",chatInfo);
        bundle.putSerializable("isself",paymentBean.isSelect());
        ForwardUtil.startActivity(context, ReceivePaymentActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_payment;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new ReceivePaymentClickPorxy());
    }

    @Override
    protected String setTitleText() {
        return "";
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.white));
        bean = (RedPacketBean) getIntent().getSerializableExtra("data");
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chat");
        // Falls back to true when the extra is absent.
        isSelf = getIntent().getBooleanExtra("isself",true);
        redid = bean.getTransId();
        mC2CChatManager = C2CChatManagerKit.getInstance();
        // Binds the singleton to this conversation so the later sendMessage goes to this chat; it
        // has to run before any claim click.
        mC2CChatManager.setCurrentChatInfo(chatInfo);
        //获取转账信息
        getRequestData();
    }

    /**
     * 获取转账信息
     */
    private void getRequestData(){
        showLoading();
        // The response comes through LiveData observed with this activity as lifecycle owner, so
        // the UI is updated only while the activity is alive.
        mViewModel.getReceiveRedPackageChartInfo(redid).observe(this,response -> {
            dissLoading();
            if (response != null && response.code == 1) {
                mBinding.tvTime.setText(response.data.getCreate_time()+"");
                mBinding.tvMoneyVlaue.setText(response.data.getTotal());
            }else{
                ToastUtil.show("获取转账信息失败");
            }
        });
    }

    public class ReceivePaymentClickPorxy {

        /**
         *  点击领取
         */
        public void clickReceivePayment(){
            showLoading();
            //领取转账
            mViewModel.receiveRedPackageChart(redid).observe(ReceivePaymentActivity.this,response -> {
                // On success the loading indicator is not dismissed here;
                // sendTransferAccountMessage dismisses it in both of its callbacks.
                if (response != null && response.code == 1) {
                    //领取成功
                    LogUtil.e("转账领取成功");
                    sendTransferAccountMessage();
                }else{
                    dissLoading();
                    // The server msg is appended only when a response exists; a null response
                    // shows the base text alone.
                    ToastUtil.show("转账领取失败"+(response != null ? response.msg : ""));
                }
            });

        }

    }

    /**
     * 点击领取后发送领取的消息
     */
    private void sendTransferAccountMessage() {
        // The payload copies amount, accept id, sender id and trans id from the original bean and
        // marks it accepted; Gson turns it into the JSON body of the custom message.
        TransferAccountBean transferAccountBean  = new TransferAccountBean();
        transferAccountBean.setAmount(bean.getAmount());//领取的金额
        transferAccountBean.setAccept(true);
        transferAccountBean.setAcceptId(bean.getAcceptId());
        transferAccountBean.setBusinessID("app:transferAccount");
        transferAccountBean.setSendId(bean.getSendId());//发送者id
        transferAccountBean.setTransId(bean.getTransId());
        transferAccountBean.setVersion(Consts.TIM_VERSION_MSG);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(transferAccountBean));
        getChatManager().sendMessage(info, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                dissLoading();
                // The id is turned into a String so it can be compared with the bean's sender id.
                String userId = AppConfig.getInstance().getUserInfoBean().getId()+"";
                // The four branches reduce to one rule: the forwarded flag is true exactly when
                // "sender is the current user" differs from isSelf. For example, the current user
                // sent it and isSelf is true, so the flag is false; someone else sent it and
                // isSelf is true, so the flag is true.
                if (bean.getSendId().equals(userId+"") && isSelf){//转账发送人
                    ReceivePaymentCarryOutActivity.forward(mContext,bean.getTransId(),false);
                }else if (bean.getSendId().equals(userId) && !isSelf){
                    ReceivePaymentCarryOutActivity.forward(mContext,bean.getTransId(),true);
                }else if (!bean.getSendId().equals(userId) && isSelf){//收到转账
                    ReceivePaymentCarryOutActivity.forward(mContext,bean.getTransId(),true);
                }else{
                    ReceivePaymentCarryOutActivity.forward(mContext,bean.getTransId(),false);
                }
                // Finishing after the forward takes this claim screen off the back stack.
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                dissLoading();
                LogUtil.e("errcode " + errCode  + "    errmsg     " + errMsg);
                ToastUtil.show(errMsg);
            }
        });
    }

    /**
     * Returns the singleton set in main, typed as its ChatManagerKit base.
     */
    public ChatManagerKit getChatManager() {
        return mC2CChatManager;
    }

}
