/*
 * Lists the red packets received in one group within a time range, optionally limited to one
 * packet type. newInstance stores the group id in the arguments, and initView reads it, sets the
 * range to the whole of today and sends the first request. Choosing a filter option or a start or
 * end time updates selectPos, startTime or endTime and sends the request again. Each reply
 * rewrites the totals and replaces the contents of list, which backs the adapter.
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
import com.common.bean.RogerThatRedEnvelopeHistoryRecordBean;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.RecyclerViewBaseUtils;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.RedPacketRecordListAdapter2;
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

/**
 * 收到的红包
 */
public class ReceiveRedPacketFragment extends BaseFragment {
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
    private String groupId;
    private RedPacketRecordListAdapter2 adapter;
    /**
     * Filled and cleared in place on each reply; the adapter is built with this same list object.
     */
    private List<RogerThatRedEnvelopeHistoryRecordBean.ListDTO> list=new ArrayList<>();
    private String startTime;
    private String endTime;
    private int selectPos=0;//0：全部  1：专属红包  2：普通红包 3：拼手气红包
    /**
     * The group id travels in the arguments under the key "data"; initView reads it back, so the
     * fragment must be created here for getArguments to be non-null.
     */
    public static ReceiveRedPacketFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString("data", groupId);
        ReceiveRedPacketFragment fragment = new ReceiveRedPacketFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.f_group_send_red_envelope;
    }

    @Override
    protected void initView(View rootView) {
        mContext=getContext();
        groupId = getArguments().getString("data");

        tvRedTitle.setText("共收到");
        tvRedEnvelopeNumber.setText("收到红包总数--个");

        // The adapter is bound to list before any data arrives, so the list starts empty and the
        // first reply fills it.
        adapter=new RedPacketRecordListAdapter2(R.layout.item_group_red_envelope_adapter,list);
        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext,rvView,adapter);
        // The default range covers the whole current day, from the date followed by " 00:00" to
        // the same date followed by " 23:59".
        startTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"))+" 00:00";
        endTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"))+" 23:59";
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        getRequestData();
    }

    @OnClick(R.id.ll_filter)
    public void clickFilter(View view){
        showFilterDialogView();
    }

    @OnClick(R.id.tv_start_time)
    public void clickStartTime(View view){
        showTimeSelect(1);
    }

    @OnClick(R.id.tv_end_time)
    public void clickEndTime(View view){
        showTimeSelect(2);
    }

    /**
     * Every request sends the current range, the group id and the filter index; for example,
     * picking "普通红包" sets selectPos to 2, so type is 2.
     */
    private void getRequestData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("start_time", startTime);
        hashMap.put("end_time", endTime);
        hashMap.put("group_id", groupId);
        hashMap.put("type",selectPos);

        RetrofitClient.getInstance().getApi().getRogerThatRedPackageHistoryRecordList(NetUtils.getBody(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<RogerThatRedEnvelopeHistoryRecordBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog opens when the request is subscribed, and each of
                        // the two callbacks below closes it.
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<RogerThatRedEnvelopeHistoryRecordBean> bean) {
                        dismissProgressDialog();
                        RogerThatRedEnvelopeHistoryRecordBean response = bean.data;
                        tvTotalAmount.setText(response.getTotal()+"元");
                        tvRedEnvelopeNumber.setText("收到红包总数"+response.getNumber()+"个");
                        // The old rows are cleared before the null check, so an empty or missing
                        // list in the reply leaves the screen with no rows rather than stale ones.
                        list.clear();
                        if(response.getList()!=null && response.getList().size()>0) {
                            list.addAll(response.getList());
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        // On failure the totals and rows from the last successful reply stay on
                        // screen.
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("获取红包记录失败"+msg);
                    }
                });
    }

    private void showFilterDialogView(){
        // The order of these labels must match the type codes in the selectPos comment, because
        // the picked position is sent as the type.
        List<String> filterList= Arrays.asList("全部","专属红包","普通红包","拼手气红包");
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setBodyWidth(140);
        picker.setData(filterList);
        // The picker opens on the current filter, so confirming without moving it sends the same
        // type again.
        picker.setDefaultPosition(selectPos);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                tvFilter.setText(item.toString());
                tvRedTitle.setText("共收到"+item.toString());
                // The title and filter label are updated before the new request, so they change
                // even if that request fails.
                selectPos = position;
                getRequestData();
            }
        });
        picker.show();
    }

    private void showTimeSelect(int type){
        DatimePicker picker = new DatimePicker(getActivity());
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener((year, month, day, hour, minute, second) -> {
            String time = Tools.formatDate(year, month, day, hour, minute);
            // Type 1 comes from the start-time view and sets startTime; any other value sets
            // endTime.
            if(type == 1){
                startTime = time;
                tvStartTime.setText(time);
            }else{
                endTime = time;
                tvEndTime.setText(time);
            }
            // Each pick reloads the list at once with the new bound.
            getRequestData();
        });
        // year-month-day, 24-hour time without seconds
        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(0);
        // Choices run from the value given by DatimeEntity.yearOnFuture(-1) up to the present
        // moment, so a future time cannot be picked.
        wheelLayout.setRange(DatimeEntity.yearOnFuture(-1), DatimeEntity.now());
        wheelLayout.setDefaultValue(DatimeEntity.now());
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        wheelLayout.setTimeFormatter(new UnitTimeFormatter());
        picker.show();
    }
}
