/*
 * Turns each list-style server reply into either an onSuccess call or an error message for
 * subclasses. onNext hands the parsed bean to handleStatusCode, which maps its code through
 * StatusCodeEnum; transport failures arrive through onError instead. Subclasses supply only
 * onSuccess and onErrorMsg, and may override onErrorCode.
 */
package com.common.net;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseApplication;
import com.common.bean.BaseArrayBean;
import com.common.utils.AppContext;

import io.reactivex.rxjava3.core.Observer;

import retrofit2.HttpException;

/**
 * <p>描述：观察者 用于列表的相应回调 因换返回对象基本一致 </p>
 */
public abstract class ApiArrayCallBack<T extends BaseArrayBean> implements Observer<T> {

    /**
     * Left empty, because all result handling happens in onNext and onError.
     */
    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T bean);

    protected abstract void onErrorMsg(String errorMsg);

    @Override
    public void onNext(T bean) {
        handleStatusCode(bean);
    }

    // 按 http 状态码回调错误信息
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // HTTP errors with status 400 or above reach onErrorMsg by status. Non-HTTP failures
        // reach onErrorMsg with a network error message.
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
            }
        } else {
            LogUtils.e("网络错误");
            onErrorMsg("网络错误");
        }


    }

    private void handleStatusCode(T bean) {
        final String statusCode = bean.code; //服务器 返回的code

        StatusCodeEnum codeEnum = StatusCodeEnum.getByCode(statusCode);

        switch (codeEnum) {
            case RESULT_OK:  // 结果正确
                onSuccess(bean);
                break;


            // A token failure only shows a toast here. Neither onErrorMsg nor onErrorCode runs, so
            // the subclass gets no callback for this case.
            case RESULT_TOKENINVALID: // token失效，或则未登陆


                ToastUtils.showShort("Token失效");
                break;

            default:
                //RESULT_FAILED结果失败

                LogUtils.e("请求失败错误");
                // The server's own msg goes to the subclass first. The raw code then lets
                // onErrorCode react to an expired session.
                onErrorMsg(bean.msg);
                onErrorCode(statusCode);
                break;
        }
    }

    protected void onErrorCode(String code) {
        LogUtils.i("getOrderDetail onErrorCode:" + code);
        if (ErrorCode.LOGIN_EXPIRED.equals(code)) {
            // The logout and the jump to the "login" route happen only while a user object is
            // held. Without one, a "401" code does nothing here.
            if (null != BaseApplication.mUser) {

                ToastUtils.showShort("登录过期,请重新登录!");
                BaseApplication.simplyLoginOut();



                Router.build("login").go(AppContext.getContext());

            }


        }
    }
}
