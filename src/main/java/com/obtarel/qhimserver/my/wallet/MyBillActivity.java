/*
 * Lists the user's wallet transactions, filtered by a transaction type and a start and end time.
 * initView fills the type tables, sets a default time window for today and fires the first
 * request. Each pick from the type picker or either time picker updates transaction_type,
 * startTime or endTime and calls getRequestData again. Every request asks for page 1 with up to
 * 100 rows and replaces the whole shown list with the response.
 */
package com.obtarel.qhimserver.my.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseActivity;
import com.common.bean.BaseArrayBean;
import com.common.bean.MyBillBean;
import com.common.net.ApiArrayCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.common.utils.RecyclerViewBaseUtils;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.MyBillListAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *描 述：我的账单
 */
public class MyBillActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_type, tv_start_time, tv_end_time;
    private RecyclerView rvView;
    /**
     * Backing list shared with the adapter; getRequestData clears and refills it on every
     * successful response.
     */
    private List<MyBillBean> list = new ArrayList<>();
    private MyBillListAdapter adapter;

    //开始时间
    private String startTime;
    //结束时间
    private String endTime;

    //账单类型
    private Map<String, String> typeMap = new HashMap<>();
    /**
     * Server code of the selected type; it starts at "0", which initTypeList maps to the 全部 label
     * that is shown first.
     */
    private String transaction_type = "0";
    /**
     * Picker labels in display order; the same labels are the keys of typeMap, which turns a
     * picked label back into its code.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    public String setTitleText() {
        return "我的账单";
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        tv_type = findViewById(R.id.tv_type);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);

        rvView = findViewById(R.id.rv_view);

        adapter = new MyBillListAdapter(R.layout.item_my_bill_adapter, list);

        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext,rvView,adapter);

        // Must come before stringList.get(0) below, which would fail on a still-empty list.
        initTypeList();

        // Both defaults are the current date as yyyy-MM-dd followed by a fixed time, so the first
        // query covers today from 8:00 to 23:59.
        startTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + " 8:00" ;
        endTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + " 23:59";

        tv_start_time.setText(startTime);
        tv_end_time.setText(endTime);

        tv_type.setText(stringList.get(0));

        getRequestData();
    }

    @Override
    public void initListener() {
        super.initListener();
        tv_type.setOnClickListener(this);

        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type:
                showTypeView();
                break;
            case R.id.tv_start_time:
                showTimeSelect(1);
                break;
            case R.id.tv_end_time:
                showTimeSelect(2);
                break;
        }
    }

    /**
     * 获取账单列表
     */
    private void getRequestData() {
        HashMap<String, Object> map = new HashMap<>();
        // Only the first page of at most 100 rows is requested; nothing here asks for later pages.
        map.put("page", 1);
        map.put("limit", 100);
        map.put("min_time", startTime);
        map.put("max_time", endTime);
        map.put("transaction_type", transaction_type);

        // Results arrive on the main thread, so the callbacks can touch the progress dialog and
        // the adapter directly. The dialog opens on subscribe and closes on both success and
        // error.
        RetrofitClient.getInstance().getApi().getMyBillList(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiArrayCallBack<BaseArrayBean<MyBillBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseArrayBean<MyBillBean> bean) {
                        dismissProgressDialog();
                        list.clear();
                        // A null or empty data field leaves the list cleared, so the screen shows
                        // no rows instead of keeping the previous results.
                        if (!(bean.data == null) && bean.data.size() > 0) {
                            list.addAll(bean.data);
                        }
                        adapter.setList(list);
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("获取红包记录失败" + msg);
                    }
                });
    }

    /**
     * 初始化账单类型 列表
     */
    private void initTypeList() {
        typeMap.put("全部", "0");
        typeMap.put("发红包", "1");
        typeMap.put("转账", "2");
        typeMap.put("收转账", "3");
        typeMap.put("提现", "4");
        typeMap.put("充值", "5");
        typeMap.put("收红包", "6");
        typeMap.put("退款", "7");

        stringList.add("全部");
        stringList.add("发红包");
        stringList.add("转账");
        stringList.add("收转账");
        stringList.add("提现");
        stringList.add("充值");
        stringList.add("收红包");
        stringList.add("退款");
    }

    /**
     * 弹 出账单类型
     */
    private void showTypeView() {


        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(stringList);
        // Opens at the type currently shown.
        picker.setDefaultPosition(stringList.indexOf(tv_type.getText().toString()));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {

                // The picked label is looked up in typeMap to get the code sent as
                // transaction_type; the label is then shown and the list is reloaded with it.
                transaction_type = typeMap.get(item.toString());
                tv_type.setText(item.toString());
                getRequestData();
            }
        });
        picker.show();
    }

    /**
     * 弹出时间选择器
     */
    private void showTimeSelect(int type) {
        // type 1 edits the start time, and any other value edits the end time. The picked value is
        // formatted by Tools.formatDate, stored, shown, and the list is reloaded at once.
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener((year, month, day, hour, minute, second) -> {
            String formatDate = Tools.formatDate(year, month, day, hour, minute);
            if (type == 1) {
                startTime = formatDate;
                tv_start_time.setText(formatDate);
            } else {
                endTime = formatDate;
                tv_end_time.setText(formatDate);
            }
            getRequestData();
        });
        picker.setTitle(type == 1 ? "开始时间" : "结束时间");
        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(0);
        // Choices run from one year before now up to now, so neither bound can be set in the
        // future.
        wheelLayout.setRange(DatimeEntity.yearOnFuture(-1), DatimeEntity.now());
        wheelLayout.setDefaultValue(DatimeEntity.now());
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        wheelLayout.setTimeFormatter(new UnitTimeFormatter());
        picker.show();
    }
}
