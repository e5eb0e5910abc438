/*
 * Shows a paged list, fetched through the view model, of people who left a group. The group
 * arrives serialized under "data", and its ID, the current page and a page size of 40 go into each
 * request. Pull-to-refresh restarts at page 1, load-more asks for the next page, and the size of
 * each reply decides whether load-more stays on.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.ExitGroupPersonBean;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityExitGroupPersonsBinding;
import com.tencent.qcloud.tim.uikit.modules.group.adapter.ExitGroupPersonItemAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

import java.util.ArrayList;
import java.util.List;

public class ExitGroupPersonsActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityExitGroupPersonsBinding> {

    private List<ExitGroupPersonBean> list = new ArrayList<>();

    private ExitGroupPersonItemAdapter adapter;
    private GroupInfo groupInfo;

    //页码
    private int page = 1;
    /**
     * Page size; a reply of exactly this many rows means more may follow.
     */
    private int limit = 40;

    public static void forward(Context context, GroupInfo groupInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", groupInfo);
        ForwardUtil.startActivity(context, ExitGroupPersonsActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit_group_persons;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel,mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        setTitleBarBg(getResources().getColor(com.obtarel.common_library.R.color.white));

        // Read once here; sendHttpRequest uses it for the group ID on every request.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("data");

        adapter = new ExitGroupPersonItemAdapter();
        mBinding.rlViews.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rlViews.setAdapter(adapter);

        initRefreshView();

    }

    private void initRefreshView(){
        mViewModel.mLimit.setValue(limit);
        // Both gestures start off; refresh is switched on by the first request, load-more only
        // after a full page arrives.
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            // Refresh clears the shown rows and restarts at page 1.
            page = 1;
            adapter.remove();
            sendHttpRequest();
        });
        mBinding.refreshSmart.setOnLoadMoreListener((refreshLayout) -> {
            page += 1;
            sendHttpRequest();
        });
        sendHttpRequest();
    }

    public void sendHttpRequest(){
        // The page number is stored on the view model before each request, alongside the limit set
        // in initRefreshView.
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        mViewModel.getExitGroupChatList(groupInfo.getId(),page+"",limit+"").observe(this, new Observer<ApiResponse<List<ExitGroupPersonBean>>>() {
            @Override
            public void onChanged(ApiResponse<List<ExitGroupPersonBean>> listApiResponse) {
                dissLoading();
                // A code of 1 counts as success; a null reply or any other code shows a failure
                // toast and ends paging.
                if (listApiResponse != null && listApiResponse.code == 1){
                    if (listApiResponse.data != null && listApiResponse.data.size() > 0){
                        list = listApiResponse.data;
                        adapter.setList(list);
                        mBinding.refreshSmart.finishRefresh();
                        // Example with limit 40: 15 rows means this was the last page, so
                        // load-more is turned off; 40 rows turns it on so the next gesture asks
                        // for page 2.
                        if (listApiResponse.data.size() < limit && listApiResponse.data.size() > 0){
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(false);
                        }else if (listApiResponse.data.size() == limit){
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(true);
                        }
                    }else {
                        // An empty page ends paging with the no-more-data state.
                        mBinding.refreshSmart.finishRefresh();
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    ToastUtil.show("查询数据失败");
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    @Override
    protected String setTitleText() {
        return "退群成员列表";
    }
}
