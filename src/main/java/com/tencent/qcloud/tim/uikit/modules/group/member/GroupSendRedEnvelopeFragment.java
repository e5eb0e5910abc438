/*
 * Shows the red envelopes the user sent in one group over a chosen time range, with the total
 * amount and count above a list. main() reads the GroupInfo from the arguments and fills a default
 * range. It then builds the time dialog and makes the first request, and each confirmed range
 * sends another request. A failed request shows a fixed message without the server's text, and no
 * best-luck count is shown.
 */
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.SendRedPackageHistoryRecordBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.FGroupSendRedEnvelopeBinding;
import com.tencent.qcloud.tim.uikit.modules.group.adapter.GroupRedEnvelopeListAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.utils.TimeUtil;
import com.tencent.qcloud.tim.uikit.utils.Tools;
import com.tencent.qcloud.tim.uikit.view.picker.SelectTimeDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupSendRedEnvelopeFragment extends BaseMVVMFragment<GroupChartDataViewModel, FGroupSendRedEnvelopeBinding> {

    private String startTime;
    private String endTime;
    private SelectTimeDialog selectTimeDialog;
    private GroupInfo groupInfo;
    private GroupRedEnvelopeListAdapter adapter;
    /**
     * Backing list for the adapter, kept as one instance that is cleared and refilled on each
     * successful response.
     */
    private List<SendRedPackageHistoryRecordBean.ListDTO> list = new ArrayList<>();

    /**
     * The group is stored under "data" and must be non-null, since getRequestData() reads its id.
     */
    public static GroupSendRedEnvelopeFragment newInstance(GroupInfo data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        GroupSendRedEnvelopeFragment fragment = new GroupSendRedEnvelopeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initVariable() {
        // Binds the view model to the layout's mModel variable.
        mBinding.setVariable(com.tencent.qcloud.tim.uikit.BR.mModel, mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_group_send_red_envelope;
    }

    @Override
    protected void main() {
        groupInfo = (GroupInfo) getArguments().getSerializable("data");
        adapter = new GroupRedEnvelopeListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);
        // The default range runs from 08:00 today to the current minute; before 08:00 it starts
        // from 08:00 the previous day.
        startTime = TimeUtil.yyyyMMdd(System.currentTimeMillis()) + " 08:00";
        endTime = TimeUtil.yyyyMMddHHmm(System.currentTimeMillis());
        // String comparison of two formatted times; it is only correct while both TimeUtil formats
        // share a zero-padded date-then-time layout.
        if (startTime.compareTo(endTime) > 0) {
            // Example: at 06:10 today's "08:00" start sorts after the "06:10" end, so the start
            // moves back 86,400,000 ms to the previous day's 08:00.
            startTime = TimeUtil.yyyyMMdd(System.currentTimeMillis() - 24 * 60 * 60 * 1000L) + " 08:00";
        }
        mBinding.tvStartTime.setText(startTime);
        mBinding.tvEndTime.setText(endTime);
        // Must run after startTime and endTime are set, because the dialog is initialized from
        // them.
        initDialog();
        mBinding.tvStartTime.setOnClickListener(view -> {
            if (selectTimeDialog != null) {
                selectTimeDialog.show();
            }
        });
        mBinding.tvEndTime.setOnClickListener(view -> {
            if (selectTimeDialog != null) {
                selectTimeDialog.show();
            }
        });

        getRequestData();
    }

    private void getRequestData() {
        showLoading();
        // Each call adds a new observer on the returned LiveData, tied to the activity's lifecycle
        // rather than the fragment's.
        mViewModel.getSendRedPackageHistoryRecordList(startTime, endTime, groupInfo.getId()).observe(getActivity(), new Observer<ApiResponse<SendRedPackageHistoryRecordBean>>() {
            @Override
            public void onChanged(ApiResponse<SendRedPackageHistoryRecordBean> response) {
                dissLoading();
                // Only code 1 counts as success; a null response or any other code shows the fixed
                // failure toast.
                if (response != null && response.code == 1) {
                    SendRedPackageHistoryRecordBean data = response.data;
                    mBinding.tvTotalAmount.setText(data.getTotal() + "元");
                    mBinding.tvRedEnvelopeNumber.setText("发布红包总数" + data.getNumber() + "个");
                    // Clearing before refilling means an empty or missing list from the server
                    // leaves the screen empty rather than still showing the previous range.
                    list.clear();
                    adapter.remove();
                    if (data.getList() != null && data.getList().size() > 0) {
                        list.addAll(data.getList());
                        adapter.setList(list);
                    }
                } else {
                    ToastUtil.show("获取红包记录失败！");
                }
            }
        });
    }

    private void initDialog() {
        // Created once, with the default range from main() as its starting selection.
        selectTimeDialog = new SelectTimeDialog(mContext,
                Tools.stringToCalHH(startTime),
                Tools.stringToCalHH(endTime), true);
        selectTimeDialog.setSelectTimeConfirmListener(new SelectTimeDialog.SelectTimeConfirmListener() {
            @Override
            public void confirmDialog(String startTime, String endTime) {
                // The parameter names shadow the fields, so the outer instance is named
                // explicitly.
                GroupSendRedEnvelopeFragment.this.startTime = startTime;
                GroupSendRedEnvelopeFragment.this.endTime = endTime;
                mBinding.tvStartTime.setText(GroupSendRedEnvelopeFragment.this.startTime);
                mBinding.tvEndTime.setText(GroupSendRedEnvelopeFragment.this.endTime);
                getRequestData();
            }
        });
    }
}
