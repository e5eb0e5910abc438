/*
 * Receives HMS push tokens and passes them to ThirdPushTokenMgr. It also offers a static helper
 * that sets the launcher badge count through the launcher's content provider.
 */
package com.obtarel.qhimserver.thirdpush;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.qhimserver.utils.BrandUtil;

/**
 * 华为推送：新的 token 上报给 IM；updateBadge 把未读数显示在华为桌面图标的角标上。
 */
public class HUAWEIHmsMessageService extends HmsMessageService {

    private static final String TAG = HUAWEIHmsMessageService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        LogUtil.i(TAG, "huawei onNewToken : " + token);
        // The token must be stored before setPushTokenToTIM runs, because that method reads the
        // stored value and does nothing when it is empty.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    /**
     * 只在华为手机上设置；桌面不支持时只记日志。
     */
    public static void updateBadge(Context context, int number) {
        if (!BrandUtil.isBrandHuawei()) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            // The badge targets the welcome activity by its full class name, so renaming or moving
            // that class means changing this string too.
            extra.putString("class", "com.obtarel.qhimserver.welcome.activity.WelcomeActivity");
            extra.putInt("badgenumber", number);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            // Any exception from building or making the call is caught here, so a failed badge
            // update never reaches the caller.
            LogUtil.e(TAG, "huawei badge error: " + e.getMessage());
        }
    }
}
