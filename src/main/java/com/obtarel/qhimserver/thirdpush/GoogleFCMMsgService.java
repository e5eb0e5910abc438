/*
 * Receives each refreshed Firebase Cloud Messaging token and passes it to ThirdPushTokenMgr: first
 * setThirdPushToken stores it, then setPushTokenToTIM reports it, so the stored token is the one
 * that gets sent.
 */
package com.obtarel.qhimserver.thirdpush;

import com.obtarel.base_library.util.LogUtil;
import com.google.firebase.messaging.FirebaseMessagingService;

public class GoogleFCMMsgService extends FirebaseMessagingService {

    private final String TAG = GoogleFCMMsgService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtil.i(TAG, "google fcm onNewToken : " + token);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
