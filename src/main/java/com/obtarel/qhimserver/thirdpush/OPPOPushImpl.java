/*
 * Handles callbacks from the heytap push SDK. On registration it stores the registration ID as the
 * push token through ThirdPushTokenMgr and then reports it; the other callbacks only log their
 * response codes. createNotificationChannel separately registers a default-importance channel with
 * the id tuikit.
 */
package com.obtarel.qhimserver.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.obtarel.base_library.util.LogUtil;
import com.heytap.msp.push.callback.ICallBackResultService;

public class OPPOPushImpl implements ICallBackResultService {

    private static final String TAG = OPPOPushImpl.class.getSimpleName();

    @Override
    public void onRegister(int i, String registerID)  {
        LogUtil.i(TAG, "onRegister responseCode: " + i +  " registerID: " + registerID);

        ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }


    @Override
    public void onUnRegister(int i) {
        LogUtil.i(TAG, "onUnRegister responseCode: " + i);
    }

    @Override
    public void onSetPushTime(int i, String s) {
        LogUtil.i(TAG, "onSetPushTime responseCode: " + i + " s: " + s);
    }


    @Override
    public void onGetPushStatus(int responseCode, int status) {
        LogUtil.i(TAG, "onGetPushStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        LogUtil.i(TAG, "onGetNotificationStatus responseCode: " + responseCode + " status: " + status);
    }

    /**
     * Notification channels exist only from API 26 on, so older devices skip this block. Creating
     * a channel whose id already exists updates its name and description instead of adding a
     * second channel.
     */
    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "oppotest";
            String description = "this is opptest";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel =
                    new NotificationChannel("tuikit", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
