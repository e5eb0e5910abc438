/*
 * Backs the registration screen: data-bound fields collect phone, SMS code and two password
 * entries, and each request method reads them at call time and returns the API call's LiveData.
 * Fields are seeded with empty strings, so reads before input give "" rather than null. The code
 * typed into code is the one requested by getRegisterCode for the same phone.
 */
package com.obtarel.qhimserver.login.model;

import android.os.Build;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.login.bean.RegisterUserBean;
import com.obtarel.qhimserver.network.RetrofitUtilHelper;
import com.obtarel.qhimserver.utils.Tools;

import java.util.HashMap;
import java.util.Map;

public class RegisterViewModel extends BaseViewModel {

    //注册界面的数据
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> password2 = new ObservableField<>();
    public MutableLiveData<Boolean> isUpdate = new MutableLiveData<>();

    public RegisterViewModel() {
        phone.set("");
        code.set("");
        password.set("");
        password2.set("");
    }

    //提交注册
    public LiveData<ApiResponse<RegisterUserBean>> registerAccount() {
        String mobile = phone.get();
        String code2 = code.get();
        String password1 = password.get();
        String password22 = password2.get();
        // A new identifier comes from Tools.getUUID on every registration attempt; nothing here
        // stores it.
        String identiferis = Tools.getUUID();
        String deviceName = "";
        // Build.DEVICE failures are swallowed and leave device_name as "".
        try {
            deviceName = Build.DEVICE;
        } catch (Exception e) {

        }

        Map<String, String> json = new HashMap<>();
        json.put("mobile", mobile);
        json.put("code", code2);
        json.put("password", password1);
        json.put("repassword", password22);
        json.put("identifier", identiferis);
        json.put("device_name", deviceName);

        return RetrofitUtilHelper.getApi().getRegiestUserData(json);
    }

    //获取手机短信验证码
    public LiveData<ApiResponse<RegisterUserBean>> getRegisterCode() {
        String mobile = phone.get();
        return RetrofitUtilHelper.getApi().getShortCode(mobile);
    }

    /**
     * Toasts text and returns true when name is null or empty, so the caller can stop before
     * sending a request; returns false otherwise.
     */
    public boolean isNull(String name, String text) {
        if (name == null || name.isEmpty()) {
            ToastUtil.show(text);
            return true;
        }
        return false;
    }
}
