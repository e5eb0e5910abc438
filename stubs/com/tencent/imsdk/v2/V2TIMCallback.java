package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMCallback: result of an operation that returns no value.
 */
public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
