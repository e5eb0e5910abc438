/*
 * Shows the state of one transfer and lets the receiving user accept it. initView injects
 * transferBean and caches the current user. initData then fetches the transfer by its transId and
 * fills in the icon, status text, amount and times. Two facts from the response control the
 * receive button: whether the sender's user_id matches the current user, and whether the transfer
 * has been received. Accepting calls the receive endpoint and, on success, fetches the details
 * again so the screen shows the new state.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.ReceiveRedPackageInfoBean;
import com.common.bean.SendRedPackageBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.tencent.qcloud.tuikit.tuichat.bean.TransferBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

//转账详情界面
public class TransferDetailActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_satatus)
    TextView tvSatatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_transfer_time)
    TextView tvTransferTime;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.btn_receive_money)
    Button btnReceiveMoney;
    private UserInfoBean userInfoBean;

    @Override
    public void initView() {
        // Sets transferBean, which both initData and the receive button read for the transfer id.
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);
        //获取当前用户的信息
        userInfoBean = AppConfig.getInstance().getUserInfoBean();


    }

    @Override
    public void initData() {
        super.initData();
        getTransferInfo(transferBean.getTransId());
    }

    /**
     * Sends redId under the "reds_id" key, the same key receiveMoney uses. Results are delivered
     * on the main thread, so the callbacks can change views directly.
     */
    private void getTransferInfo(String redId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reds_id", redId);
        RetrofitClient.getInstance().getApi().receiveRedPackageChartInfo(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<ReceiveRedPackageInfoBean>>() {
                    @Override
                    protected void onSuccess(BaseObjectBean<ReceiveRedPackageInfoBean> data) {
                        // Closes the dialog shown in onSubscribe. After receiveMoney succeeds it
                        // also closes the dialog that receiveMoney left open. Further down, total
                        // is parsed as a double and shown with two decimals and no grouping, so
                        // "5" appears as ￥5.00.
                        dismissProgressDialog();
                        LogUtils.d("======获取成功======>");

                        //刚开始设置为可以收款
                        btnReceiveMoney.setVisibility(View.VISIBLE);

                        //判断转账是否属于自己 或 对方
                        String tip = "待您收款";
                        // A match means the current user sent this transfer, so the status reads
                        // as waiting for the other side and the receive button is hidden.
                        if (data.data.getUser_id() == userInfoBean.getId()) {
                            tip = "待对方收款";
                            btnReceiveMoney.setVisibility(View.GONE);
                        }

                        //判断收款是否已经完成
                        int imageLogo = R.drawable.icon_xxx_dd;
                        // Counts as received only when received_number is 1 and at least one
                        // receive record exists. For example, received_number 1 with an empty list
                        // keeps the pending icon. The first record supplies the receive time.
                        if (data.data.getReceived_number() == 1 && data.data.getList().size() > 0) {
                            imageLogo = R.drawable.icon_xxx_wc;
                            tip = data.data.getUser_id() == userInfoBean.getId() ? "对方已收款" : "您已收款";
                            //显示收款详请
                            llReceive.setVisibility(View.VISIBLE);
                            //收款时间
                            tvReceiveTime.setText(data.data.getList().get(0).getGet_time());
                            //已收款，不再显示收款按钮
                            btnReceiveMoney.setVisibility(View.GONE);
                        }

                        //显示左侧的图标
                        ivLogo.setImageResource(imageLogo);
                        //显示状态
                        tvSatatus.setText(tip);
                        //显示金额
                        tvMoney.setText("￥"+ NumberUtils.format(Double.parseDouble(data.data.getTotal()),false,2, false));
                        //转账时间
                        tvTransferTime.setText(data.data.getCreate_time());
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        // Leaves the views unchanged and shows the server message.
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("获取失败" + msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows a dialog as the request starts. The success path and the error
                        // path both dismiss it.
                        showProgressDialog("");
                    }
                });
    }

    @Override
    public String setTitleText() {
        return " ";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_detail;
    }

    /**
     * Injected from the "transfer" extra. Its transId identifies the transfer for both the detail
     * request and the receive request.
     */
    TransferBean transferBean;

    @OnClick(R.id.btn_receive_money)
    public void onClickReceiveBtn(View v) {
        // After each load, onSuccess leaves this button visible only when the current user is not
        // the sender and the transfer has not been received.
        receiveMoney(transferBean.getTransId());
    }

    //收取转账
    private void receiveMoney(String redId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reds_id", redId);
        RetrofitClient.getInstance().getApi().receiveRedPackageChart(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SendRedPackageBean>>() {
                    @Override
                    protected void onSuccess(BaseObjectBean<SendRedPackageBean> data) {
                        // The progress dialog is not dismissed here. The refetch below dismisses
                        // it in getTransferInfo's callbacks.
                        LogUtils.d("收取转账成功");

                        ToastUtils.showShort("收款成功");
                        //刷新转账详情
                        getTransferInfo(redId);

                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        // Failure leaves the screen as it was, and the server's message goes only
                        // to the log.
                        dismissProgressDialog();
                        ToastUtils.showShort("收款失败，请稍后重试");
                        LogUtils.e("收取转账失败" + msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }
                });

    }
}
