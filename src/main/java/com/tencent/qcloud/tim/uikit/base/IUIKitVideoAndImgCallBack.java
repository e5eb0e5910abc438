/*
 * Three callbacks: an image result, a video result, or an error that carries a module, a code and
 * a message. The results are passed as untyped objects.
 */
package com.tencent.qcloud.tim.uikit.base;

/**
 * 拍照 / 录像结果回调
 */
public interface IUIKitVideoAndImgCallBack {

    void onImageSuccess(Object data);

    void onVideoSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
