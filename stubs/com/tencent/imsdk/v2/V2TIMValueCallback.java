package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMValueCallback: result of an operation that returns a value.
 */
public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
