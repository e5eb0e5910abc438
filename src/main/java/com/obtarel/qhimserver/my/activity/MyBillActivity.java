/*
 * Shows a paged list of bill records filtered by a time range and a transaction type, fetched
 * through MainMyViewModel.getMyBillList. main builds the list, the type labels, a default range
 * and the time dialog, then initRefreshView wires pull-to-refresh and load-more and fires the
 * first request. Each filter change, either confirming the time dialog or picking a type in the
 * AlertView (answered through result(value, state)), resets page to 1, clears the adapter and
 * requests again, while load-more only advances page. sendHttpRequest is the one place that reads
 * the response and switches between the list and the empty view.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyBillBinding;
import com.obtarel.qhimserver.my.adapter.MyBillListAdapter;
import com.obtarel.qhimserver.my.bean.MyBillBean;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.utils.TimeUtil;
import com.obtarel.qhimserver.utils.Tools;
import com.obtarel.qhimserver.view.picker.SelectTimeDialog;
import com.limxing.library.AlertView;
import com.limxing.library.OnConfirmeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBillActivity extends BaseTitleActivity<MainMyViewModel,ActivityMyBillBinding> implements OnConfirmeListener {
    private MyBillListAdapter adapter;
    /**
     * Rows handed to the adapter; sendHttpRequest clears and refills it on each non-empty
     * response, so it holds only the latest response's rows.
     */
    private List<MyBillBean> list=new ArrayList<>();
    private View emptyView;
    private SelectTimeDialog selectTimeDialog;
    private String startTime;
    private String endTime;

    /**
     * Maps each picker label to the transaction_type code sent with the request; initTypeList
     * fills it together with stringList.
     */
    private Map<String, String> typeMap = new HashMap<>();
    /**
     * 1-based page index: refresh and every filter change reset it to 1, load-more increments it,
     * and sendHttpRequest mirrors it into the view model's mPage before each call.
     */
    private int page=1;
    /**
     * Page size sent with each request; a response of exactly this many rows is what keeps
     * load-more enabled.
     */
    private int limit=40;
    private String transaction_type="0"; //交易类型，可选值:0=全部;1=发红包;2=转账;3=收转账;4=提现;5=充值;6=收红包;7=退款

    /**
     * Picker labels in display order; index 0 becomes the initial tvType text, matching
     * transaction_type's default of "0".
     */
    private List<String >stringList = new ArrayList<>();

    public static void forward(Context context){
        ForwardUtil.startActivity(context, MyBillActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel,mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        emptyView= LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty,null);

        // The empty view starts visible and the list hidden until a request returns rows.
        mBinding.refreshEmpty.addView(emptyView);
        mBinding.rvView.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
        adapter=new MyBillListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvView.setAdapter(adapter);

        // Must run before the end of main, where tvType's text is read from stringList.get(0).
        initTypeList();

        mBinding.tvType.setOnClickListener(view -> {
            showTypeView();
        });

        // The default range runs from 08:00 today to the current minute; before 08:00 it starts
        // from 08:00 the previous day.
        startTime=TimeUtil.yyyyMMdd(System.currentTimeMillis())+" 08:00";
        endTime= TimeUtil.yyyyMMddHHmm(System.currentTimeMillis());
        // This is a character-by-character string comparison, so it orders the two values by time
        // only while both share the same fixed-width, date-first layout. Example: at 07:30 today's
        // "08:00" sorts after the current "07:30", so the start moves back 24*60*60*1000 ms to the
        // previous day.
        if (startTime.compareTo(endTime) > 0) {
            startTime=TimeUtil.yyyyMMdd(System.currentTimeMillis()-24*60*60*1000L)+" 08:00";
        }

        mBinding.tvStartTime.setText(startTime);
        mBinding.tvEndTime.setText(endTime);

        // Runs after startTime and endTime are set, because the dialog is built from those two
        // values.
        initDialog();

        mBinding.tvStartTime.setOnClickListener(view -> {

            // A single dialog edits both ends of the range, so both text fields open it.
            if(selectTimeDialog!=null){
                selectTimeDialog.show();
            }
        });

        mBinding.tvEndTime.setOnClickListener(view -> {
            if(selectTimeDialog!=null){
                selectTimeDialog.show();
            }
        });

        mBinding.tvType.setText(stringList.get(0));


        initRefreshView();


    }

    private void initRefreshView(){
        mViewModel.mLimit.setValue(limit);

        // Both gestures stay off until sendHttpRequest runs; it turns refresh on at every call,
        // and load-more only after a full page arrives.
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);

        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 1 and empties the adapter before the request, so old rows
            // don't linger.
            page=1;
            adapter.remove();
            sendHttpRequest();
        });
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            // Load-more keeps the current range and type and only advances the page.
            page++;
            sendHttpRequest();
        });


        sendHttpRequest();

    }

    private void initDialog(){

        // The current range strings are parsed into calendars that set the dialog's initial
        // position.
        selectTimeDialog = new SelectTimeDialog(this, Tools.stringToCalHH(startTime),Tools.stringToCalHH(endTime), true);
        selectTimeDialog.setSelectTimeConfirmListener(new SelectTimeDialog.SelectTimeConfirmListener() {
            @Override
            public void confirmDialog(String startTime, String endTime) {
                MyBillActivity.this.startTime=startTime;
                MyBillActivity.this.endTime=endTime;

                mBinding.tvStartTime.setText(MyBillActivity.this.startTime);
                mBinding.tvEndTime.setText(MyBillActivity.this.endTime);

                // A new range restarts paging, the same way a type change does in result(value,
                // state).
                page=1;
                adapter.remove();
                sendHttpRequest();

            }
        });


    }


    private void initTypeList(){
        typeMap.put("全部","0");
        typeMap.put("发红包","1");
        typeMap.put("转账","2");
        typeMap.put("收转账","3");
        typeMap.put("提现","4");
        typeMap.put("充值","5");
        typeMap.put("收红包","6");
        typeMap.put("退款","7");

        stringList .add("全部");
        stringList .add("发红包");
        stringList .add("转账");
        stringList .add("收转账");
        stringList .add("提现");
        stringList .add("充值");
        stringList .add("收红包");
        stringList .add("退款");
    }

    @Override
    public void result(String s) {

    }

    @Override
    protected String setTitleText() {
        return "我的账单";
    }

    private void showTypeView(){
        AlertView alertYearMonth = new AlertView("", stringList, "redEnvelopeType", mContext, this);
        alertYearMonth.setBtnSubmitView("确定", getResources().getColor(R.color.select_item_color), 18);
        alertYearMonth.setBtnCancelView("取消", getResources().getColor(R.color.color999), 18);
        alertYearMonth.setMonthLoopView(18, getResources().getColor(R.color.select_item_color), 48, getResources().getColor(R.color.color999));
        alertYearMonth.show();
    }

    private void sendHttpRequest(){

        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        // Each call attaches a new observer to the LiveData it returns, bound to this activity's
        // lifecycle; page, limit and type are passed as strings.
        mViewModel.getMyBillList(page+"",limit+"",startTime,endTime,transaction_type+"").observe(this,listApiResponse -> {
            dissLoading();
            // Only code == 1 counts as success; a null response or any other code shows the empty
            // view and a toast, and ends both gestures with no more data.
            if(listApiResponse!=null&&listApiResponse.code==1){
                if (listApiResponse.data != null && listApiResponse.data.size() > 0) {
                    mBinding.rvView.setVisibility(View.VISIBLE);
                    mBinding.refreshEmpty.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(listApiResponse.data);
                    adapter.setList(list);
                    mBinding.refreshSmart.finishRefresh();

                    // With limit 40, a 25-row page turns load-more off, while a 40-row page
                    // finishes the current load and keeps load-more on for the next page.
                    if (listApiResponse.data.size() < limit && listApiResponse.data.size() > 0) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(false);
                    }else if(listApiResponse.data.size() == limit){
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(true);
                    }

                } else {
                    // Empty data hides the list only on the first page, and marks refresh and
                    // load-more finished.
                    if (page == 1) {
                        mBinding.rvView.setVisibility(View.GONE);
                        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                    }
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }

            }else{
                mBinding.rvView.setVisibility(View.GONE);
                mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                ToastUtil.show("查询数据失败");

                mBinding.refreshSmart.finishRefresh();
                mBinding.refreshSmart.finishLoadMoreWithNoMoreData();

            }

        });

    }

    private void resetView(List<MyBillBean> myBeanList){
        list.clear();
        adapter.remove();
        list.addAll(myBeanList);
        adapter.setList(list);
    }


    @Override
    public void result(String value, String state) {
        LogUtil.e("vlaue-------"+value+"state------"+state);
        // Called by the AlertView with the chosen label: the label is mapped to its code through
        // typeMap, shown on tvType, and the list restarts from page 1.
        transaction_type=typeMap.get(value);
        mBinding.tvType.setText(value);
        page=1;
        adapter.remove();
        sendHttpRequest();
    }
}
