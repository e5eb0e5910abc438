/*
 * Works like the list callback, but for object-style replies. onNext routes each reply by its
 * server code, and onError turns transport failures into messages the user can read. Unlike the
 * list version, it also clears the stored token on a token failure. It sends the user to the SMS
 * login route when the server asks for it. Subclasses implement onSuccess and onErrorMsg, and may
 * override the two-argument onErrorMsg and onErrorCode hooks.
 */
package com.common.net;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseApplication;
import com.common.bean.BaseObjectBean;
import com.common.constants.AppConfig;
import com.common.utils.AppContext;

import io.reactivex.rxjava3.core.Observer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * <p>描述：观察者 </p>
 */
public abstract class ApiCallBack<T extends BaseObjectBean> implements Observer<T> {

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T bean);

    protected abstract void onErrorMsg(String errorMsg);

    @Override
    public void onNext(T bean) {
        handleStatusCode(bean);
    }

    // 按 http 状态码或超时回调错误信息
    @Override
    public void onError(Throwable e) {

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int statusCode = httpException.code();
            if (statusCode >= 400 && statusCode < 500) {
                //拿http状态码
                LogUtils.e("请求错误");
                onErrorMsg("请求错误");
            } else if (statusCode >= 500) {
                LogUtils.e("服务器错误");
                onErrorMsg("服务器错误");

            } else {
                LogUtils.e("ApiCallBack unknown httpException:" + httpException);
            }
            e.printStackTrace();
        } else if (e instanceof SocketTimeoutException) {
            onErrorMsg("服务器访问超时,请稍后重试");
        } else {
            e.printStackTrace();
            LogUtils.e("  ApiCallBack unknown :" + e);
            onErrorMsg("网络连接失败,请稍后重试");
        }

    }

    private void handleStatusCode(T bean) {
        final String statusCode = bean.code; //服务器 返回的code

        StatusCodeEnum codeEnum = StatusCodeEnum.getByCode(statusCode);

        switch (codeEnum) {
            case RESULT_OK:  // 结果正确
                onSuccess(bean);
                break;


            case RESULT_TOKENINVALID: // token失效，或则未登陆
                LogUtils.d("======账号被顶替下线======>");

                ToastUtils.showShort(bean.msg);

                // Both the token that HeaderInterceptor reads and the copy held by AppConfig are
                // cleared. Later requests therefore go out without token headers.
                BaseApplication.token = "";
                AppConfig.getInstance().setToken("");


                Router.build("login").go(BaseApplication.context);


                break;
            case RESULT_LOGINBYSMS:
                LogUtils.d("======需手机验证======>");

                ToastUtils.showShort(bean.msg);
                //登录短信验证身份
                Router.build("LoginBySMS").go(BaseApplication.context);

                break;
            default:
                //RESULT_FAILED结果失败

                LogUtils.e("请求失败错误");
                // The failure callbacks run in a fixed order. First the two-argument hook, which
                // is empty by default, gets the message with the code. Then the one-argument
                // onErrorMsg runs, then onErrorCode.
                onErrorMsg(bean.msg, statusCode);
                onErrorMsg(bean.msg);
                onErrorCode(statusCode);
                break;
        }
    }

    protected void onErrorMsg(String errorMsg, String statusCode) {

    }

    protected void onErrorCode(String code) {
        LogUtils.i("getOrderDetail onErrorCode:" + code);
        // Only the code "401" triggers the logout, and only when a user object is set.
        if (ErrorCode.LOGIN_EXPIRED.equals(code)) {
            if (null != BaseApplication.mUser) {

                ToastUtils.showShort("登录过期,请重新登录!");
                BaseApplication.simplyLoginOut();



                Router.build("login").go(AppContext.getContext());

            }


        }
    }
}
