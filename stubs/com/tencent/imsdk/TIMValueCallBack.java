package com.tencent.imsdk;

/**
 * Stand-in for the IM SDK's old-API TIMValueCallBack: result of an operation that returns a value.
 */
public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
