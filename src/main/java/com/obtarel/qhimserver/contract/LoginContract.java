/*
 * Declares the MVP contract for login. The Model returns RxJava Observables of user-info responses
 * for password login and code login, and the View receives those results. The Presenter takes
 * plain strings.
 */
package com.obtarel.qhimserver.contract;

import com.common.base.BaseView;
import com.common.bean.BaseObjectBean;
import com.common.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface LoginContract {
    interface Model {
        Observable<BaseObjectBean<UserInfoBean>> login(@Body RequestBody requestBody);

        Observable<BaseObjectBean<UserInfoBean>> loginByCode(@Body RequestBody requestBody);

        /**
         * Uses a raw BaseObjectBean with no typed payload, matching onLoginCodeSuccess.
         */
        Observable<BaseObjectBean> getLoginCode(@Body RequestBody requestBody);
    }

    interface View extends BaseView{
        void onLoginSuccess(BaseObjectBean<UserInfoBean> result);

        void onLoginCodeSuccess(BaseObjectBean result);
    }

    interface Presenter {
        void login(String account,String password,String code);

        void loginByCode(String phone,String password,String code);

        void getLoginCode(String phone);
    }
}
