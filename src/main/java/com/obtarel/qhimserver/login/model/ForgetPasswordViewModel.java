/*
 * Turns the data-bound inputs of the password-reset screen into API requests, and each method
 * returns the LiveData of a new call for the screen to observe. Requests are string maps read from
 * the fields at call time, so the view must fill them first. None of the fields is seeded, so an
 * untouched field reads as null and goes into the map as null. isNull lets the caller validate
 * values before sending.
 */
package com.obtarel.qhimserver.login.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.network.RetrofitUtilHelper;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordViewModel extends BaseViewModel {

    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> password2 = new ObservableField<>();

    /**
     * Sent only with the account-login request and never set in this class.
     */
    public ObservableField<String> identifier = new ObservableField<>();
    public MutableLiveData<Boolean> isUpdate = new MutableLiveData<>();

    //获取手机短信验证码
    public LiveData<ApiResponse<Object>> getRegisterCode() {
        String mobile = phone.get();
        return RetrofitUtilHelper.getApi().getforgetloginPassCode(mobile);
    }

    //重置登录密码
    public LiveData<ApiResponse<UserInfoBean>> forgetLoginPass() {

        String mobile = phone.get();
        String code2 = code.get();
        String password1 = password.get();
        String password22 = password2.get();

        Map<String, String> json = new HashMap<>();
        json.put("mobile", mobile);
        json.put("code", code2);
        json.put("password", password1);
        json.put("repassword", password22);

        return RetrofitUtilHelper.getApi().forgetLoginPass(json);
    }

    /**
     * 获取用户登录信息
     */
    public LiveData<ApiResponse<UserInfoBean>> getLoginUserData() {
        return RetrofitUtilHelper.getApi().getLoginUserData();
    }

    //账号密码登录
    public LiveData<ApiResponse<UserInfoBean>> submitLoginAccount() {
        String identiferis = identifier.get();
        String mobile = phone.get();
        String password1 = password.get();
        Map<String, String> json = new HashMap<>();
        json.put("mobile", mobile);
        json.put("password", password1);
        json.put("identifier", identiferis);
        return RetrofitUtilHelper.getApi().loginAccount(json);
    }

    /**
     * Returns true and toasts text when name is null or empty, e.g. isNull("", "enter phone")
     * shows the toast and returns true; any non-empty string returns false silently.
     */
    public boolean isNull(String name, String text) {
        if (name == null || name.isEmpty()) {
            ToastUtil.show(text);
            return true;
        }
        return false;
    }
}
