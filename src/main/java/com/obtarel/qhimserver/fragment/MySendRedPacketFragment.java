/*
 * Shows the red packets the user has sent within a time window, filtered by packet type, with the
 * total amount and count above the list. initView sets the window to today, 00:00 to 23:59, and
 * makes the first request. Each later filter pick or date-time pick changes startTime, endTime or
 * selectPos and requests again. getRequestData sends those three fields, and its callback refills
 * the list the adapter displays. It reuses the received-side layout and leaves that layout's
 * heading untouched until a filter is picked.
 */
package com.obtarel.qhimserver.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseFragment;
import com.common.bean.BaseObjectBean;
import com.common.bean.SendRedPackageHistoryRecordBean;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.RecyclerViewBaseUtils;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.RedPacketRecordListAdapter;
import com.obtarel.qhimserver.utils.Tools;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MySendRedPacketFragment extends BaseFragment {
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_redTitle)
    TextView tvRedTitle;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_red_envelope_number)
    TextView tvRedEnvelopeNumber;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    private Context mContext;
    //群红包记录
    private RedPacketRecordListAdapter adapter;
    /**
     * The adapter holds this same list object, so each response clears and refills it rather than
     * replacing it.
     */
    private List<SendRedPackageHistoryRecordBean.ListDTO> list = new ArrayList<>();
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //筛选的红包类型
    private int selectPos = 0;

    public static MySendRedPacketFragment newInstance() {
        Bundle args = new Bundle();
        MySendRedPacketFragment fragment = new MySendRedPacketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_group_send_red_envelope;
    }

    @Override
    protected void initView(View view) {
        mContext = getContext();
        adapter = new RedPacketRecordListAdapter(R.layout.item_group_red_envelope_adapter, list);
        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext, rvView, adapter);
        // The window starts as today's date from the device clock: the date plus " 00:00" to the
        // date plus " 23:59".
        startTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + " 00:00";
        endTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + " 23:59";
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        getRequestData();
    }

    @OnClick(R.id.ll_filter)
    public void clickFilter(View view) {
        showFilterDialogView();
    }

    @OnClick(R.id.tv_start_time)
    public void clickStartTime(View view) {
        showTimeSelect(1);
    }

    @OnClick(R.id.tv_end_time)
    public void clickEndTime(View view) {
        showTimeSelect(2);
    }

    /**
     * 获取发出的红包记录
     */
    private void getRequestData() {
        // type is the filter index, where 0 is the first option, 全部.
        HashMap<String, Object> map = new HashMap<>();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("type", selectPos);
        // Observing on the main thread lets the callbacks update views and the adapter directly.
        RetrofitClient.getInstance().getApi().getSendRedPackageHistoryRecordList(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SendRedPackageHistoryRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown on subscribe and closed on both the success and the error path.
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SendRedPackageHistoryRecordBean> data) {
                        dismissProgressDialog();
                        SendRedPackageHistoryRecordBean bean = data.data;
                        tvTotalAmount.setText(bean.getTotal() + "元");
                        tvRedEnvelopeNumber.setText("发布红包总数" + bean.getNumber() + "个");
                        // Clearing before the null check means an empty or null response shows no
                        // rows instead of stale ones.
                        list.clear();
                        if (bean.getList() != null && bean.getList().size() > 0) {
                            list.addAll(bean.getList());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        // On failure, the previous rows and totals stay on screen.
                        ToastUtils.showShort(msg);
                        LogUtils.e("获取红包记录失败" + msg);
                    }
                });
    }

    //筛选
    private void showFilterDialogView() {
        // Local labels, shadowing the record field. A label's index becomes the type sent:
        // choosing 专属红包 stores 1.
        List<String> list = Arrays.asList("全部", "专属红包", "普通红包", "拼手气红包");
        OptionPicker onePicker = new OptionPicker(getActivity());
        onePicker.setBodyWidth(140);
        onePicker.setData(list);
        onePicker.setDefaultPosition(selectPos);
        onePicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                tvFilter.setText(item.toString());
                // The heading becomes 共发出 plus the label, for example 共发出普通红包.
                tvRedTitle.setText("共发出" + item);
                selectPos = position;
                getRequestData();
            }
        });
        onePicker.show();
    }

    //选择时间
    private void showTimeSelect(int type) {
        DatimePicker picker = new DatimePicker(getActivity());
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        // type 1 updates the start of the window and any other value updates the end, then the
        // records are fetched again.
        picker.setOnDatimePickedListener((year, month, day, hour, minute, second) -> {
            String year_month_day = Tools.formatDate(year, month, day, hour, minute);
            if (type == 1) {
                startTime = year_month_day;
                tvStartTime.setText(year_month_day);
            } else {
                endTime = year_month_day;
                tvEndTime.setText(year_month_day);
            }
            getRequestData();
        });
        // The title tells which end of the window is being picked.
        picker.setTitle(type == 1 ? "开始时间" : "结束时间");
        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(0);
        // Choices range from yearOnFuture(-1) up to now, and now is preselected.
        wheelLayout.setRange(DatimeEntity.yearOnFuture(-1), DatimeEntity.now());
        wheelLayout.setDefaultValue(DatimeEntity.now());
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        wheelLayout.setTimeFormatter(new UnitTimeFormatter());
        picker.show();
    }
}
