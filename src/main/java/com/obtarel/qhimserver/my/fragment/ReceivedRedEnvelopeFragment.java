/*
 * Shows the red envelopes the user received in a chosen time range. main() sets up the list, fills
 * a default start and end time, builds a single SelectTimeDialog and fetches the first page of
 * data. The fields startTime and endTime are the shared state behind every request.
 * getRequestData() reads them, and the dialog's confirm callback overwrites them and fetches
 * again.
 */
package com.obtarel.qhimserver.my.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.RogerThatRedEnvelopeHistoryRecordBean;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.FMyReceivedRedEnvelopeBinding;
import com.obtarel.qhimserver.my.activity.RedEnvelopeRecordActivity;
import com.obtarel.qhimserver.my.adapter.MyRogerThatRedEnvelopeListAdapter;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.utils.TimeUtil;
import com.obtarel.qhimserver.utils.Tools;
import com.obtarel.qhimserver.view.picker.SelectTimeDialog;

import java.util.ArrayList;
import java.util.List;

public class ReceivedRedEnvelopeFragment extends BaseMVVMFragment<MainMyViewModel, FMyReceivedRedEnvelopeBinding> {

    /**
     * Same list instance handed to the adapter; cleared and refilled on every successful response.
     */
    private List<RogerThatRedEnvelopeHistoryRecordBean.ListDTO> list=new ArrayList<>();
    private MyRogerThatRedEnvelopeListAdapter adapter;

    private SelectTimeDialog selectTimeDialog;
    private String startTime;
    private String endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.f_my_received_red_envelope;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel,mViewModel);
    }

    @Override
    protected void main() {
        adapter=new MyRogerThatRedEnvelopeListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);

        // Default range runs from 08:00 today to the current minute; opened at 14:30 it is 08:00
        // to 14:30, and before 08:00 it starts from 08:00 the previous day.
        startTime=TimeUtil.yyyyMMdd(System.currentTimeMillis())+" 08:00";
        endTime=TimeUtil.yyyyMMddHHmm(System.currentTimeMillis());
        // compareTo works character by character, so it follows time order only because both
        // strings start with the same date layout.
        if (startTime.compareTo(endTime) > 0) {
            // 24*60*60*1000L is 86,400,000 ms, one day back; the L makes the multiplication long.
            startTime=TimeUtil.yyyyMMdd(System.currentTimeMillis()-24*60*60*1000L)+" 08:00";
        }

        mBinding.tvStartTime.setText(startTime);
        mBinding.tvEndTime.setText(endTime);

        // Must run after the defaults are set, because the dialog is seeded from startTime and
        // endTime; it is built once and not rebuilt when the range changes.
        initDialog();
        //选择开始时间
        mBinding.tvStartTime.setOnClickListener(view -> {
            // Both labels open the same dialog, which returns start and end together.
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

    private void getRequestData(){
        showLoading();
        // Each call observes a new LiveData tied to the view lifecycle, so a late response is
        // dropped once the view is destroyed.
        mViewModel.getRogerThatRedPackageHistoryRecordList(startTime,endTime).observe(getViewLifecycleOwner(), response -> {
            // The spinner is hidden for every outcome, success or failure.
            dissLoading();
            // Only code 1 counts as success; a null response or any other code goes to the toast.
            if (response!=null&&response.code==1){
                RogerThatRedEnvelopeHistoryRecordBean bean=response.data;
                mBinding.tvTotalAmount.setText(bean.getTotal()+"元");
                mBinding.tvRedEnvelopeNumber.setText("收到红包总数"+bean.getNumber()+"个");
                mBinding.tvRedEnvelopeNumber2.setText("手气最佳"+bean.getMax_num()+"次");

                list.clear();
                // The adapter is emptied before the size check, so an empty or null server list
                // leaves no rows instead of the previous range's rows.
                adapter.remove();
                if (bean.getList()!=null&&bean.getList().size()>0){
                    list.addAll(bean.getList());
                    adapter.setList(list);
                }

            }else {
                // The server message is appended only when a response object exists.
                ToastUtil.show("收到红包记录获取失败"+(response!=null?response.msg:""));
            }
        });
    }

}
