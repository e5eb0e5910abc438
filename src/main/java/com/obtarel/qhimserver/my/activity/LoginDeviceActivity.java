/*
 * Shows the signed-in user's login devices in a vertical list and lets the user remove one. main
 * connects the adapter to the shared dataList, shows the loading indicator and asks the view model
 * for the list. The list observer hides the indicator and refills dataList. A delete from the
 * adapter sends the session id to the view model and then reloads the list, so the loading
 * indicator shown on delete is hidden by the reload's observer.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.common_library.bean.DeviceBean;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityLoginDeviceBinding;
import com.obtarel.qhimserver.my.adapter.LoginDeviceListAdapter;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

import java.util.ArrayList;
import java.util.List;

public class LoginDeviceActivity extends BaseTitleActivity<MainMyViewModel, ActivityLoginDeviceBinding> {

    private LoginDeviceListAdapter loginDeviceListAdapter;
    /**
     * Backing list handed to the adapter; getDeviceList empties and refills it on every non-null
     * response.
     */
    private List<DeviceBean> dataList = new ArrayList<>();


    /**
     * Starts this screen with an empty Bundle; no extras are read here.
     */
    public static void forward(Context context) {
        Bundle bundle = new Bundle();
        ForwardUtil.startActivity(context, LoginDeviceActivity.class, bundle);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myclick, new LoginDeviceClickPorxy());
    }

    @Override
    protected void main() {

        loginDeviceListAdapter = new LoginDeviceListAdapter();
        loginDeviceListAdapter.setList(dataList);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvView.setAdapter(loginDeviceListAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mBinding.rvView.addItemDecoration(dividerItemDecoration);

        showLoading();
        getDeviceList();
        // Null session ids are ignored. Otherwise the loading indicator stays up until the reload
        // triggered by modifyDeviceList hides it.
        loginDeviceListAdapter.setDeleteListener(new LoginDeviceListAdapter.DeleteListener() {
            @Override
            public void onDelete(String sessionId) {
                if (sessionId == null) {
                    return;
                }
                showLoading();
                modifyDeviceList(sessionId);


            }


        });
    }


    /**
     * 获取设备列表数据
     */
    private void getDeviceList() {
        // A null response leaves both dataList and the adapter untouched, and null data yields an
        // empty list rather than keeping the old rows.
        mViewModel.getLoginDeviceList().observe(this, response -> {
            dissLoading();
            if (response != null) {
                List<DeviceBean> data = response.data;
                dataList.clear();
                if (data != null) {
                    dataList.addAll(data);
                }
                if (loginDeviceListAdapter.getList() != null) {
                    loginDeviceListAdapter.getList().clear();
                }
                loginDeviceListAdapter.setList(dataList);
            }
        });
    }

    private void modifyDeviceList(String sessionId) {
        // Either result code reloads the list, and that reload's observer hides the loading
        // indicator; only a null response hides it here, with no reload.
        mViewModel.modifyLoginDeviceList(sessionId).observe(this, response -> {
            if (response != null) {
                if (response.code == 1) {
                    getDeviceList();
                } else {
                    getDeviceList();
                }
            } else {
                dissLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_login_device;
    }

    @Override
    protected String setTitleText() {

        return "登录设备";
    }

    public class LoginDeviceClickPorxy {
        public void test() {
        }
    }
}
