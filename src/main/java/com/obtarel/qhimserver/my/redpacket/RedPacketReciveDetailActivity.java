/*
 * Shows a red packet's details: the sender's head and name, the message, the current user's share,
 * a status line and a list of receivers. The data comes either from a bean passed in the intent
 * or, when none was passed, from a server request keyed by redId. A fetched, non-empty receiver
 * list is first sent to the Tencent IM friendship manager to mark friends and set display names.
 * Only then is it rendered. The progress dialog opened on subscribe is closed on every ending path
 * before rendering.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.ReceiveRedPackageInfoBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.util.StatusBarUtils;
import com.common.util.glide.GlideUtil;
import com.common.utils.MyStatusBarUtil;
import com.common.utils.RecyclerViewBaseUtils;
import com.common.utils.Tools;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.RedPacketDetailRecieveListAdapter;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @类描述：领取红包
 */
public class RedPacketReciveDetailActivity extends BaseActivity {

    /**
     * Filled from the intent; sent as "reds_id" only when no packetReciveInfo was passed.
     */
    String redId;
    /**
     * Preloaded packet data from the intent; when non-null, initData renders it directly and makes
     * no request.
     */
    ReceiveRedPackageInfoBean packetReciveInfo;

    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    /**
     * Backing list shared with the adapter; its contents are replaced in place, so this same
     * instance must stay in use.
     */
    private List<ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo> list = new ArrayList<>();
    private RedPacketDetailRecieveListAdapter adapter;
    /**
     * The logged-in user, read in initData; receiveTime compares its id with the packet sender's.
     */
    private UserInfoBean userInfoBean;

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFull(mActivity);
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, false);
        // Fills redId and packetReciveInfo, which initData reads to choose between rendering and
        // fetching.
        Router.injectParams(this);
        adapter = new RedPacketDetailRecieveListAdapter(R.layout.item_red_packet_recive_details_adapter, list);
        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext, rvView, adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only clicks on the receiver avatar view are handled; position indexes into list,
                // which mirrors the adapter's rows.
                if (id == R.id.iv_item_user_log) {
                    ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo infoBean = list.get(position);
                    infoBean.isFriend();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        if (packetReciveInfo != null) {
            initReciveRecPacketView(packetReciveInfo);
        } else {
            getRedPacketInfo();
        }
    }

    @OnClick({R.id.btn_back})
    public void onClickBack(View view) {
        finish();
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packet_recive_details;
    }


    /**
     * 获取红包详情列表
     */
    private void getRedPacketInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reds_id", redId);
        // The request body holds only reds_id; results are observed on the main thread, so the
        // callbacks can touch views and the dialog.
        RetrofitClient.getInstance().getApi().receiveRedPackageChartInfo(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<ReceiveRedPackageInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        showProgressDialog("");
                    }


                    @Override
                    protected void onSuccess(BaseObjectBean<ReceiveRedPackageInfoBean> baseObjectBean) {
                        ReceiveRedPackageInfoBean infoBean = baseObjectBean.data;
                        // A non-empty receiver list goes through the friend lookup, which keeps
                        // the dialog open until that lookup ends; otherwise the dialog is closed
                        // here.
                        if (baseObjectBean.data.getList() != null && baseObjectBean.data.getList().size() > 0) {
                            getFriendInfo(infoBean);
                        } else {
                            dismissProgressDialog();
                            initReciveRecPacketView(infoBean);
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
     * Turns each receiver's get_user_id into a string ID for the friends query. On success, every
     * receiver is kept in order; a matching friend gets isFriend true and a remark, or the profile
     * nickname when the remark is empty. On error the data is rendered unchanged.
     */
    private void getFriendInfo(ReceiveRedPackageInfoBean infoBean) {
        List<String> friendList = new ArrayList<String>();
        for (ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo item : infoBean.getList()) {
            friendList.add(item.getGet_user_id() + "");
        }
        V2TIMManager.getFriendshipManager().getFriendsInfo(friendList, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                List<ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo> friendInfoResults = new ArrayList();
                LogUtils.d("===========获取好友信息成功===========>" + friendInfoResults.size());
                for (ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo info : infoBean.getList()) {
                    for (V2TIMFriendInfoResult item : v2TIMFriendInfoResults) {
                        String userId = "" + info.getGet_user_id();
                        if (userId.equals(item.getFriendInfo().getUserID())) {
                            info.setFriendRemark(item.getFriendInfo().getFriendRemark().equals("") ? item.getFriendInfo().getUserProfile().getNickName() : item.getFriendInfo().getFriendRemark());
                            info.setFriend(true);
                        }
                    }
                    friendInfoResults.add(info);
                }
                // The old list is emptied and replaced by the new one, which holds the same, now
                // annotated, receiver objects.
                infoBean.getList().clear();
                infoBean.setList(friendInfoResults);
                dismissProgressDialog();
                initReciveRecPacketView(infoBean);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("=========获取好友信息失败==========>>" + s);
                dismissProgressDialog();
                initReciveRecPacketView(infoBean);
            }
        });
    }

    /**
     * The money line is shown only when the current user's share is above zero. A null or empty
     * receiver list leaves the rows already shown in place.
     */
    private void initReciveRecPacketView(ReceiveRedPackageInfoBean infoBean) {
        GlideUtil.loadRoundHead(infoBean.getHead_portrait(), ivUserHead);
        tvUserName.setText(infoBean.getNickname() + "的红包");
        tvMsg.setText(infoBean.getTitle());
        if (infoBean.getMy_get_money() > 0) {
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText("￥" + infoBean.getMy_get_money());
        } else {
            tvMoney.setVisibility(View.GONE);
        }
        receiveTime(infoBean);

        if (infoBean.getList() != null && infoBean.getList().size() > 0) {
            list.clear();
            list.addAll(infoBean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the status line from the packet's type, its counts, its total and its balance.
     */
    private void receiveTime(ReceiveRedPackageInfoBean infoBean) {

        String showString = "";
        if (infoBean.getType() == 1) {
            // The sender of a type 1 packet whose balance still equals its total sees the waiting
            // text; anyone else sees the count and the total.
            if (userInfoBean.getId() == infoBean.getUser_id() && infoBean.getTotal().equals(infoBean.getBalance())) {
                showString = "红包金额" + infoBean.getTotal() + "元,待对方领取";
            }else {
                showString = infoBean.getNumber() + "个红包,共" + infoBean.getTotal() + "元";
            }
        } else {
            // When every packet is taken, the elapsed time runs from create_time to the get_time
            // of the list's first entry.
            if (infoBean.getNumber() == infoBean.getReceived_number()) {
                //总的领取时间
                long timeSub = Tools.dateSubtraction(infoBean.getCreate_time(), infoBean.getList().get(0).getGet_time());
                // Milliseconds to seconds, then the unit is picked and the count is rounded up. For
                // example, 5400 s is over 3600, giving 2 hours. 90000 s is 25 h, over 24, giving
                // 2 days.
                long temp = timeSub / 1000;
                LogUtils.d(temp + "秒被强光了");
                if (temp < 60) {
                    showString = infoBean.getNumber() + "个红包," + temp + "秒被领光";
                } else if (temp <= 3600) {
                    temp = (temp + 59) / 60;
                    showString = infoBean.getNumber() + "个红包," + temp + "分钟内被领光";
                } else {
                    temp = (temp + 3599) / 3600;
                    // Up to 24 rounded-up hours stays in hours; for example, 49 hours becomes (49
                    // + 23) / 24 = 3 days.
                    if (temp <= 24) {
                        showString = infoBean.getNumber() + "个红包," + temp + "小时内被领光";
                    } else {
                        temp = (temp + 23) / 24;
                        showString = infoBean.getNumber() + "个红包," + temp + "天内被领光";
                    }
                }
            } else {
                // The remaining count is number minus received_number, shown with the balance
                // still unclaimed.
                showString = "剩余" + (infoBean.getNumber() - infoBean.getReceived_number())
                        + "个红包,剩余金额" + infoBean.getBalance() + "元待领取";
            }
        }
        tvCount.setText(showString);
    }
}
