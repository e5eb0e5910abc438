/*
 * Shows the red-packet records sent in one group, filtered by packet type and a time range. The
 * group id comes in through the arguments bundle set by newInstance and is read in initView.
 * initView also wires the adapter to the shared list, defaults the range to the whole current day,
 * and loads the first page. The type filter updates selectPos and each time picker updates
 * startTime or endTime, and every change calls getRequestData again. A successful reply updates
 * the totals, refills the list in place and refreshes the adapter.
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

public class SendRedPacketFragment extends BaseFragment {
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


    private RedPacketRecordListAdapter adapter;
    /**
     * The adapter is built over this exact instance, so the records must be changed in place with
     * clear and addAll. Assigning a new list would leave the adapter showing stale rows.
     */
    private List<SendRedPackageHistoryRecordBean.ListDTO> list = new ArrayList<>();
    /**
     * These are read fresh by every getRequestData call, so whatever was picked last is what gets
     * sent.
     */
    private String groupId,startTime,endTime;
    /**
     * Doubles as the picker's default index and the "type" sent to the server, so option position
     * 2 is sent as type 2.
     */
    private int selectPos = 0;


    /**
     * The group id is stored under the key "data", which initView reads back. A fragment created
     * without this factory has no arguments, and initView would then fail.
     */
    public static SendRedPacketFragment newInstance(String groupId) {
        final Bundle args = new Bundle();
        args.putString("data", groupId);
        final SendRedPacketFragment fragment = new SendRedPacketFragment();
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
        groupId = getArguments().getString("data");
        adapter = new RedPacketRecordListAdapter(R.layout.item_group_red_envelope_adapter,list);
        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext,rvView,adapter);
        // The date part is today's date in yyyy-MM-dd form with " 00:00" appended, and the end
        // time below gets " 23:59". Together they cover the full current day until the user picks
        // other times.
        startTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"))+" 00:00";
        endTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"))+" 23:59";
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        // Initial load, using the default day range and type 0.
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
     * */
    private void getRequestData(){
        // The body is rebuilt on each call from the current field values. No request state is kept
        // between calls.
        HashMap<String, Object> map = new HashMap<>();
        map.put("start_time",startTime);
        map.put("end_time",endTime);
        map.put("group_id",groupId);//群组id
        map.put("type",selectPos);//类型：0-全部，1-专属红包，2-普通红包，3-拼手气红包
        // Results are observed on the main thread so the callbacks can update views directly.
        RetrofitClient.getInstance().getApi().getSendRedPackageHistoryRecordList(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SendRedPackageHistoryRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opened here is closed in both onSuccess and onErrorMsg.
                        showProgressDialog("");
                    }
                    @Override
                    protected void onSuccess(BaseObjectBean<SendRedPackageHistoryRecordBean> data) {
                        dismissProgressDialog();

                        // data.data is used without a null check, so a reply with no data would
                        // throw on the next line.
                        SendRedPackageHistoryRecordBean valData = data.data;
                        tvTotalAmount.setText(valData.getTotal()+"元");
                        tvRedEnvelopeNumber.setText("发布红包总数"+valData.getNumber()+"个");
                        // Clearing first means a null or empty reply empties the list instead of
                        // leaving the previous filter's rows on screen.
                        list.clear();
                        if (valData.getList() != null && valData.getList().size()>0){
                            list.addAll(valData.getList());
                        }
                        adapter.notifyDataSetChanged();

                    }
                    @Override
                    protected void onErrorMsg(String errorMsg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(errorMsg);
                        LogUtils.e("获取红包记录失败"+errorMsg);
                    }
                });
    }

    /**
     * 筛选
     *
     */
    private void showFilterDialogView(){
        // The order of these labels must match the server's type codes, because the picked index
        // is sent unchanged as the type.
        List<String> options = Arrays.asList("全部", "专属红包", "普通红包", "拼手气红包");
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setBodyWidth(140);
        picker.setData(options);
        // Reopening the picker starts on the current filter.
        picker.setDefaultPosition(selectPos);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                tvFilter.setText(item.toString());
                tvRedTitle.setText("共发出"+item);
                // selectPos is set before getRequestData so the new type is included in the
                // request.
                selectPos = position;
                getRequestData();
            }
        });
        picker.show();
    }

    /**
     * A type of 1 edits the start time, and any other value edits the end time.
     */
    private void showTimeSelect(int type){
        DatimePicker picker = new DatimePicker(getActivity());
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        // Only the chosen bound is replaced, and the other keeps its earlier value before the list
        // reloads.
        picker.setOnDatimePickedListener((year, month, day, hour, minute, second) -> {
            String timerStr = Tools.formatDate(year, month, day, hour, minute);
            if (type == 1){
                startTime = timerStr;
                tvStartTime.setText(timerStr);
            }else{
                endTime = timerStr;
                tvEndTime.setText(timerStr);
            }
            getRequestData();
        });
        picker.setTitle(type == 1 ? "开始时间":"结束时间");
        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(0);
        // Choices run from one year back up to the present moment, and the wheel opens on now.
        wheelLayout.setRange(DatimeEntity.yearOnFuture(-1), DatimeEntity.now());
        wheelLayout.setDefaultValue(DatimeEntity.now());
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        wheelLayout.setTimeFormatter(new UnitTimeFormatter());
        picker.show();
    }
}
