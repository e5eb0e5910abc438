/*
 * Drives the login screen's network calls: password login, code login and requesting a login code.
 * Each method returns early when no view is attached. Otherwise it packs its arguments into a
 * HashMap, turns that into a request body with NetUtils.getBody and hands it to a LoginModel
 * created in the constructor. The returned stream is observed on the Android main thread through
 * an ApiCallBack, which shows loading at subscription and, if the view is still attached, passes
 * the result or error message to the view before hiding loading.
 */
package com.obtarel.qhimserver.presenter;

import android.os.Build;

import com.common.base.BasePresenter;
import com.common.bean.BaseObjectBean;
import com.common.bean.UserInfoBean;
import com.common.net.ApiCallBack;
import com.common.util.NetUtils;
import com.obtarel.qhimserver.contract.LoginContract;
import com.obtarel.qhimserver.model.LoginModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginContract.Model model;

    public LoginPresenter(){
        model=new LoginModel();
    }

    @Override
    public void login(String mobile, String password,String identifier) {
        // Returns early so that no request is sent and no loading indicator is shown when no view
        // is attached.
        if(!isViewAttached())return;
        String androidOsName="";
        // Reading Build.DEVICE is wrapped so that any exception leaves the device name at its
        // empty initial value instead of aborting the login.
        try {
            androidOsName= Build.DEVICE;
        }catch (Exception e){
            androidOsName="";
        }
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("mobile",mobile);
        hashMap.put("password",password);
        hashMap.put("identifier",identifier);
        hashMap.put("device_name",androidOsName);
        // observeOn moves only the downstream callbacks to the main thread, so the view methods
        // below run on the UI thread; where the request itself runs is up to the model.
        model.login(NetUtils.getBody(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs as the subscription is made, right after the attachment check at
                        // the top of the method, so it calls the view without checking again.
                        mView.showLoading();
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<UserInfoBean> data) {
                        // The response can arrive after the view has detached, so the check is
                        // repeated before mView is touched.
                        if(!isViewAttached())return;
                        // The result is delivered before hideLoading, so the view handles the user
                        // data while the indicator is still showing.
                        mView.onLoginSuccess(data);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        if(!isViewAttached())return;
                        mView.onError(msg);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void loginByCode(String mobile, String code, String identifier) {
        // Same flow as login, except that the verification code takes the place of the password in
        // the body.
        if(!isViewAttached())return;
        String androidOsName="";
        try {
            androidOsName=Build.DEVICE;
        }catch (Exception e){
            androidOsName="";
        }
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("mobile",mobile);
        hashMap.put("code",code);
        hashMap.put("identifier",identifier);
        hashMap.put("device_name",androidOsName);
        model.loginByCode(NetUtils.getBody(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<UserInfoBean> data) {
                        if(!isViewAttached())return;
                        mView.onLoginSuccess(data);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        if(!isViewAttached())return;
                        mView.onError(msg);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getLoginCode(String mobile ) {
        // Only the mobile number is sent, and the callback is typed with the raw BaseObjectBean,
        // so the whole response goes to onLoginCodeSuccess.
        if(!isViewAttached())return;
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("mobile",mobile);

        model.getLoginCode(NetUtils.getBody(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean data) {
                        if(!isViewAttached())return;
                        mView.onLoginCodeSuccess(data);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        if(!isViewAttached())return;
                        mView.onError(msg);
                        mView.hideLoading();
                    }
                });
    }
}
