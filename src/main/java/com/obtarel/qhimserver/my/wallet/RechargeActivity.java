/*
 * Lets the user top up the wallet balance by entering an amount and choosing WeChat Pay or Alipay.
 * initData shows the current balance and a two-row payment list, and tapping a row records the
 * choice in selectItemPosition. The submit button checks the amount and the choice before
 * requestPayInfo asks the server for order parameters. The response is handed to the matching
 * payment SDK through paySdk. A completed payment posts update_user_money on BusUtils and closes
 * the screen.
 */
package com.obtarel.qhimserver.my.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.SendRedPackageBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.constants.Constants;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.common.utils.RecyclerViewBaseUtils;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.PayTypeListAdapter;
import com.obtarel.qhimserver.bean.MyRechargeListBean;
import com.qinsong.qspay.alipay.AliPayInfo;
import com.qinsong.qspay.wxpay.WXPayInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.qinsong.qspay.core.PAY_TYPE;
import org.qinsong.qspay.core.PayAPI;
import org.qinsong.qspay.core.PayCallback;
import org.qinsong.qspay.core.PayInfo;

/**
 * 描 述：充值中心
 */
public class RechargeActivity extends BaseActivity {

    private PayTypeListAdapter adapter;
    //充值金额
    @BindView(R.id.et_money_value)
    EditText etMoneyValue;
    //支付类型列表
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    //余额
    @BindView(R.id.tv_yue_vlaue)
    TextView tvYueVlaue;

    //支付方式选择的postion
    private int selectItemPosition = -1;

    /**
     * Payment rows shown by the adapter; each row's state flag marks whether it is the selected
     * method.
     */
    private List<MyRechargeListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public String setTitleText() {
        return "充值";
    }

    @Override
    public void initView() {
        //改变状态栏文字颜色为深色
        MyStatusBarUtil.setStatusFontDark(mActivity);

    }

    /**
     * Read from AppConfig in initData; only its wallet value is used on this screen.
     */
    private UserInfoBean userInfoBean;

    @Override
    public void initData() {
        super.initData();

        userInfoBean = AppConfig.getInstance().getUserInfoBean();

        // Shows the balance cached in AppConfig at the time initData runs.
        tvYueVlaue.setText("余额：￥" + userInfoBean.getWallet());

        list.clear();
        list.addAll(getListData());
        adapter = new PayTypeListAdapter(R.layout.item_my_recharge_adapter,list);

        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext,rvView,adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                resetListData(position);
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        //确认充值
        findViewById(R.id.btn_submitMoney).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The amount is only checked for emptiness after trimming; it is sent to the
                // server as the typed string.
                String moneyValue = etMoneyValue.getText().toString().trim();

                if (TextUtils.isEmpty(moneyValue)){
                    ToastUtils.showShort("请输入充值金额");
                    return;
                }
                // -1 means no row has been tapped yet; any other value is already the server's pay
                // type, 1 or 2.
                if (selectItemPosition != -1){
                    requestPayInfo(moneyValue,selectItemPosition);
                }else {
                    ToastUtils.showShort("请选择支付方式");
                }

            }
        });
    }

    /**
     * 获取初始数据
     */
    private List<MyRechargeListBean> getListData() {

        List<MyRechargeListBean> list = new ArrayList<>();
        // Only the first two icons are read, because the loop runs twice, once for each entry in
        // names.
        int[] imgs = new int[]{R.drawable.icon_my_wx, R.drawable.icon_my_zfb,
                            R.drawable.icon_my_yhk,R.drawable.icon_my_yhk};
        String[] names = new String[]{"微信支付","支付宝支付"};
        for (int i = 0; i < 2; i++) {
            MyRechargeListBean bean = new MyRechargeListBean();
            bean.setImg(imgs[i]);
            bean.setName(names[i]);
            bean.setState(false);
            list.add(bean);
        }
        return list;
    }

    /**
     * 点击 选中支付方式
     */
    private void resetListData(int position) {
        // Marks only the tapped row as selected and clears every other row, so exactly one method
        // is highlighted. selectItemPosition becomes position + 1, so tapping row 0 gives 1
        // (WeChat) and row 1 gives 2 (Alipay), the same codes sent as pay_type.
        List<MyRechargeListBean> tempList = new ArrayList<>();
        //微信是1 支付宝是2
        selectItemPosition = position + 1;
        for (int i = 0; i < list.size(); i++) {
            MyRechargeListBean bean = list.get(i);
            if (i == position) {
                bean.setState(true);
            }else {
                bean.setState(false);
            }
            tempList.add(bean);
        }
        list.clear();
        list.addAll(tempList);

        adapter.setList(list);
    }

    /**
     * 发起 充值请求
     */
    private void requestPayInfo(String moneyValue, int selectPayType) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("money",moneyValue);
        //支付类型1：微信 2：支付宝
        map.put("pay_type",selectPayType);

        // The progress dialog opens on subscribe and is dismissed first in both the success and
        // the error callback.
        RetrofitClient.getInstance().getApi().getRechargeOrderData(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SendRedPackageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SendRedPackageBean> bean) {
                        dismissProgressDialog();
                        LogUtils.d("获取支付参数成功");
                        // Branches on the current selectItemPosition field rather than the
                        // selectPayType argument, so the SDK used follows whichever row is
                        // selected when the response arrives.
                        if (selectItemPosition == 1){
                            //微信支付
                            Constants.WX_APPID = bean.data.getAppid();

                            // Each WeChat field is copied from the server response except
                            // packageValue, which is the fixed Sign=WXPay value that WeChat app
                            // payments expect.
                            final WXPayInfo payInfo = new WXPayInfo();

                            payInfo.appId = bean.data.getAppid();
                            payInfo.prepayId = bean.data.getPrepayid();
                            payInfo.partnerId = bean.data.getPartnerid();
                            payInfo.nonceStr = bean.data.getNoncestr();
                            payInfo.timeStamp = bean.data.getTimestamp();
                            payInfo.packageValue = "Sign=WXPay";
                            payInfo.sign = bean.data.getSign();

                            paySdk(payInfo, PAY_TYPE.WXPAY);
                        }else if (selectItemPosition == 2){
                            //支付宝支付
                            final AliPayInfo payInfo = new AliPayInfo();
                            // Alipay takes a single order string; here it is the sign field of the
                            // response.
                            payInfo.payParam = bean.data.getSign();
                            paySdk(payInfo, PAY_TYPE.ALIPAY);
                        }

                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);

                    }
                });
    }

    /**
     * Starts the payment SDK for the given type and reacts to the outcome. On completion it shows
     * success, posts update_user_money so subscribers can reload the balance, and closes the
     * screen. Failure and cancel only show a toast and leave the user here to retry.
     */
    public void paySdk(PayInfo payInfo, final PAY_TYPE pay_type) {
        PayAPI.get(this, pay_type).pay(payInfo, new PayCallback() {
            @Override
            public void onComplete(PAY_TYPE payType, String msg) {
                LogUtils.d(payType + "->" + msg);

                ToastUtils.showShort("支付成功");
                BusUtils.post("update_user_money");

                finish();
            }

            @Override
            public void onFail(PAY_TYPE payType, String msg) {
                LogUtils.e("onFail", payType + "->" + msg);

                ToastUtils.showShort("支付失败");
            }

            @Override
            public void onCancel(PAY_TYPE payType) {
                LogUtils.e("onCancel", payType + "->Cancel");

                ToastUtils.showShort("支付取消");
            }
        });
    }
}
