/*
 * Keeps the latest vendor push token in one shared instance and sends it, with a certificate id
 * chosen by device brand, to the IM SDK's offline push manager. Token sources call
 * setThirdPushToken and then setPushTokenToTIM, and the result of the upload is only logged.
 */
package com.obtarel.qhimserver.thirdpush;

import android.text.TextUtils;

import com.obtarel.base_library.util.LogUtil;
import com.obtarel.qhimserver.utils.BrandUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * 保存厂商推送通道的 token，并上报给 IM，IM 才能给这台手机发离线推送。
 * 各厂商的证书 ID 在 IM 控制台上传推送证书后得到，填在下面。
 */
public class ThirdPushTokenMgr {

    private static final String TAG = ThirdPushTokenMgr.class.getSimpleName();

    /**
     * 推送证书 ID（IM 控制台）
     */
    public static final long HW_PUSH_BUZID = 0;
    public static final long XM_PUSH_BUZID = 0;
    public static final long VIVO_PUSH_BUZID = 0;
    public static final long OPPO_PUSH_BUZID = 0;
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

    /**
     * Created when the class loads, so getInstance never returns null, and the HMS service and the
     * vivo receiver share the same token.
     */
    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();

    /**
     * Each setThirdPushToken call replaces this, so only the latest value is kept.
     */
    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    /**
     * 还没有 token 时什么都不做。
     */
    public void setPushTokenToTIM() {
        // TextUtils.isEmpty covers both null and the empty string, so nothing is sent before a
        // token exists.
        if (TextUtils.isEmpty(mThirdPushToken)) {
            LogUtil.i(TAG, "setPushTokenToTIM: no push token yet");
            return;
        }
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(getBusinessId(), mThirdPushToken);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // A failed upload happens again only when setPushTokenToTIM is called again.
                LogUtil.e(TAG, "setOfflinePushConfig failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "setOfflinePushConfig success");
            }
        });
    }

    private long getBusinessId() {
        // The checks run in this order, so a device matching more than one brand test gets the
        // first match, and a device matching none gets the FCM id.
        if (BrandUtil.isBrandHuawei()) {
            return HW_PUSH_BUZID;
        } else if (BrandUtil.isBrandXiaoMi()) {
            return XM_PUSH_BUZID;
        } else if (BrandUtil.isBrandVivo()) {
            return VIVO_PUSH_BUZID;
        } else if (BrandUtil.isBrandOppo()) {
            return OPPO_PUSH_BUZID;
        }
        return GOOGLE_FCM_PUSH_BUZID;
    }
}
