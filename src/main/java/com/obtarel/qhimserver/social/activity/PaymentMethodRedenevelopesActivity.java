/*
 * Lets the user pay for a red packet or transfer set up on an earlier screen, then delivers it
 * into the chat. forward packs the chat, amount, note and a type code into extras that main reads.
 * The type then picks the chat manager, the server request, the red_type sent and the back target.
 * Picking a row sets select, which getPayType maps to a pay code, and the balance code first asks
 * for a password. A successful reply either hands off to WeChat Pay or Alipay, whose result
 * arrives as a sticky EventBus event, or sends a chat message and closes.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.interfaces.OnItemClickListener;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.bean.QhCustomMessageBean;
import com.obtarel.common_library.bean.SendRedPackageBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.constant.Const;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityPayMethodRedenevelopesBinding;
import com.obtarel.qhimserver.my.adapter.MyRechargeListAdapter;
import com.obtarel.qhimserver.my.bean.MyRechargeListBean;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.utils.PaymentHelper;
import com.obtarel.qhimserver.view.dialog.ShowPayPassWordDialog;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.bean.RedPacketBean;
import com.tencent.qcloud.tim.uikit.config.Consts;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 支付页面
 */
public class PaymentMethodRedenevelopesActivity extends BaseTitleActivity<MainMyViewModel, ActivityPayMethodRedenevelopesBinding> implements GroupChatManagerKit.GroupNotifyHandler {
    /**
     * Static, so it is shared by every instance and outlives this screen; black hands it back to
     * SendRedenvelopesActivity, and the directed packet uses it as its one receiver.
     */
    public static String userID; //消息接收方
    /**
     * Goes into the directed packet's accept name.
     */
    public static String userName = ""; //接收方昵称

    /**
     * Builds the extras main reads. dataflag records whether a chat was passed, so main only casts
     * the data extra when one exists; a missing type reads as 0 in main.
     */
    public  static void forward(Context mContext, ChatInfo chatInfo,String money,String msg,int type) {
        Bundle bundle = new Bundle();
        if (chatInfo != null){
            bundle.putSerializable("data", chatInfo);
            bundle.putBoolean("dataflag",true);
        }else{
            bundle.putBoolean("dataflag",false);
        }

        bundle.putString("money",money);
        bundle.putString("msg",msg);
        bundle.putInt("type",type);
        ForwardUtil.startActivity(mContext, PaymentMethodRedenevelopesActivity.class, bundle);
    }
    /**
     * Set in main from the data extra; holds the chat id, group packet type, selected user and
     * packet count that the requests read.
     */
    private ChatInfo mChatInfo;
    /**
     * Backing rows for the picker, in fixed order balance, WeChat, Alipay; the row index is what
     * select stores.
     */
    private List<MyRechargeListBean> list = new ArrayList<>();
    /**
     * Picker adapter; resetListData refills it on every tap.
     */
    private MyRechargeListAdapter adapter;

    private C2CChatManagerKit mC2CChatManager; //单聊聊天管理器
    private GroupChatManagerKit mGroupChatManager; //群聊聊天管理器

    private String money,msg;
    /**
     * Type code from forward; the manager choice, the server request, the red_type and the back
     * target all key off it.
     */
    private int type;

    private UserInfoBean userInfoBean;


    @Override
    protected void initVariable() {
        // Binds the click proxy so the layout's submit button reaches clickSubmitMoney.
        mBinding.setVariable(BR.mModel,mViewModel);
        mBinding.setVariable(BR.myClick,new PaymentMethodClickPorxy());
    }

    @Override
    protected void main() {
        // Registered first because the subscription is sticky: a payment result posted earlier is
        // delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.colorbg));
        msg = getIntent().getStringExtra("msg");
        money = getIntent().getStringExtra("money");
        // String concatenation turns a missing extra into the text null instead of throwing.
        mBinding.tvMoneyVlaue.setText(""+money);
        type = getIntent().getIntExtra("type",0);
        dataflag = getIntent().getBooleanExtra("dataflag",false);
        if (dataflag){
            mChatInfo = (ChatInfo) getIntent().getSerializableExtra("data");
        }

        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        setImgTitleLeftOnClick(new TitleLeftImgOnClick() {
            @Override
            public void onClick(View view) {
                black();
            }
        });
        // Must run after type and mChatInfo are read, since it uses both to choose and set up the
        // manager that getChatManager later returns.
        initTIMManage();

        adapter = new MyRechargeListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvView.setAdapter(adapter);
        // Cleared first so the picker holds exactly the three rows from getListData.
        list.clear();
        list.addAll(getListData());
        adapter.setList(list);
        adapter.setOnItemClickListener(new OnItemClickListener<MyRechargeListBean>() {
            @Override
            public void onClickItem(MyRechargeListBean myRechargeListBean, int i) {
                //选择了支付方式
                resetListData(i);
            }
        });
        // The dialog is built once here; every balance flow reuses it, and its confirm callback
        // routes by type.
        initShowPayPassWordDialog();
    }

    private void initTIMManage() {
        // Types 2 and 3 use the group manager, every other type the one-to-one manager;
        // getChatManager applies the same test, so it returns the manager set up here.
        if (type == 2 || type == 3){
            //群聊聊天管理器
            mGroupChatManager = GroupChatManagerKit.getInstance();
            // Making this activity the group handler is how onGroupForceExit reaches it.
            mGroupChatManager.setGroupHandler(this);
            /**
             * 设置当前会话信息
             */
            GroupInfo info = new GroupInfo();
            info.setId(mChatInfo.getId());  // 即群号
            info.setChatName(mChatInfo.getChatName());//群名称
            mGroupChatManager.setCurrentChatInfo(info);

        }else{
            //单聊聊天管理器
            mC2CChatManager = C2CChatManagerKit.getInstance();
            /**
             * 设置当前会话信息
             */
            mC2CChatManager.setCurrentChatInfo(mChatInfo);

        }

    }
    /**
     * 点击 返回键
     */

    @Override
    public void onBackPressed() {
        // The back key takes the same route as the title-bar back icon.
        black();
    }

    /**
     * Reopens the screen that started this payment, by type: 0 and 3 go to
     * SendRedenvelopesActivity with the static receiver copied over, 1 to TransferActivity, 2 or
     * any other value to SendGroupRedenvelopesActivity; this screen then finishes.
     */
    private void black() {

        if (type ==0 || type == 3) {
            SendRedenvelopesActivity.forward(mContext, mChatInfo,type);
            SendRedenvelopesActivity.userID = userID;
        }else if (type == 1){
            TransferActivity.forward(mContext, mChatInfo);
        }else{
            SendGroupRedenvelopesActivity.forward(mContext, mChatInfo);
        }
        finish();
    }
    /**
     * 设置导航栏标题
     *
     * @return
     */
    @Override
    protected String setTitleText() {
        return "支付";
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_method_redenevelopes;
    }
    /**
     * Shared password dialog for every balance payment.
     */
    private ShowPayPassWordDialog showPayPassWordDialog;
    /**
     * Whether forward received a chat; main reads the data extra only when true.
     */
    private boolean dataflag;

    /**
     * Wires the dialog so confirm runs the balance request for the current type.
     */
    private void initShowPayPassWordDialog(){

        showPayPassWordDialog = new ShowPayPassWordDialog(getSupportFragmentManager());
        showPayPassWordDialog.setTitleMsg("输入支付密码");
        showPayPassWordDialog.setOnDialogListener(new ShowPayPassWordDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String mass) {
                // The pay code is read at confirm time, so it reflects the row selected now.
                String payType = getPayType();
                if ( type == 0){
                    redPackageRequestPayData(payType,mass);
                }else if(type == 1){
                    transferRequestPayData(payType,mass);
                }else if(type == 2){
                    if(mChatInfo.getGroupRedPackageType() == 0){
                        getGroupChatSQRedenvelopeData(payType,mass);
                    }else if(mChatInfo.getGroupRedPackageType()==1){
                        getGroupChatOrdinaryRedenvelopeData(payType,mass);
                    }
                }else if(type == 3){
                   requestOrientationRedPackagePay(payType,mass);
                }
            }

            @Override
            public void clickCancle() {

            }
        });
    }

    /**
     * Transfer request. A reply with code 1 is handled by pay code: 1 stores the returned app id
     * in Const.WX_APPID before starting WeChat Pay, 2 passes the returned sign to Alipay, 3 sends
     * the balance message with red_type 4. Any other reply, null included, toasts the failure with
     * the server message or nothing appended.
     */
    private void transferRequestPayData(String payType,String mass) {
        showLoading();
        // The money field itself is overwritten, so a later balance message also carries 0.01 as
        // its total.
        if (Const.TEST_MONEY){
            //测试时使用0.01
            money = "0.01";
        }
        mViewModel.getTransferInfoData(money,mChatInfo.getId(),payType,mass).observe(this, new Observer<ApiResponse<SendRedPackageBean>>() {
            @Override
            public void onChanged(ApiResponse<SendRedPackageBean> sendRedPackageBeanApiResponse) {
                dissLoading();
                if (sendRedPackageBeanApiResponse != null && sendRedPackageBeanApiResponse.code == 1){
                    SendRedPackageBean sendRedPackageBean = sendRedPackageBeanApiResponse.data;

                    if(payType.equals("1")){
                        //微信支付
                        Const.WX_APPID = sendRedPackageBean.getAppid();
                        PaymentHelper.startWeChatPay(PaymentMethodRedenevelopesActivity.this, sendRedPackageBean);
                    }else if (payType.equals("2")){
                        //支付宝支付
                        PaymentHelper.startZfbPay(PaymentMethodRedenevelopesActivity.this,sendRedPackageBean.getSign());
                    }else if (payType.equals("3")){
                        //余额支付

                        sendBalancePay(sendRedPackageBean.getReds_id(),4);
                    }
                }else{
                    String errMsg = sendRedPackageBeanApiResponse != null ? sendRedPackageBeanApiResponse.msg : "";
                    ToastUtil.show("支付失败"+errMsg);
                }
            }
        });
    }

    /**
     * Directed packet request. It reuses the ordinary group packet endpoint with the static userID
     * as the chosen receiver and a count of 1. On success only the balance code acts, the only
     * code groupOrientationRedPackage lets through, and it sends the custom packet message rather
     * than the text one.
     */
    private void requestOrientationRedPackagePay(String payType, String mass) {
        showLoading();
        if (Const.TEST_MONEY){
            //测试时使用0.01
            money = "0.01";
        }
        mViewModel.getGroupChatOrdinaryRedenvelopeList(mChatInfo.getId(),userID,money,"1",msg,payType,mass).observe(this, new Observer<ApiResponse<SendRedPackageBean>>() {
            @Override
            public void onChanged(ApiResponse<SendRedPackageBean> sendRedPackageBeanApiResponse) {
                dissLoading();
                if (sendRedPackageBeanApiResponse != null && sendRedPackageBeanApiResponse.code == 1){
                    SendRedPackageBean sendRedPackageBean = sendRedPackageBeanApiResponse.data;

                    if(payType.equals("1")){
                        //微信支付
                    }else if (payType.equals("2")){
                        //支付宝支付
                    }else if (payType.equals("3")){
                        //余额支付
                        sendOrientationRedPackage(sendRedPackageBean.getReds_id(),3);
                    }
                }else{
                    String errMsg = sendRedPackageBeanApiResponse != null ? sendRedPackageBeanApiResponse.msg : "";
                    LogUtil.e(""+errMsg);
                    ToastUtil.show("支付失败"+errMsg);
                }
            }
        });
    }

    /**
     * Packet request for type 0, with the same reply handling as the transfer and red_type 1 on
     * balance.
     */
    private void redPackageRequestPayData(String payType,String mass) {
        showLoading();
        if (Const.TEST_MONEY){
            //测试时使用0.01
            money = "0.01";
        }
        mViewModel.sendRedPackageChart(msg,money,mChatInfo.getId(),payType,mass).observe(this, new Observer<ApiResponse<SendRedPackageBean>>() {
            @Override
            public void onChanged(ApiResponse<SendRedPackageBean> sendRedPackageBeanApiResponse) {
                dissLoading();
                if (sendRedPackageBeanApiResponse != null && sendRedPackageBeanApiResponse.code == 1){
                    SendRedPackageBean sendRedPackageBean = sendRedPackageBeanApiResponse.data;

                    if(payType.equals("1")){
                        //微信支付
                        Const.WX_APPID = sendRedPackageBean.getAppid();
                        PaymentHelper.startWeChatPay(PaymentMethodRedenevelopesActivity.this, sendRedPackageBean);
                    }else if (payType.equals("2")){
                        //支付宝支付
                        PaymentHelper.startZfbPay(PaymentMethodRedenevelopesActivity.this,sendRedPackageBean.getSign());
                    }else if (payType.equals("3")){
                        //余额支付
                        sendBalancePay( sendRedPackageBean.getReds_id(),1);
                    }
                }else{
                    String errMsg = sendRedPackageBeanApiResponse != null ? sendRedPackageBeanApiResponse.msg : "";
                    LogUtil.e(""+errMsg);
                    ToastUtil.show("支付失败"+errMsg);
                }
            }
        });
    }

    /**
     * Group packet for group packet type 1; sends the chat's selected user and packet count, with
     * red_type 2 on balance.
     */
    private void getGroupChatOrdinaryRedenvelopeData(String payType,String mass) {
        showLoading();
        if (Const.TEST_MONEY){
            //测试时使用0.01
            money = "0.01";
        }
        mViewModel.getGroupChatOrdinaryRedenvelopeList(mChatInfo.getId(),mChatInfo.getRedSelectUserId(),money,mChatInfo.getRedPackageNum(),msg,payType,mass).observe(this, new Observer<ApiResponse<SendRedPackageBean>>() {
            @Override
            public void onChanged(ApiResponse<SendRedPackageBean> sendRedPackageBeanApiResponse) {
                dissLoading();
                if (sendRedPackageBeanApiResponse != null && sendRedPackageBeanApiResponse.code == 1){
                    SendRedPackageBean sendRedPackageBean = sendRedPackageBeanApiResponse.data;

                    if(payType.equals("1")){
                        //微信支付
                        Const.WX_APPID = sendRedPackageBean.getAppid();
                        PaymentHelper.startWeChatPay(PaymentMethodRedenevelopesActivity.this, sendRedPackageBean);
                    }else if (payType.equals("2")){
                        //支付宝支付
                        PaymentHelper.startZfbPay(PaymentMethodRedenevelopesActivity.this,sendRedPackageBean.getSign());
                    }else if (payType.equals("3")){
                        //余额支付
                        sendBalancePay( sendRedPackageBean.getReds_id(),2);
                    }
                }else{
                    String errMsg = sendRedPackageBeanApiResponse != null ? sendRedPackageBeanApiResponse.msg : "";
                    LogUtil.e(""+errMsg);
                    ToastUtil.show("支付失败"+errMsg);
                }
            }
        });
    }

    /**
     * Group packet for group packet type 0; same arguments as the ordinary group request but a
     * different endpoint, with red_type 3 on balance.
     */
    private void getGroupChatSQRedenvelopeData(String payType,String mass) {
        showLoading();
        if (Const.TEST_MONEY){
            //测试时使用0.01
            money = "0.01";
        }
        mViewModel.getGroupChatSQRedenvelopeList(mChatInfo.getId(),mChatInfo.getRedSelectUserId(),money,mChatInfo.getRedPackageNum(),msg,payType,mass).observe(this, new Observer<ApiResponse<SendRedPackageBean>>() {
            @Override
            public void onChanged(ApiResponse<SendRedPackageBean> sendRedPackageBeanApiResponse) {
                dissLoading();
                if (sendRedPackageBeanApiResponse != null && sendRedPackageBeanApiResponse.code == 1){
                    SendRedPackageBean sendRedPackageBean = sendRedPackageBeanApiResponse.data;

                    if(payType.equals("1")){
                        //微信支付
                        Const.WX_APPID = sendRedPackageBean.getAppid();
                        PaymentHelper.startWeChatPay(PaymentMethodRedenevelopesActivity.this, sendRedPackageBean);
                    }else if (payType.equals("2")){
                        //支付宝支付
                        PaymentHelper.startZfbPay(PaymentMethodRedenevelopesActivity.this,sendRedPackageBean.getSign());
                    }else if (payType.equals("3")){
                        //余额支付
                        sendBalancePay( sendRedPackageBean.getReds_id(),3);
                    }
                }else{
                    String errMsg = sendRedPackageBeanApiResponse != null ? sendRedPackageBeanApiResponse.msg : "";
                    LogUtil.e(""+errMsg);
                    ToastUtil.show("支付失败"+errMsg);
                }
            }
        });
    }
    /**
     * 发送定向红包
     * @param redsId
     * @param i
     */
    private void sendOrientationRedPackage(String redsId, int i) {
        RedPacketBean bean = new RedPacketBean();
        bean.setPacketType(5);
        bean.setVersion(Consts.TIM_VERSION_MSG);
        bean.setBusinessID("app:redPacket");
        bean.setSenderId("" + userInfoBean.getId());
        bean.setAcceptName(userName);
        bean.setPacketId(redsId);
        bean.setRemark(msg);
        // Sent as the string false, not a boolean.
        bean.setIsOpen("false");
        bean.setReceiveIds(userID);
        Gson gson = new Gson();
        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(bean));
        getChatManager().sendMessage(info,false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.show("发送成功");
                PaymentMethodRedenevelopesActivity.this.finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
        });
    }

    /**
     * 余额支付
     * @param reds_id
     */
    private void sendBalancePay(String reds_id,int i) {
        QhCustomMessageBean bean = new QhCustomMessageBean();
        bean.setIm_type(10005);
        bean.setRed_type(i);
        bean.setTitle(msg);
        bean.setTotal(money);
        bean.setUser_id(userInfoBean.getId());
        bean.setReds_id(reds_id);
        bean.setReceive_user_id(mChatInfo.getRedSelectUserId());
        Gson gson = new Gson();
        initSendRedpackage(gson.toJson(bean));

    }

    /**
     * The parameter carries the whole JSON body, not just an id; it goes out as a text message
     * through whichever manager getChatManager returns. Success closes the screen, failure only
     * shows the error.
     */
    private void initSendRedpackage(String reds_id) {

        MessageInfo info = MessageInfoUtil.buildTextMessage(reds_id);

        getChatManager().sendMessage(info,false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.show("发送成功");
                PaymentMethodRedenevelopesActivity.this.finish();
            }
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
        });
    }
    /**
     * Returns the manager initTIMManage set up for this type; the other one is never assigned.
     */
    public ChatManagerKit getChatManager() {
        if (type == 2 || type == 3) {
            return mGroupChatManager;
        } else {
            return mC2CChatManager;
        }
    }
    /**
     * Left empty; a group rename does not affect this screen.
     */
    @Override
    public void onGroupNameChanged(String newGroupName) {

    }
    /**
     * Reacts to payment result events by their text. Only the success text closes the screen; the
     * failure and cancel texts are shown and the screen stays open; any other text is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EvbusDataBean bean) {
        switch (bean.getMsg()) {
            case "支付成功":

                ToastUtil.show(bean.getMsg());
                finish();
                break;
            case "支付失败":
            case "用户取消支付":

                ToastUtil.show(bean.getMsg());
                break;
            default:
                break;
        }
    }
    @Override
    public void onGroupForceExit() {
        finish();
    }

    /**
     * Target of the layout's submit click; routes by type to the method that applies that flow's
     * payment-method rules.
     */
    public class PaymentMethodClickPorxy{
        public void clickSubmitMoney(){
            if (select != -1){
                if ( type == 0){
                    //普通红包
                    redPackage();
                }else if (type == 1){
                    //转账
                    transferInfo();
                }else if ( type == 2){
                    //群聊
                    groupRedPackage();
                }else if (type == 3){
                    //定向红包
                    groupOrientationRedPackage();
                }
            }else{
                ToastUtil.show("请选择支付方式");
            }
        }
    }

    /**
     * Maps the picker row to the pay code the server takes: row 0 balance gives 3, row 1 WeChat
     * gives 1, any other row gives 2. Example: tapping the WeChat row sets select to 1, so the
     * requests carry "1".
     */
    private String getPayType() {
        String payType = "";
        if (select == 0){
            payType = "3";
        }else if( select == 1){
            payType = "1";
        }else{
            payType = "2";
        }
        return payType;
    }
    /**
     * Starts at 0 to match the balance row that getListData marks selected, so paying without a
     * tap uses balance.
     */
    private int select = 0;

    private int selectItemPosition = -1;
    /**
     * Marks only the tapped row as selected and copies its index into select, then clears the
     * adapter and gives it the same row objects again so the marks redraw. An index outside the
     * list leaves every row unselected and select unchanged.
     */
    private void resetListData(int selectItemPosition) {
        List<MyRechargeListBean> newList = new ArrayList<>();
        this.selectItemPosition = selectItemPosition;
        for (int i = 0; i < list.size(); i++) {
            MyRechargeListBean model = list.get(i);
            if (i == selectItemPosition) {
                select = selectItemPosition;
                model.setState(true);
            } else {
                model.setState(false);
            }
            newList.add(model);
        }
        list.clear();
        adapter.remove();

        list.addAll(newList);
        adapter.setList(list);
    }
    /**
     * Builds the three picker rows from parallel icon and name arrays; the loop bound 3 must match
     * both array lengths.
     */
    private List<MyRechargeListBean> getListData() {
        List<MyRechargeListBean> list = new ArrayList<>();
        int[] picList = {R.drawable.icon_my_ye, R.drawable.icon_my_wx, R.drawable.icon_my_zfb};
        String[] nameList = {"余额支付", "微信支付", "支付宝支付"};
        for (int i = 0; i < 3; i++) {
            MyRechargeListBean model = new MyRechargeListBean();
            model.setImg(picList[i]);
            model.setName(nameList[i]);
            if (i == 0) {
                model.setState(true);
            } else {
                model.setState(false);
            }
            list.add(model);
        }
        return list;
    }


    /**
     * Balance opens the password dialog, whose confirm runs the group request; WeChat and Alipay
     * call it at once with an empty password. The group packet type picks the endpoint: 0 the SQ
     * request, 1 the ordinary one, any other value sends nothing.
     */
    private void groupRedPackage() {
        String payType = getPayType();

        switch (payType) {
            case "3":
                //余额支付
                //密码
                if (showPayPassWordDialog != null){
                    showPayPassWordDialog.show();
                }

                break;
            // Falls through, so codes 1 and 2 share the request.
            case "1":

            case "2":
                if(mChatInfo.getGroupRedPackageType() == 0){
                    getGroupChatSQRedenvelopeData(payType,"");
                }else if(mChatInfo.getGroupRedPackageType()==1){
                    getGroupChatOrdinaryRedenvelopeData(payType,"");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Directed packets accept balance only; the other two codes just show a toast.
     */
    private void groupOrientationRedPackage() {
        String payType = getPayType();

        switch (payType) {
            case "3":
                //余额支付
                //密码
                if (showPayPassWordDialog != null){
                    showPayPassWordDialog.show();
                }
                break;
            case "1":

            case "2":
                ToastUtil.show("定向红包目前仅支持余额支付");
                break;
            default:
                break;
        }
    }

    /**
     * Same pattern for the type 0 packet: balance waits for the password, the other codes request
     * at once with an empty one.
     */
    private void redPackage() {
        String payType = getPayType();
        switch (payType) {
            case "3":
                //余额支付
                //密码
                if (showPayPassWordDialog != null){
                    showPayPassWordDialog.show();
                }

                break;
            case "1":

            case "2":
                redPackageRequestPayData(payType,"");
                break;
            default:
                break;
        }
    }

    /**
     * Same pattern for transfers.
     */
    private void transferInfo() {
        String payType = getPayType();
        switch (payType) {
            case "3":
                //余额支付
                //密码
                if (showPayPassWordDialog != null){
                    showPayPassWordDialog.show();
                }

                break;
            case "1":

            case "2":
                transferRequestPayData(payType,"");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the register in main so a destroyed screen stops receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public void onApplied(int unreadCount) {

    }

}
