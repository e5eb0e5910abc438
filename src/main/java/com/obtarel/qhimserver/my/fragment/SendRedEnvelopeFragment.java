/*
 * Lists the red envelopes the user sent between two times and shows their total amount and count.
 * main() builds the adapter, picks a default range, creates one time-picker dialog and loads the
 * first result. startTime and endTime are the only state shared between requests. Confirming the
 * dialog replaces both values, refreshes the two labels and calls getRequestData() again.
 */
package com.obtarel.qhimserver.my.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.SendRedPackageHistoryRecordBean;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.FMySendRedEnvelopeBinding;
import com.obtarel.qhimserver.my.activity.RedEnvelopeRecordActivity;
import com.obtarel.qhimserver.my.adapter.MyRedEnvelopeListAdapter;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.utils.TimeUtil;
import com.obtarel.qhimserver.utils.Tools;
import com.obtarel.qhimserver.view.picker.SelectTimeDialog;

import java.util.ArrayList;
import java.util.List;

public class SendRedEnvelopeFragment extends BaseMVVMFragment<MainMyViewModel, FMySendRedEnvelopeBinding> {

    /**
     * Kept as the adapter's data; emptied and repopulated after each successful fetch.
     */
    private List<SendRedPackageHistoryRecordBean.ListDTO> list=new ArrayList<>();
    private MyRedEnvelopeListAdapter adapter;

    private SelectTimeDialog selectTimeDialog;
    private String startTime;
    private String endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.f_my_send_red_envelope;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel,mViewModel);
    }

    @Override
    protected void main() {
        adapter=new MyRedEnvelopeListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);

        // Default window is today from 08:00 up to the current minute, e.g. 08:00 to 16:05 when
        // opened at 16:05; before 08:00 it starts from 08:00 the previous day.
        startTime=TimeUtil.yyyyMMdd(System.currentTimeMillis())+" 08:00";
        endTime=TimeUtil.yyyyMMddHHmm(System.currentTimeMillis());
        // The check compares the strings lexically, which matches chronological order only while
        // both share one fixed-width date format.
        if (startTime.compareTo(endTime) > 0) {
            // The subtraction goes back 86,400,000 ms, exactly one day, computed in long because
            // of the trailing L.
            startTime=TimeUtil.yyyyMMdd(System.currentTimeMillis()-24*60*60*1000L)+" 08:00";
        }

        mBinding.tvStartTime.setText(startTime);
        mBinding.tvEndTime.setText(endTime);

        // Called after the default times exist, since the dialog's initial selection is read from
        // them.
        initDialog();
        //选择开始时间
        mBinding.tvStartTime.setOnClickListener(view -> {
            // Start and end labels share this one dialog; a single confirm sets both bounds.
            if (selectTimeDialog!=null){
                selectTimeDialog.show();
            }
        });

        //选择结束时间
        mBinding.tvEndTime.setOnClickListener(view -> {
            if (selectTimeDialog!=null){
                selectTimeDialog.show();
            }
        });

        getRequestData();
    }

    /**
     * 获取发送红包记录
     */
    private void getRequestData(){
        showLoading();
        // A fresh LiveData is observed per request and bound to the view lifecycle owner, so
        // callbacks stop after the view is gone.
        mViewModel.getSendRedPackageHistoryRecordList(startTime,endTime).observe(getViewLifecycleOwner(), response -> {
            dissLoading();
            // Success is code 1 only; on failure no server message is shown, just a fixed toast.
            if (response!=null&&response.code==1){
                SendRedPackageHistoryRecordBean bean=response.data;
                mBinding.tvTotalAmount.setText(bean.getTotal()+"元");
                mBinding.tvRedEnvelopeNumber.setText("发布红包总数"+bean.getNumber()+"个");

                list.clear();
                // Clearing the adapter first means a range with no records shows an empty list
                // rather than stale rows.
                adapter.remove();
                if (bean.getList()!=null&&bean.getList().size()>0){
                    list.addAll(bean.getList());
                    adapter.setList(list);
                }

            }else {
                ToastUtil.show("获取红包记录失败！");
            }
        });
    }

    /**
     * 初始化时间选择器
     */
    private void initDialog(){
        selectTimeDialog=new SelectTimeDialog(mContext,Tools.stringToCalHH(startTime),Tools.stringToCalHH(endTime),true);
        selectTimeDialog.setSelectTimeConfirmListener(new SelectTimeDialog.SelectTimeConfirmListener() {
            @Override
            public void confirmDialog(String start, String end) {
                startTime=start;
                endTime=end;

                mBinding.tvStartTime.setText(startTime);
                mBinding.tvEndTime.setText(endTime);

                getRequestData();
            }
        });
    }
}
