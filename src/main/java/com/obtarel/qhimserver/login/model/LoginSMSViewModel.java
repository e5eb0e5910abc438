/*
 * Turns login input into API requests, offering password login and SMS-code login, each returning
 * the LiveData of a new call. The password path reads phone and password; the SMS path and its
 * code request both read phone2, so a code is checked against the number it was sent to. All
 * fields start as empty strings, so values read before input are "" and never null. Each request
 * also carries the device name and the identifier field.
 */
package com.obtarel.qhimserver.login.model;

import android.os.Build;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.network.RetrofitUtilHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginSMSViewModel extends BaseViewModel {

    //账号密码登录
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> phone2 = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> identifier = new ObservableField<>();

    /**
     * No method in this class posts to this value.
     */
    public MutableLiveData<Boolean> isGetCodeSuccess = new MutableLiveData<>();

    public LoginSMSViewModel() {
        phone.set("");
        phone2.set("");
        password.set("");
        code.set("");
        identifier.set("");
    }

    /**
     * 获取用户登录信息
     */
    public LiveData<ApiResponse<UserInfoBean>> getLoginUserData() {
        return RetrofitUtilHelper.getApi().getLoginUserData();
    }

    public LiveData<ApiResponse<UserInfoBean>> submitLoginAccount() {
        String deviceName = "";
        // If Build.DEVICE throws, the exception is ignored and device_name stays empty.
        try {
            deviceName = Build.DEVICE;
        } catch (Exception e) {

        }
        String identiferis = identifier.get();
        String mobile = phone.get();
        String password1 = password.get();
        Map<String, String> json = new HashMap<>();
        json.put("mobile", mobile);
        json.put("password", password1);
        json.put("identifier", identiferis);
        json.put("device_name", deviceName);
        return RetrofitUtilHelper.getApi().loginAccount(json);
    }

    //短信登录
    public LiveData<ApiResponse<UserInfoBean>> submitLoginCode() {

        String identiferis = identifier.get();
        // phone2, not phone, is the SMS-login number and must match the one used in getLoginCode.
        String mobile = phone2.get();
        String code1 = code.get();
        String deviceName = "";
        try {
            deviceName = Build.DEVICE;
        } catch (Exception e) {

        }
        Map<String, String> json = new HashMap<>();
        json.put("mobile", mobile);
        json.put("code", code1);
        json.put("device_name", deviceName);
        json.put("identifier", identiferis);
        return RetrofitUtilHelper.getApi().loginCode(json);
    }

    /**
     * Asks the server to text a login code to phone2; the user then types it into code.
     */
    public LiveData<ApiResponse<Object>> getLoginCode() {
        String mobile = phone2.get();

        return RetrofitUtilHelper.getApi().getloginCode(mobile);
    }

}
