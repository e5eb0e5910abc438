/*
 * Lets the user pick one of a fixed list of report reasons and submit it as a report on a friend
 * or a group, as chosen by the type extra. main fills the list, and each tap records the position
 * in selectNum, re-marks which row is checked and shows the free-text box only for the last
 * reason. The submit handler bound as myClick sends the reason name as the category and either
 * that name or the typed text as the detail through the view model, closing the screen on a
 * response code of 1.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.interfaces.OnItemClickListener;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.forward.ForwardUtil;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityReportFriendsBinding;
import com.tencent.qcloud.tim.uikit.modules.group.adapter.ReportListItemAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.bean.ReportItemBean;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

import java.util.ArrayList;
import java.util.List;

public class ReportFriendsActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityReportFriendsBinding> {


    private List<ReportItemBean> list = new ArrayList<>();

    /**
     * Id of the friend or group being reported, passed unchanged to the view model calls.
     */
    private String reportId ;

    private ReportListItemAdapter adapter;
    /**
     * -1 means no reason picked yet; submit refuses until a row has been tapped.
     */
    private int selectNum = -1;
    /**
     * Defaults to 0 when the extra is missing, in which case requestData sends nothing.
     */
    private int type;
    public static void forward(Context context,String reportId,int type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", reportId);
        bundle.putInt("type", type);
        ForwardUtil.startActivity(context, ReportFriendsActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_friends;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new ReportClickPorxy());
    }

    /**
     * Bound to the layout as myClick; the layout calls clickSubmitData from the submit control.
     */
    public class ReportClickPorxy {
        public void clickSubmitData() {
            if (selectNum !=-1){
                ReportItemBean bean = list.get(selectNum);
                // The last index (6 with the list from getData) is the free-text reason: its
                // detail is the trimmed input, which may be empty. Every other reason repeats its
                // name as the detail.
                if (selectNum == list.size() - 1){
                    String msg = mBinding.etInputMessage.getText().toString().trim();
                    requestData(bean.getName(),msg);
                }else {
                    requestData(bean.getName(),bean.getName());
                }
            }else {
                ToastUtil.show("请选择举报理由");
            }
        }
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.white));
        reportId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type",0);
        adapter = new ReportListItemAdapter();
        mBinding.rvViews.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvViews.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<ReportItemBean>() {
            @Override
            public void onClickItem(ReportItemBean bean, int position) {
                selectNum = position;
                resetData(bean,position);
            }
        });
        list.addAll(getData());
        adapter.setList(list);
    }

    @Override
    protected String setTitleText() {
        return "举报";
    }

    private void resetData(ReportItemBean bean, int position) {
        // Matches the last reason by name, which is the same entry the index check in
        // clickSubmitData relies on, because getData puts it last.
        if (bean.getName().equals("其他")){
            mBinding.etInputMessage.setEnabled(true);
            mBinding.etInputMessage.setVisibility(View.VISIBLE);
            mBinding.tvMsg.setVisibility(View.VISIBLE);
            // Clears earlier text each time the free-text reason is picked again.
            mBinding.etInputMessage.setText("");
            mBinding.etInputMessage.requestFocus();
        }else {
            mBinding.etInputMessage.setEnabled(false);
            mBinding.tvMsg.setVisibility(View.GONE);
            mBinding.etInputMessage.setVisibility(View.GONE);
        }
        resetView(bean,position);
    }

    /**
     * Marks only the tapped position as checked. The same item objects are kept with just their
     * flags changed, and they are handed back to the adapter after remove so the rows redraw.
     */
    private void resetView(ReportItemBean bean, int position) {
        List<ReportItemBean> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ReportItemBean item = list.get(i);
            if (position == i){
                item.setChecked(true);
            }else {
                item.setChecked(false);
            }
            data.add(item);
        }
        list.clear();
        adapter.remove();
        list.addAll(data);
        adapter.setList(list);
    }

    private List<ReportItemBean> getData() {
        List<ReportItemBean> list = new ArrayList<>();
        // The order of this array fixes the ids 0 to 6 and makes the free-text reason the last
        // index.
        String[] stringArray = {"骗取点击","低俗色情","侮辱谩骂","盗用他人作品","引人不适","任性打抱不平，就爱举报","其他"};
        for (int i = 0; i < stringArray.length; i++) {
            ReportItemBean bean = new ReportItemBean();
            bean.setId(i);
            bean.setName(stringArray[i]);
            bean.setChecked(false);
            list.add(bean);
        }
        return list;
    }

    private void groupReport(String category, String detail) {
        showLoading();
        mViewModel.reportGroupChatData(reportId,category,detail).observe(this, response -> {
            dissLoading();
            // A null response or any code other than 1 counts as failure, and the screen stays
            // open for a retry.
            if (response == null || response.code != 1) {
                ToastUtil.show("举报失败");
            } else {
                ToastUtil.show("提交成功");
                finish();
            }
        });
    }
    private void friendReport(String category, String detail) {
        showLoading();
        mViewModel.reportFriendChatData(reportId,category,detail).observe(this, response -> {
            dissLoading();
            if (response == null || response.code != 1) {
                ToastUtil.show("举报失败");
            } else {
                ToastUtil.show("提交成功");
                finish();
            }
        });
    }

    // type 1 reports a friend, type 2 reports a group
    private void requestData(String category, String detail) {
        if (type == 1) {
            friendReport(category,detail);
        }else if (type == 2){
            groupReport(category,detail);
        }
    }
}
