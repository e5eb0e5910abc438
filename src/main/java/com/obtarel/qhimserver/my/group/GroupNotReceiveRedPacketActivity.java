/*
 * Shows a group's red packets that have gone unclaimed for a long time, fetched from the server by
 * group id, and lets the user open or claim one. Tapping a packet's background image requests its
 * details. If the user already got money from it, or sent it and its type is 0 or 5, the detail
 * screen opens; otherwise a claim dialog appears. The dialog's views are kept in fields so the
 * claim request's callbacks can update them when the server replies. groupId is filled by
 * Router.injectParams in initView and read by the list request started from initData.
 */
package com.obtarel.qhimserver.my.group;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseArrayBean;
import com.common.bean.BaseObjectBean;
import com.common.bean.NoGetRedsListBean;
import com.common.bean.ReceiveRedPackageInfoBean;
import com.common.bean.SendRedPackageBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiArrayCallBack;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.util.glide.GlideUtil;
import com.common.utils.MyStatusBarUtil;
import com.common.utils.RecyclerViewBaseUtils;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.HaveNotReceivedRedEnvelopeListAdapter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.tencent.qcloud.tuikit.tuichat.bean.RedPacketBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 长时间未领取的红包
 */
public class GroupNotReceiveRedPacketActivity extends BaseActivity {

    /**
     * Bound by ButterKnife from the layout returned by getLayoutId.
     */
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    private HaveNotReceivedRedEnvelopeListAdapter adapter;

    /**
     * Package-private so the generated router param injector can assign it from the "groupId"
     * extra.
     */
    String groupId;


    /**
     * Holds the most recently shown claim dialog; receiveRedPacket's callbacks dismiss it or read
     * its custom view.
     */
    private CustomDialog dialog;
    /**
     * Each time a claim dialog binds, onBind sets this field and llMyGet and tvGetMoney, so a
     * claim success updates the dialog that is currently open.
     */
    private LinearLayout llReceive;
    private LinearLayout llMyGet;
    private TextView tvGetMoney;
    /**
     * Current user, compared by id with a packet's sender to decide between the detail screen and
     * the claim dialog.
     */
    private UserInfoBean userInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.group_have_not_received_red_envelope_activity;
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        // Must run before getRequestData, because the list request sends groupId as group_id.
        Router.injectParams(this);
        this.userInfoBean = AppConfig.getInstance().getUserInfoBean();
        adapter = new HaveNotReceivedRedEnvelopeListAdapter();
        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext, rvView, adapter);

    }

    @Override
    public String setTitleText() {
        return "长时间未领取红包";
    }

    @Override
    public void initData() {
        super.initData();
        getRequestData();
    }

    private List<NoGetRedsListBean> list = new ArrayList<>();

    @Override
    protected void initListener() {
        super.initListener();

        // The child-click listener below fires only for view ids registered here.
        adapter.addChildClickViewIds(R.id.iv_red_bg);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if(view.getId()==R.id.iv_red_bg){
                    NoGetRedsListBean listBean = adapter.getItem(position);
                    RedPacketBean packetBean = new RedPacketBean();
                    // The numeric reds_id is turned into a string because RedPacketBean carries
                    // the packet id as text.
                    packetBean.setPacketId(listBean.getReds_id()+"");
                    // The type is kept so that getRedPacketInfo can apply the rule that type 0 and
                    // type 5 packets sent by this user open the detail screen.
                    packetBean.setPacketType(listBean.getType());
                    getRedPacketInfo(packetBean);
                }
            }
        });
    }


    private void getRequestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        // The body carries only group_id; on success the adapter's whole list is replaced with the
        // returned array.
        RetrofitClient.getInstance().getApi().getNoGetRedsList(NetUtils.getBody(map)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiArrayCallBack<BaseArrayBean<NoGetRedsListBean>>() {
            @Override
            protected void onSuccess(BaseArrayBean<NoGetRedsListBean> data) {
                dismissProgressDialog();
                LogUtils.d("==========获取成功==============");
                adapter.setList(data.data);
            }

            @Override
            protected void onErrorMsg(String msg) {
                LogUtils.d("==========获取失败==============");
                dismissProgressDialog();
                // The server's message is appended to the fixed failure text.
                ToastUtils.showShort("获取未领取红包失败" + msg);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }


    /**
     * Posts reds_id to fetch the packet's details and current claim state, then either routes to
     * the detail screen or opens the claim dialog.
     */
    private void getRedPacketInfo(RedPacketBean packetBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reds_id", packetBean.getPacketId());

        RetrofitClient.getInstance().getApi().receiveRedPackageChartInfo(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<ReceiveRedPackageInfoBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<ReceiveRedPackageInfoBean> data) {
                        dismissProgressDialog();
                        LogUtils.d("======获取红包详情成功======>");

                        //我已领取,或者是我发的类型0/5的红包,跳转详情
                        if (data.data.getMy_get_money() > 0 ||
                                (data.data.getUser_id() == userInfoBean.getId()
                                        && (packetBean.getPacketType() == 0
                                        || packetBean.getPacketType() == 5))) {

                            // The fetched info is passed along as packetInfo, so the detail screen
                            // receives the data already loaded here.
                            Router.build("RedPacketDetail")
                                    .with("redId", packetBean.getPacketId()).with("packetInfo", data.data)
                                    .go(mContext);
                        } else {
                            // Reached when the user got nothing from the packet and either did not
                            // send it or sent one of another type, e.g. their own type 1 packet
                            // with my_get_money 0.
                            showReceiveDialog(data.data, packetBean.getPacketId());
                        }
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("获取红包详情失败" + msg);
                    }
                });
    }


    /**
     * Builds the claim dialog from the fetched info; its close, detail and receive buttons dismiss
     * it, route to details, or start receiveRedPacket.
     */
    private void showReceiveDialog(ReceiveRedPackageInfoBean packet, String packetId) {
        dialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_receive_red_packet) {

            @Override
            public void onBind(final CustomDialog dialog, View v) {



                LinearLayout llNotReceive = v.findViewById(R.id.ll_not_receive);
                // Stored in fields rather than locals so receiveRedPacket's success callback can
                // swap these views.
                llReceive = v.findViewById(R.id.ll_receive);
                llMyGet = v.findViewById(R.id.ll_my_get);


                LinearLayout llDetail = v.findViewById(R.id.ll_detail);
                ImageView ivUserHead = v.findViewById(R.id.iv_user_head);
                TextView tvSendName = v.findViewById(R.id.tv_send_name);
                TextView tvUserName = v.findViewById(R.id.tv_user_name);
                TextView tvMsg = v.findViewById(R.id.tv_msg);

                tvGetMoney = v.findViewById(R.id.tv_get_money);

                tvUserName.setText(packet.getNickname() + "的红包");
                tvSendName.setText("抢到 " + packet.getNickname() + " 发的红包");
                tvMsg.setText(packet.getTitle());

                GlideUtil.loadRoundHead(packet.getHead_portrait(), ivUserHead);

                // The detail link is hidden when the user neither received money from the packet
                // nor sent it.
                if (packet.getMy_get_money() <= 0 && packet.getUser_id() != userInfoBean.getId()) {
                    llDetail.setVisibility(View.GONE);
                }

                // When every share is taken, e.g. number 10 and received_number 10, the receive
                // area is swapped for the "not receivable" view and the detail link is shown even
                // if the previous check hid it.
                if (packet.getNumber() == packet.getReceived_number()) {
                    llReceive.setVisibility(View.GONE);
                    llNotReceive.setVisibility(View.VISIBLE);
                    llDetail.setVisibility(View.VISIBLE);
                }

                v.findViewById(R.id.iv_close).setOnClickListener(v1 -> dialog.dismiss());

                v.findViewById(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Unlike the route in getRedPacketInfo, this one passes only redId,
                        // without packetInfo.
                        Router.build("RedPacketDetail").with("redId", packetId).go(mContext);
                    }
                });
                v.findViewById(R.id.iv_receive).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays open while the claim request runs; its callbacks close
                        // or update it.
                        receiveRedPacket(packetId, packet);
                    }
                });

            }

        }).setMaskColor(Color.parseColor("#4D000000"));


    }

    /**
     * Posts reds_id to claim the packet. Success shows the amount received and closes the dialog;
     * error codes choose between a retry, a "all claimed" view or a toast.
     */
    private void receiveRedPacket(String redId, ReceiveRedPackageInfoBean packet) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reds_id", redId);

        RetrofitClient.getInstance().getApi().receiveRedPackageChart(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SendRedPackageBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SendRedPackageBean> data) {
                        dismissProgressDialog();
                        LogUtils.d("领取红包成功");

                        llReceive.setVisibility(View.GONE);
                        llMyGet.setVisibility(View.VISIBLE);
                        // The amount is formatted to two decimals, e.g. 1.5 becomes "1.50".
                        tvGetMoney.setText(NumberUtils.format(data.data.getMoney(), 2));
                        // Dismissed right after the amount is set, so the views changed just above
                        // are only visible until the dialog closes.
                        dialog.dismiss();

                    }

                    @Override
                    protected void onErrorMsg(String msg, String code) {
                        // The base handling runs first, then this method branches on the server's
                        // error code.
                        super.onErrorMsg(msg, code);
                        LogUtils.e("领取红包失败" + msg);

                        // Code "2021" resubmits the same claim; each new subscription shows the
                        // progress dialog again through onSubscribe.
                        if (code.equals("2021")) {
                            LogUtils.e("============重试===========");
                            receiveRedPacket(redId, packet);
                        } else if (code.equals("2022")) {
                            //全部领取完了，变为不可领取
                            dismissProgressDialog();
                            LogUtils.d("============红包被领完了===========");
                            // This branch looks the views up again in the dialog's custom view
                            // instead of using the llReceive field.
                            View v = dialog.getCustomView();
                            LinearLayout llNotReceive = v.findViewById(R.id.ll_not_receive);
                            LinearLayout llReceive = v.findViewById(R.id.ll_receive);
                            llReceive.setVisibility(View.GONE);
                            llNotReceive.setVisibility(View.VISIBLE);

                        } else {
                            // For any other code, the progress dialog is closed and the server's
                            // message is shown.
                            dismissProgressDialog();
                            ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    protected void onErrorMsg(String msg) {

                    }
                });
    }

}
