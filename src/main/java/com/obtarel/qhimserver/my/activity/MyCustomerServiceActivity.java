/*
 * Lists help questions fetched page by page from the view model in a pull-to-refresh list, and
 * opens a question's detail screen on tap. It also offers buttons for the privacy agreement, going
 * back, and starting a customer-service chat tagged with the logged-in user's id. main builds the
 * adapter and list, then initRefreshView wires the refresh and load-more listeners and makes the
 * first request. sendHttpRequest shares the page and limit fields with those listeners: refresh
 * resets page to 1, load-more increments it, and each response decides whether load-more stays
 * enabled.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseMVVMActivity;
import com.obtarel.base_library.interfaces.OnItemClickListener;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyCustomerServiceBinding;
import com.obtarel.qhimserver.my.adapter.MyProblemDataAdapter;
import com.obtarel.qhimserver.my.bean.ProblemListBean;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.ArrayList;
import java.util.List;

//联系客服
public class MyCustomerServiceActivity extends BaseMVVMActivity<MainMyViewModel, ActivityMyCustomerServiceBinding> {

    /**
     * Current page number, starting at 1; the refresh and load-more listeners change it before
     * each request.
     */
    private int page=1;
    /**
     * Page size sent to the server; a response with exactly this many items is taken to mean more
     * pages may follow.
     */
    private int limit=40;
    /**
     * Backing list handed to the adapter on each successful non-empty response.
     */
    private List<ProblemListBean>  list  = new ArrayList<>();
    private MyProblemDataAdapter adapter;
    /**
     * Read once in main; its id tags the consultation chat that clickConsultNow starts.
     */
    private UserInfoBean userInfoBean;
    public static void forward(Context context) {
        ForwardUtil.startActivity(context,MyCustomerServiceActivity.class);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myCustomerServiceClick, new MyCustomerServiceClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,false);
        userInfoBean =AppConfig.getInstance().getUserInfoBean();
        adapter = new MyProblemDataAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<ProblemListBean>() {
            @Override
            public void onClickItem(ProblemListBean problemListBean, int position) {

                // The detail screen takes the id as a string, so it is converted by appending an
                // empty string.
                MyProblemInfoActivity.forward(mContext,problemListBean.getId()+"");
            }
        });
        initRefreshView();
    }


    private void initRefreshView(){
        // Publishes the page size through the view model before the first request.
        mViewModel.mLimit.setValue(limit);

        // Both gestures start disabled. sendHttpRequest turns refresh on as soon as a request goes
        // out, and load-more is turned on only after a full page arrives.
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            // Refresh starts again from the first page and clears the adapter before fetching.
            page=1;
            adapter.remove();
            sendHttpRequest();
        });

        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the following page; for example, page 1 becomes 2.
            page++;
            sendHttpRequest();
        });

        // Initial load of page 1.
        sendHttpRequest();
    }

    //请求网络
    private void sendHttpRequest(){
        // Mirrors the page number into the view model; the call below also receives page and limit
        // as strings.
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        // Each call registers a new observer on the LiveData the view model returns, with this
        // activity as its lifecycle owner.
        mViewModel.getProblemList(page+"",limit+"").observe(this, new Observer<ApiResponse<List<ProblemListBean>>>() {
            @Override
            public void onChanged(ApiResponse<List<ProblemListBean>> listApiResponse) {
                // Code 1 counts as success; any other code, or a null response, goes to the
                // failure branch.
                if (listApiResponse!=null&&listApiResponse.code==1){

                    if (listApiResponse.data!=null&&listApiResponse.data.size()>0){//不空、请求完成


                        // Fewer than limit items, for example 12 of 40, marks the last page, so
                        // load-more is switched off.
                        if (listApiResponse.data.size()<limit&&listApiResponse.data.size()>0){
                            list.clear();
                            list.addAll(listApiResponse.data);
                            adapter.setList(list);
                            mBinding.refreshSmart.finishRefresh();
                            mBinding.refreshSmart.setEnableLoadMore(false);//不在加载更多
                        }else if (listApiResponse.data.size()==limit){
                            list.clear();
                            list.addAll(listApiResponse.data);
                            adapter.setList(list);
                            mBinding.refreshSmart.finishRefresh();
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(true);
                        }

                    }else {
                        // A null or empty page ends refresh and marks load-more as finished with no more data.
                        mBinding.refreshSmart.finishRefresh();
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();//没有加载数据
                    }

                }else {
                    // On failure, both refresh and load-more are finished and load-more is marked
                    // as having no more data.
                    ToastUtil.show("查询数据失败");
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_customer_service;
    }



    /**
     * Bound into the layout as myCustomerServiceClick in initVariable.
     */
    public class MyCustomerServiceClickPorxy {


        //隐私安全协议
        public void clickPrivacySecurity(){
            AdviceActivity.forward(MyCustomerServiceActivity.this);
        }

        //返回
        public void clickBlack(){
            finish();
        }

        //立即咨询
        public void clickConsultNow(){
            // Builds the chat intent with the user's id as the customized id, linking the session
            // to this account; it relies on the userInfoBean read in main.
            Intent intent = new MQIntentBuilder(AppApplication.instance()).setCustomizedId(userInfoBean.getId()+"").build();
            startActivity(intent);
        }
    }
}
