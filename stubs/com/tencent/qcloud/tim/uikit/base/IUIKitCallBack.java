package com.tencent.qcloud.tim.uikit.base;

/**
 * Stand-in for the chat kit's IUIKitCallBack: the kit's answer to an asynchronous call.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
