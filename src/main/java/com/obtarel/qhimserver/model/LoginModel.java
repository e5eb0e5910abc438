/*
 * Supplies the login data layer for LoginContract. Password login, login by code, and requesting
 * that code each pass the caller's prepared request body to the shared Retrofit API. Each returns
 * that observable unchanged, so threading and subscription are left to the caller.
 */
package com.obtarel.qhimserver.model;

import com.common.bean.BaseObjectBean;
import com.common.bean.UserInfoBean;
import com.common.net.RetrofitClient;
import com.obtarel.qhimserver.contract.LoginContract;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<BaseObjectBean<UserInfoBean>> login(RequestBody body) {
        return RetrofitClient.getInstance().getApi().login(body);
    }

    @Override
    public Observable<BaseObjectBean<UserInfoBean>> loginByCode(RequestBody body) {
        return RetrofitClient.getInstance().getApi().loginByCode(body);
    }

    @Override
    public Observable<BaseObjectBean> getLoginCode(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getLoginCode(body);
    }
}
