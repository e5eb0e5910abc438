/*
 * Fetches the privacy-policy and registration-agreement texts, each sent with an empty parameter
 * map, and returns the call's LiveData. The type and content fields are never set here, so
 * whatever displays the text must fill them.
 */
package com.obtarel.qhimserver.login.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.network.RetrofitUtilHelper;

import java.util.HashMap;

public class MainUserTextViewModel extends BaseViewModel {

    public MutableLiveData<String> type = new MutableLiveData<>();
    public MutableLiveData<String> content = new MutableLiveData<>();

    //获取隐私
    public LiveData<ApiResponse<Object>> getYinsiXieyiData() {
        HashMap<String, String> json = new HashMap<>();
        return RetrofitUtilHelper.getApi().getYinsiXieyiData(json);
    }

    //注册协议
    public LiveData<ApiResponse<Object>> getRegisterXieyiData() {
        HashMap<String, String> json = new HashMap<>();
        return RetrofitUtilHelper.getApi().getRegisterXieyiData(json);
    }

}
