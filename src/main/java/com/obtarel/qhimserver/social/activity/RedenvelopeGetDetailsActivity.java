/*
 * Shows who claimed a red envelope. main sets up the RecyclerView and its adapter, then requests
 * the record by redid. On code 1 with data, initDataView fills the sender's avatar and name, the
 * message, the amount line, a status sentence and the claim list. The amount line and the status
 * sentence depend on the envelope type, on whether all parts are claimed, and on whether the
 * viewer is the sender, judged by nickname.
 */
package com.obtarel.qhimserver.social.activity;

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
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityRedEnvelopesGetDetailsBinding;
import com.obtarel.qhimserver.social.bean.RedenevlopeGetdetailsBean;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.adapter.RedenevlopeGetDetailsListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 查看红包领取详情
 */
public class RedenvelopeGetDetailsActivity extends BaseMVVMActivity<ScialSearchViewModel, ActivityRedEnvelopesGetDetailsBinding> {

    private String redid;
    private RedenevlopeGetDetailsListAdapter adapter;
    /**
     * Reused on each render: it is cleared and refilled, then handed to the adapter.
     */
    private List<ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo> list = new ArrayList<>();

    public static void forward(Context context, String reid) {
        Bundle bundle = new Bundle();
        bundle.putString("redid", reid);
        ForwardUtil.startActivity(context, RedenvelopeGetDetailsActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelopes_get_details;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new RedenvelopeGetDetailsClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, false);
        redid = getIntent().getStringExtra("redid");
        adapter = new RedenevlopeGetDetailsListAdapter();
        mBinding.rvViewInfo.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvViewInfo.setAdapter(adapter);
        //初始化网络请求
        initRequestData();
    }

    /**
     * 网络请求
     */
    private void initRequestData() {
        showLoading();
        mViewModel.getReceiveRedPackageChartInfo(redid).observe(this, response -> {
            dissLoading();
            if (response != null && response.code == 1) {
                // A code-1 response with null data still shows the failure toast.
                if (response.data != null) {
                    initDataView(response.data);
                }else{
                    ToastUtil.show("获取红包详情失败"+response.msg);
                }
            }else{
                ToastUtil.show("获取红包详情失败"+(response != null ? response.msg : ""));
            }
        });
    }

    /**
     * 渲染数据
     */
    private void initDataView(ReceiveRedPackageInfoBean data) {
        // The avatar loads only for a non-null, non-empty URL; a failed load shows the fallback
        // drawable.
        if (data.getHead_portrait() != null && !data.getHead_portrait().equals("")) {
            Picasso.get().load(data.getHead_portrait()).error(R.drawable.img_yhzjtp).into(mBinding.ivSendUserLog);
        }
        UserInfoBean userInfoBean = AppConfig.getInstance().getUserInfoBean();
        //发送者名字
        mBinding.tvSendUserName.setText(data.getNickname() + "的红包");
        //红包留言
        mBinding.tvRedEnvelopesMsg.setText(data.getTitle()+"");
        //红包金额
        if ((data.getTotal().equals("0.0") || data.getTotal().equals("0"))
                && !(data.getNumber() == data.getReceived_number()) && !(userInfoBean.getNickname().equals(data.getNickname()))) {
            // Hidden only when the total is "0" or "0.0", not every part is claimed, and the
            // viewer's nickname differs from the sender's. Example: total "0", number 5, received
            // 2, viewer not the sender, so the line is hidden.
            mBinding.tvRedEnvelopeNumber.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvRedEnvelopeNumber.setVisibility(View.VISIBLE);
            mBinding.tvRedEnvelopeNumber.setText("￥" + data.getTotal());
        }
        //剩余个数
        String leftRedenvelope = "";
        //判断红包是否领完：已领取红包个数==红包个数
        if (data.getType() == 1) {
            // For type 1, a sender whose balance still equals the total sees the waiting text;
            // everyone else sees the count and total.
            if (userInfoBean.getNickname().equals(data.getNickname()) && data.getTotal().equals(data.getBalance())) {
                leftRedenvelope = "红包金额"+data.getTotal()+"元,等待对方领取";
            } else {
                leftRedenvelope = data.getNumber() + "个红包,共" + data.getTotal() + "元";
            }
        } else {
            if (data.getNumber() == data.getReceived_number()) {
                // Elapsed time runs from creation to the get_time of list element 0 and is divided
                // by 1000 to count as seconds, so the list must not be empty.
                long time = DateUtils.dateSubtraction(data.getCreate_time(),data.getList().get(0).getGet_time()) /1000;
                LogUtil.e(time+ "秒被强光了");
                // Integer division truncates each bucket. 45 gives "45秒"; 90 gives 1 minute; 3600
                // still gives 60 minutes; 3601 gives 1 hour; 86400 gives 24 hours; 90000 gives 1
                // day.
                if (time < 60){
                    leftRedenvelope = data.getNumber()+"个红包,"+time+"秒被领光";
                }else if (time >= 60 && time <= 60 * 60){
                    leftRedenvelope = data.getNumber()+"个红包,"+(time/60)+"分钟内被领光";
                }else if (time <= 24 * 60 * 60){
                    leftRedenvelope = data.getNumber()+"个红包,"+(time / 60 / 60)+"小时内被领光";
                }else {
                    leftRedenvelope = data.getNumber()+"个红包,"+(time / 60 / 60 / 24)+"天内被领光";
                }
            } else {
                //剩余红包个数
                int number = data.getNumber() - data.getReceived_number();
                //剩余红包
                leftRedenvelope = "剩余红包"+number+"个红包,剩余红包金额"+data.getBalance()+"元等待领取";
            }
        }
        // In the not-all-claimed case, the remaining count is number minus received_number and the
        // balance is shown as the remaining amount.
        mBinding.tvRedEnvelopeCount.setText(leftRedenvelope);
        //更新领取详情列表
        if (data.getList() != null && data.getList().size() > 0){
            // Rows are replaced only when the response has claims, so an empty or null list leaves
            // the adapter unchanged.
            list.clear();
            list.addAll(data.getList());
            adapter.setList(list);
        }
    }

    public class RedenvelopeGetDetailsClickPorxy {

        /**
         * Bound through myClick as the back action; it closes the screen.
         */
        public void clickBlack() {
            finish();
        }
    }


    /**
     * Builds four sample beans from fixed names, each with a random amount from 0 to 199 and times
     * "10:20" through "10:23". They have no tie to the loaded record.
     */
    public List<RedenevlopeGetdetailsBean> getData() {
        String[] name = new String[]{"张三", "李四", "王五", "赵六"};
        List<RedenevlopeGetdetailsBean> list = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < name.length; i++) {
            RedenevlopeGetdetailsBean bean = new RedenevlopeGetdetailsBean();
            bean.setUserName(name[i]);
            bean.setMoney(random.nextInt(200) + "");
            bean.setGetDetailsTime("10:2" + i);
            list.add(bean);
        }
        return list;

    }
}
