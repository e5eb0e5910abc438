/*
 * Shows the details of one red packet named by the "redid" extra: the sender's avatar and name,
 * the greeting, an amount line, a summary line and the list of receivers. main sets up the list
 * and calls initRequestData, which fetches the packet through the view model and passes it to
 * initDataView only when the response code is 1 and data is present. The layout's back action
 * reaches clickBlack through the proxy bound in initVariable.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseMVVMActivity;
import com.obtarel.base_library.util.DateUtils;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.ReceiveRedPackageInfoBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.adapter.RedenevlopeGetDetailsListAdapter;
import com.tencent.qcloud.tim.uikit.databinding.ActivityRedEnvelopesGetDetailsBinding;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupFriendsViewModel;

import java.util.ArrayList;
import java.util.List;

public class GroupRedenvelopeGetDetailsActivity extends BaseMVVMActivity<GroupFriendsViewModel, ActivityRedEnvelopesGetDetailsBinding> {

    private RedenevlopeGetDetailsListAdapter adapter;
    private String redid;
    private List<ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo> list = new ArrayList<>();


    public static void forward(Context context, String redid) {
        Bundle bundle = new Bundle();
        bundle.putString("redid", redid);
        ForwardUtil.startActivity(context, GroupRedenvelopeGetDetailsActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_red_envelopes_get_details;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new RedenvelopeGetDetailsClickPorxy());
    }

    @Override
    protected void main() {
        // The false argument selects the status bar text color for this screen's header.
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, false);
        redid = getIntent().getStringExtra("redid");
        adapter = new RedenevlopeGetDetailsListAdapter();
        mBinding.rvViewInfo.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvViewInfo.setAdapter(adapter);
        initRequestData();
    }

    private void initRequestData() {
        showLoading();
        mViewModel.getReceiveRedPackageChartInfo(redid).observe(this, bean -> {
            dissLoading();
            // A null response shows the bare failure text, and a non-success code appends the
            // server message.
            if (bean == null || bean.code != 1) {
                ToastUtil.show("获取红包详情失败" + (bean == null ? "" : bean.msg));
                return;
            }
            ReceiveRedPackageInfoBean data = bean.data;
            if (data != null) {
                initDataView(data);
            } else {
                ToastUtil.show("获取红包详情失败" + bean.msg);
            }
        });
    }

    private void initDataView(ReceiveRedPackageInfoBean data) {

        // The avatar is loaded only for a non-empty URL, and a failed load falls back to the
        // default image.
        if (data.getHead_portrait() != null && !data.getHead_portrait().equals("")) {
            Picasso.get().load(data.getHead_portrait()).error(R.drawable.img_yhzjtp).into(mBinding.ivSendUserLog);
        }
        // The signed-in user's nickname is compared with the sender's nickname to decide whether
        // the viewer sent this packet, so infoBean and its nickname must be non-null.
        UserInfoBean infoBean = AppConfig.getInstance().getUserInfoBean();
        mBinding.tvSendUserName.setText(data.getNickname() + "的" + "红包");
        mBinding.tvRedEnvelopesMsg.setText(data.getTitle() + "");
        // Priority: the viewer's own received amount wins. Otherwise a type 1 packet shows its
        // total once fully received or to its sender. Anything else hides the amount with
        // INVISIBLE, which still keeps its space.
        if (data.getMy_get_money() > 0) {
            mBinding.tvRedEnvelopeNumber.setVisibility(View.VISIBLE);
            mBinding.tvRedEnvelopeNumber.setText("￥" + data.getMy_get_money());
        } else if (data.getType() == 1 && (data.getNumber() == data.getReceived_number() || infoBean.getNickname().equals(data.getNickname()))) {
            mBinding.tvRedEnvelopeNumber.setVisibility(View.VISIBLE);
            mBinding.tvRedEnvelopeNumber.setText("￥" + data.getTotal());
        } else {
            mBinding.tvRedEnvelopeNumber.setVisibility(View.INVISIBLE);
        }

        String countStr = "";
        if (data.getType() == 1) {
            // Type 1 seen by its sender with the balance still equal to the total, meaning nothing
            // has been claimed, shows the waiting text. Every other type 1 case shows the count
            // and total.
            if (infoBean.getNickname().equals(data.getNickname()) &&
                    data.getTotal().equals(data.getBalance())) {
                countStr = "红包金额" + data.getTotal() + "元,等待对方领取";
            } else {
                countStr = data.getNumber() + "个红包,共" + data.getTotal() + "元";
            }

        } else if (data.getType() == 2) {
            countStr = "剩余红包" + data.getLeftCount() + "个红包,剩余红包金额" + data.getBalance() + "元等待领取";
        } else if (data.getType() == 3) {
            // Only a fully received type 3 packet gets the timing summary, which reads the first
            // receiver record, so getList() must be non-empty here.
            if (data.getNumber() == data.getReceived_number()) {
                // 从发出到第一条领取记录的时间间隔（秒）
                long time = DateUtils.dateSubtraction(data.getCreate_time(),
                        ((ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo) data.getList().get(0)).getGet_time()) / 1000;
                LogUtil.e(time + "秒被强光了");
                // Integer division truncates within each unit bucket. For example, 45 s gives
                // "45秒被领光", 119 s gives "1分钟内", 3600 s still counts as minutes ("60分钟内"), 7200 s
                // gives "2小时内", and 172800 s gives "2天内".
                if (time < 60) {
                    countStr = data.getNumber() + "个红包," + time + "秒被领光";
                } else if (time >= 60 && time <= (60 * 60)) {
                    time = time / 60;
                    countStr = data.getNumber() + "个红包," + time + "分钟内被领光";
                } else if (time <= 24 * 60 * 60) {
                    time = time / 60 / 60;
                    countStr = data.getNumber() + "个红包," + time + "小时内被领光";
                } else {
                    time = time / 60 / 60 / 24;
                    countStr = data.getNumber() + "个红包," + time + "天内被领光";

                }


            } else {
                countStr = "剩余红包" + data.getLeftCount() + "个红包,剩余红包金额" + data.getBalance() + "元等待领取";
            }

        } else if (data.getType() == 4) {

        }
        // Type 4 and any unlisted type leave countStr empty, so the summary is blank.
        mBinding.tvRedEnvelopeCount.setText(countStr);

        // The receiver list is replaced only when the response has entries, so an empty response
        // keeps the adapter's current rows.
        if (data.getList() != null && data.getList().size() > 0) {
            list.clear();
            list.addAll(data.getList());
            adapter.setList(list);
        }
    }

    /**
     * Bound as myClick in initVariable, and the layout calls clickBlack to close the screen.
     */
    public class RedenvelopeGetDetailsClickPorxy {
        public void clickBlack() {
            finish();
        }
    }
}
