/*
 * Static brand checks that compare Build.BRAND and Build.MANUFACTURER without regard to case, plus
 * a check for Play services availability.
 */
package com.obtarel.qhimserver.utils;

import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.obtarel.base_library.BaseAppContext;
import com.obtarel.base_library.util.LogUtil;

/**
 * 判断手机厂商，用来选离线推送通道。
 */
public class BrandUtil {

    public static boolean isBrandXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandHuawei() {
        // The Huawei test also accepts the honor brand, and the Oppo test below also accepts
        // realme; both extra names are matched against BRAND only.
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandOppo() {
        return "oppo".equalsIgnoreCase(Build.BRAND) || "oppo".equalsIgnoreCase(Build.MANUFACTURER)
                || "realme".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * 是否能用谷歌服务（FCM 推送）。
     */
    public static boolean isGoogleServiceSupport() {
        // Needs BaseAppContext.instance to be set. Any result other than SUCCESS, such as missing
        // or outdated services, returns false.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BaseAppContext.instance);
        LogUtil.i("BrandUtil", "google play services: " + result);
        return result == ConnectionResult.SUCCESS;
    }
}
