/*
 * Lists the user's login devices and lets a device be removed. initData calls getDeviceList, which
 * posts the user id to the server and, on success, replaces the contents of dataList shown by
 * LoginDeviceListAdapter. Tapping an item's tv_delete view sends that device's identifier through
 * modifyDeviceList, and a successful call reloads the whole list from the server. Each request
 * shows a progress dialog when subscribed and dismisses it on success or on error.
 */
package com.obtarel.qhimserver.my.setup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.common.base.BaseActivity;
import com.common.bean.BaseArrayBean;
import com.common.bean.BaseObjectBean;
import com.common.bean.DeviceBean;
import com.common.constants.AppConfig;
import com.common.net.ApiArrayCallBack;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.common.utils.RecyclerViewBaseUtils;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.LoginDeviceListAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能模块：登录设备管理Activity
 */
public class LoginDeviceActivity extends BaseActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;

    /**
     * The adapter built in initView holds this same list instance, and getDeviceList refills it in
     * place. The child-click position is used as an index into it.
     */
    private List<DeviceBean> dataList = new ArrayList<>();
    private LoginDeviceListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_device;
    }

    @Override
    public String setTitleText() {
        return "管理登录设备";
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);

        adapter = new LoginDeviceListAdapter(R.layout.item_login_device_adapter, dataList);
        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext, rvView, adapter);

        // Only the tv_delete child is registered, so only taps on that view reach the listener
        // below.
        adapter.addChildClickViewIds(R.id.tv_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An item whose identifier is null sends no request, and nothing is shown to the
                // user.
                String identifier = dataList.get(position).getIdentifier();
                if (identifier != null) {
                    modifyDeviceList(identifier);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getDeviceList();
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    /**
     * 获取登录设备列表
     */
    private void getDeviceList() {
        HashMap<String, String> scanMap = new HashMap<>();
        // Appending "" turns the id into a String, because the map holds only strings.
        // NetUtils.getBody builds the request body from the map.
        scanMap.put("user_id", AppConfig.getInstance().getUserInfoBean().getId()+"");
        // Results are observed on the Android main thread, so the callbacks can safely touch the
        // dialog, the toast and the adapter.
        RetrofitClient.getInstance().getApi().getLoginDeviceList(NetUtils.getBody(scanMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiArrayCallBack<BaseArrayBean<DeviceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }


                    @Override
                    protected void onSuccess(BaseArrayBean<DeviceBean> bean) {
                        dismissProgressDialog();
                        LogUtils.d("======获取成功======>");
                        // Clearing before addAll means a reload replaces entries instead of
                        // appending them. If bean.data holds 3 devices, the list ends with exactly
                        // 3 however many loads came before.
                        dataList.clear();
                        dataList.addAll(bean.data);
                        adapter.setList(dataList);
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("获取失败" + msg);
                    }
                });
    }

    /**
     * 修改登录设备
     */
    private void modifyDeviceList(String identifier) {
        HashMap<String, String> scanMap = new HashMap<>();
        scanMap.put("user_id", AppConfig.getInstance().getUserInfoBean().getId()+"");
        scanMap.put("identifier", identifier);

        // The body carries both user_id and identifier, so the server knows which of this user's
        // devices to act on.
        RetrofitClient.getInstance().getApi().modifyLoginDevice(NetUtils.getBody(scanMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("======删除成功======>");
                        // Reloads from the server instead of dropping the row locally, so adapter
                        // positions stay aligned with the server's current list.
                        getDeviceList();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        // On failure, dataList is left unchanged and the server message appears as
                        // a short toast.
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("删除失败" + msg);
                    }
                });
    }



}
