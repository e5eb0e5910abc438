/*
 * Captures vivo push callbacks. A notification click stores its ext parameter in a static field,
 * getParams hands that value out once and then clears it, and a new registration id is forwarded
 * to ThirdPushTokenMgr.
 */
package com.obtarel.qhimserver.thirdpush;

import android.content.Context;

import com.obtarel.base_library.util.LogUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo 推送：点击通知时 vivo 不把数据放进 Intent，而是交给这里；保存下来，
 * 打开应用后 OfflineMessageDispatcher 用 getParams() 取走（取一次后清空）。
 */
public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    private static final String TAG = VIVOPushMessageReceiverImpl.class.getSimpleName();

    /**
     * Starts as an empty string and is only ever set to non-null values, so getParams never
     * returns null.
     */
    private static String sExt = "";

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        LogUtil.i(TAG, "onNotificationMessageClicked: " + msg);
        // A click without ext leaves any earlier value that hasn't been read yet in place.
        if (msg.getParams() != null && msg.getParams().get("ext") != null) {
            sExt = msg.getParams().get("ext");
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        LogUtil.i(TAG, "onReceiveRegId: " + regId);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    public static String getParams() {
        String ext = sExt;
        // Clearing after the read means a second call returns an empty string, so each click is
        // handled only once.
        sExt = "";
        return ext;
    }
}
