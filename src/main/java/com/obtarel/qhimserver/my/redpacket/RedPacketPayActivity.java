/*
 * Pays for a red packet or a transfer described by the routed SendRedPacketInfo. initView injects
 * info, shows its amount, fills a one-entry payment-method list and preselects that entry. The
 * confirm button asks for a six-digit password and then, based on info.getType(), calls one of
 * four presenter send methods. Each success callback builds a RedPacketBean or TransferBean from
 * info, the server reply and the user read in initView. It posts that bean's JSON as the
 * "event_send_message" bus event, then closes the sending screen and itself.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseMvpActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.SendRedPackageBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.utils.AppManager;
import com.common.utils.MyStatusBarUtil;
import com.common.utils.RecyclerViewBaseUtils;
import com.common.weight.inputpsw.dialog.PswInputDialog;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.PayTypeListAdapter;
import com.obtarel.qhimserver.bean.MyRechargeListBean;
import com.obtarel.qhimserver.bean.SendRedPacketInfo;
import com.obtarel.qhimserver.contract.RedPacketPayContract;
import com.obtarel.qhimserver.presenter.RedPacketPayPresenter;
import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuichat.bean.RedPacketBean;
import com.tencent.qcloud.tuikit.tuichat.bean.TransferBean;

import java.util.ArrayList;
import java.util.List;

public class RedPacketPayActivity extends BaseMvpActivity<RedPacketPayPresenter> implements RedPacketPayContract.View {

    @BindView(R.id.tv_money_vlaue)
    TextView tvMoneyVlaue;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    private PayTypeListAdapter adapter;
    /**
     * -1 means no method is chosen. resetListData stores position + 1, so after initView
     * preselects row 0 this holds 1.
     */
    private int selectItemPosition = -1;

    SendRedPacketInfo info;

    @Override
    public void initView() {
        // Must come before the next lines, which dereference info.
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);
        mPresenter = new RedPacketPayPresenter();
        // Attaching lets the presenter deliver the onSend and onError callbacks below.
        mPresenter.attachView(this);
        // Shows the amount string as it is after the currency sign: "10.00" becomes "￥10.00".
        tvMoneyVlaue.setText("￥" + info.getMoney());
        list.clear();
        list.addAll(getListData());
        // The adapter gets the same list object that resetListData later refills.
        adapter = new PayTypeListAdapter(R.layout.item_my_recharge_adapter, list);
        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext, rvView, adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            resetListData(position);
        });
        // Must come after the adapter is created, because resetListData calls adapter.setList.
        resetListData(0);
        // Read here because the success callbacks use it for the sender id and name.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
    }

    @OnClick(R.id.btn_confirm)
    public void onClickPay(View view) {
        if (selectItemPosition != -1) {
            PswInputDialog dialog = new PswInputDialog(this);
            dialog.showPswDialog();
            dialog.hideForgetPswClickListener();
            dialog.setPswCount(6);
            dialog.setTitle("输入支付密码");
            // Nothing is sent unless the dialog reports isOK. A type outside 0 to 4 matches no
            // case and sends nothing.
            dialog.setListener((psw, isOK) -> {
                if (isOK) {
                    String payType = getPayType();
                    switch (info.getType()) {
                        case 0:
                            mPresenter.sendGroupSQRedPacket(info.getGroupId(), info.getReceiveUserId(), info.getMoney(), info.getNumber(), info.getMsg(), payType, psw);
                            break;
                        // Type 1 sends the per-packet amount: a total of "10" with number "4"
                        // gives 10.0 / 4 = 2.5, sent as "2.5". The double becomes text by
                        // concatenation, so "10" over "3" becomes "3.3333333333333335" and number
                        // "0" gives "Infinity". A non-numeric money or number throws from the
                        // parse calls.
                        case 1:
                            String money = info.getMoney();
                            Double aDouble = Double.valueOf(money);
                            int aInt = Integer.parseInt(info.getNumber());
                            money = aDouble / aInt + "";
                            mPresenter.sendGroupPTRedPacket(info.getGroupId(), "", money, info.getNumber(), info.getMsg(), payType, psw, "");
                            break;
                        // Type 2 sends the full amount with a receiver id and a final "1", whereas
                        // type 1 sends an empty receiver and "".
                        case 2:
                            mPresenter.sendGroupPTRedPacket(info.getGroupId(), info.getReceiveUserId(), info.getMoney(), info.getNumber(), info.getMsg(), payType, psw, "1");
                            break;
                        case 3://单聊红包
                            mPresenter.sendRedPacketChart(info.getMsg(), info.getMoney(), info.getReceiveUserId(), payType, psw);
                            break;
                        case 4://单聊转账
                            mPresenter.sendTransfer(info.getMoney(), info.getReceiveUserId(), payType, psw);
                            break;
                    }
                }
            });
        } else {
            ToastUtils.showShort("请选择支付方式");
        }
    }

    private List<MyRechargeListBean> list = new ArrayList<>();

    /**
     * Builds one unselected entry per icon and name; the loop bound of 1 matches the
     * single-element arrays.
     */
    private List<MyRechargeListBean> getListData() {
        List<MyRechargeListBean> list = new ArrayList<>();
        int[] iconId = new int[]{R.drawable.icon_my_ye
        };
        String[] name = new String[]{"余额"
        };
        for (int i = 0; i < 1; i++) {
            MyRechargeListBean myRechargeListBean = new MyRechargeListBean();
            myRechargeListBean.setImg(iconId[i]);
            myRechargeListBean.setName(name[i]);
            myRechargeListBean.setState(false);
            list.add(myRechargeListBean);
        }
        return list;
    }

    /**
     * Marks only the row at position as chosen and clears the rest. It then refills the shared
     * list with the same bean objects and hands that list to the adapter to redraw.
     */
    private void resetListData(int position) {
        List<MyRechargeListBean> newList = new ArrayList<>();
        selectItemPosition = position + 1;
        for (int i = 0; i < list.size(); i++) {
            MyRechargeListBean myRechargeListBean = list.get(i);
            if (i == position) {
                myRechargeListBean.setState(true);
            } else {
                myRechargeListBean.setState(false);
            }
            newList.add(myRechargeListBean);
        }
        list.clear();
        list.addAll(newList);
        adapter.setList(list);
    }

    /**
     * Returns "3" whichever row is chosen; selectItemPosition only gates the password dialog.
     */
    private String getPayType() {
        //余额
        return "3";
    }

    @Override
    public void showLoading() {
        showProgressDialog("");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String errMessage) {
        // Also dismisses the progress dialog, so a failed request does not leave it showing.
        dismissProgressDialog();
        ToastUtils.showShort(errMessage);
    }

    private UserInfoBean userInfoBean;

    @Override
    public void onSendRedPacketChart(BaseObjectBean<SendRedPackageBean> data) {
        Gson gson = new Gson();
        RedPacketBean redPacketBean = new RedPacketBean();
        redPacketBean.setSenderId(userInfoBean.getId() + "");
        redPacketBean.setSenderName(userInfoBean.getNickname());
        redPacketBean.setContent("");
        redPacketBean.setRemark(data.data.getTitle());
        redPacketBean.setAcceptName("领取人");
        redPacketBean.setReceiveIds(info.getReceiveUserId());
        redPacketBean.setIsOpen(false);
        redPacketBean.setPacketId(data.data.getReds_id());
        redPacketBean.setVersion(4);
        redPacketBean.setPacketType(0);
        redPacketBean.setBusinessID("app:redPacket");
        BusUtils.post("event_send_message", gson.toJson(redPacketBean));
        AppManager.getInstance().finishActivity(SendRedPacketActivity.class);
        finish();
    }

    @Override
    public void onSendTransfer(BaseObjectBean<SendRedPackageBean> data) {
        Gson gson = new Gson();
        TransferBean transferBean = new TransferBean();
        transferBean.setAmount(data.data.getMoney() + "");
        transferBean.setSendId(userInfoBean.getId() + "");
        transferBean.setTransId(data.data.getReds_id());
        transferBean.setAcceptId(info.getReceiveUserId());
        transferBean.setVersion(4);
        transferBean.setIsAccept(false);
        transferBean.setBusinessID("app:transferAccount");
        BusUtils.post("event_send_message", gson.toJson(transferBean));
        AppManager.getInstance().finishActivity(TransferActivity.class);
        finish();
    }

    @Override
    public void onSendGroupPTRedPacket(BaseObjectBean<SendRedPackageBean> data) {
        Gson gson = new Gson();
        RedPacketBean redPacketBean = new RedPacketBean();
        redPacketBean.setSenderId(userInfoBean.getId() + "");
        redPacketBean.setSenderName(userInfoBean.getNickname());
        redPacketBean.setContent("");
        redPacketBean.setRemark(data.data.getTitle());
        redPacketBean.setReceiveIds(info.getReceiveUserId());
        redPacketBean.setIsOpen(false);
        redPacketBean.setPacketId(data.data.getReds_id());
        redPacketBean.setVersion(4);
        if (info.getType() == 2) {
            redPacketBean.setPacketType(5);
            redPacketBean.setAcceptName(info.getReceiveUserName());
            redPacketBean.setAmount(NumberUtils.format(Double.parseDouble(info.getMoney()), 2));
        } else {
            redPacketBean.setPacketType(2);
            redPacketBean.setAmount(NumberUtils.format(Double.parseDouble(info.getMoney()) / Integer.parseInt(info.getNumber()), 2));
        }
        redPacketBean.setBusinessID("app:redPacket");
        BusUtils.post("event_send_message", gson.toJson(redPacketBean));
        AppManager.getInstance().finishActivity(SendRedPacketActivity.class);
        finish();
    }


    @Override
    public void onSendGroupSQRedPacket(BaseObjectBean<SendRedPackageBean> bean) {
        Gson gson = new Gson();
        RedPacketBean redPacketBean = new RedPacketBean();
        redPacketBean.setSenderId(userInfoBean.getId() + "");
        redPacketBean.setSenderName(userInfoBean.getNickname());
        redPacketBean.setContent("");
        redPacketBean.setRemark(bean.data.getTitle());
        redPacketBean.setAcceptName("领取人");
        redPacketBean.setReceiveIds(info.getReceiveUserId());
        redPacketBean.setIsOpen(false);
        redPacketBean.setPacketId(bean.data.getReds_id());
        redPacketBean.setVersion(4);
        redPacketBean.setPacketType(1);
        redPacketBean.setBusinessID("app:redPacket");
        redPacketBean.setAmount(NumberUtils.format(Double.parseDouble(info.getMoney()), 2));
        BusUtils.post("event_send_message", gson.toJson(redPacketBean));
        AppManager.getInstance().finishActivity(SendRedPacketActivity.class);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packet_pay;
    }

    @Override
    public String setTitleText() {
        return "支付";
    }
}
