/*
 * Shows the red envelopes the user received in one group over a chosen time range. Above the list
 * it shows the total amount, the envelope count and the number of best-luck wins. main() reads the
 * GroupInfo that newInstance stored, sets up the list and fills a default range. It then builds a
 * SelectTimeDialog from that range and runs the first request. Confirming the dialog overwrites
 * startTime and endTime and requests again, and every successful response clears the list and
 * refills it from the server data.
 */
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.RogerThatRedEnvelopeHistoryRecordBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.FGroupReceivedRedEnvelopeBinding;
import com.tencent.qcloud.tim.uikit.modules.group.adapter.MyGroupRogerThatRedEnvelopeListAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.utils.TimeUtil;
import com.tencent.qcloud.tim.uikit.utils.Tools;
import com.tencent.qcloud.tim.uikit.view.picker.SelectTimeDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupReceivedRedEnvelopeFragment extends BaseMVVMFragment<GroupChartDataViewModel, FGroupReceivedRedEnvelopeBinding> {

    private String startTime;
    private String endTime;
    private SelectTimeDialog selectTimeDialog;
    private GroupInfo groupInfo;
    private MyGroupRogerThatRedEnvelopeListAdapter adapter;
    /**
     * Backing list handed to the adapter; the same instance is kept, then cleared and refilled on
     * every successful response.
     */
    private List<RogerThatRedEnvelopeHistoryRecordBean.ListDTO> list = new ArrayList<>();

    /**
     * Stores the group under the key "data", which main() reads back; the group must not be null
     * because every request sends its id.
     */
    public static GroupReceivedRedEnvelopeFragment newInstance(GroupInfo data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        GroupReceivedRedEnvelopeFragment fragment = new GroupReceivedRedEnvelopeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initVariable() {
        // Exposes the view model to the layout through the mModel binding variable.
        mBinding.setVariable(com.tencent.qcloud.tim.uikit.BR.mModel, mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_group_received_red_envelope;
    }

    @Override
    protected void main() {
        groupInfo = (GroupInfo) getArguments().getSerializable("data");
        adapter = new MyGroupRogerThatRedEnvelopeListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);
        // The default range runs from the latest 08:00 to the current minute. At 14:35 it is today
        // 08:00 to today 14:35; before 08:00 it starts at yesterday 08:00.
        long now = System.currentTimeMillis();
        startTime = TimeUtil.yyyyMMdd(now) + " 08:00";
        endTime = TimeUtil.yyyyMMddHHmm(now);
        // This is a plain string comparison, so it orders the two times correctly only while
        // TimeUtil.yyyyMMdd and TimeUtil.yyyyMMddHHmm share the same zero-padded date-then-time
        // layout.
        if (startTime.compareTo(endTime) > 0) {
            startTime = TimeUtil.yyyyMMdd(now - 24L * 60 * 60 * 1000) + " 08:00";
        }
        mBinding.tvStartTime.setText(startTime);
        mBinding.tvEndTime.setText(endTime);
        // Runs after the default range is set, because the dialog takes its initial selection from
        // startTime and endTime.
        initDialog();
        // Both labels open the same dialog, which picks the start and the end together.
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

    private void initDialog() {
        // The dialog is created once, so its starting selection is the default range from main(),
        // not any range confirmed later.
        selectTimeDialog = new SelectTimeDialog(mContext,
                Tools.stringToCalHH(startTime),
                Tools.stringToCalHH(endTime), true);
        selectTimeDialog.setSelectTimeConfirmListener(new SelectTimeDialog.SelectTimeConfirmListener() {
            @Override
            public void confirmDialog(String startTime, String endTime) {
                // The listener's parameters shadow the fields, so the fields are written through
                // the outer instance.
                GroupReceivedRedEnvelopeFragment.this.startTime = startTime;
                GroupReceivedRedEnvelopeFragment.this.endTime = endTime;
                mBinding.tvStartTime.setText(GroupReceivedRedEnvelopeFragment.this.startTime);
                mBinding.tvEndTime.setText(GroupReceivedRedEnvelopeFragment.this.endTime);
                getRequestData();
            }
        });
    }

    private void getRequestData() {
        showLoading();
        // Each call registers a new observer on the returned LiveData, bound to the activity's
        // lifecycle rather than this fragment's.
        mViewModel.getRogerThatRedPackageHistoryRecordList(startTime, endTime, groupInfo.getId())
                .observe(getActivity(), new Observer<ApiResponse<RogerThatRedEnvelopeHistoryRecordBean>>() {
                    @Override
                    public void onChanged(ApiResponse<RogerThatRedEnvelopeHistoryRecordBean> response) {
                        // The loading indicator is dismissed on both success and failure.
                        dissLoading();
                        // A code of 1 is the only success value; a null response or any other code
                        // shows the failure toast, with the server message appended when a
                        // response exists.
                        if (response != null && response.code == 1) {
                            RogerThatRedEnvelopeHistoryRecordBean data = response.data;
                            mBinding.tvTotalAmount.setText(data.getTotal() + "元");
                            mBinding.tvRedEnvelopeNumber.setText("收到红包总数" + data.getNumber() + "个");
                            mBinding.tvRedEnvelopeNumber2.setText("手气最佳" + data.getMax_num() + "次");
                            // The local list and the adapter are both emptied first, so a result
                            // with no records leaves an empty list instead of the previous range's
                            // rows.
                            list.clear();
                            adapter.remove();
                            if (data.getList() != null && data.getList().size() > 0) {
                                list.addAll(data.getList());
                                adapter.setList(list);
                            }
                        } else {
                            ToastUtil.show("收到红包记录获取失败" + (response != null ? response.msg : ""));
                        }
                    }
                });
    }
}
