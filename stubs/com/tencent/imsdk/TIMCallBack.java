package com.tencent.imsdk;

/**
 * Stand-in for the IM SDK's old-API TIMCallBack: result of an operation that returns no value.
 */
public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
