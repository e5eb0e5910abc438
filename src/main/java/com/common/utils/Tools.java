/*
 * Gathers unrelated static helpers: masking a phone number, emptiness checks, placing a call,
 * copying to the clipboard, checking for a logged-in user, reading and caching the install
 * channel, and subtracting two timestamp strings. Shared state lives outside the class, in
 * BaseApplication's user field and the "channel" entry of the SPUtils default store.
 */
package com.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Tools {

    /**
     * Private, so the class, which has only static members, cannot be instantiated.
     */
    private Tools() {

    }

    /**
     * 手机号脱敏处理
     */
    public static String desensitizationMobile(String mobile) {
        // Keeps the first three and last four digits of any run of seven or more digits and
        // replaces the middle with four asterisks, so "13812345678" becomes "138****5678" and a
        // seven-digit "1234567" becomes "123****4567". Shorter runs are returned unchanged, and a
        // null mobile throws NullPointerException.
        return mobile.replaceAll("(\\d{3})\\d*(\\d{4})", "$1****$2");
    }

    /**
     * null、空串、"null"、"0" 和 "0.00" 均视为空
     */
    public static boolean isEmpty(CharSequence str) {
        // The strings "0" and "0.00" also count as empty, so a zero amount is treated as missing.
        return (str == null || str.length() == 0 || str.equals("null") || str.equals("0") || str.equals("0.00"));
    }

    public static <T> boolean isEmpty(final T[] arr) {
        return (arr == null || arr.length == 0);
    }

    public static <T> boolean isEmpty(final List<T> list) {
        return (list == null || list.size() == 0);
    }

    public static <T, Z> boolean isEmpty(final Map<T, Z> map) {
        return (map == null || map.size() == 0);
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param obj an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code obj} is null
     */
    public static <T> T checkNotNull(final T obj) {
        return Objects.requireNonNull(obj);
    }


    /**
     * 拨打电话
     */
    public static boolean callPhone(Activity mContext, String tel) {
        LogUtils.d("callPhone tel:" + tel);
        // Without CALL_PHONE, the method requests the permission and returns false without
        // calling; the caller has to call again once the user grants it.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.w("Need permission request:"+ Manifest.permission.CALL_PHONE);
            PermissionUtils.permission(Manifest.permission.CALL_PHONE).request();
            return false;
        }
        // ACTION_CALL starts the call directly rather than opening the dialer.
        mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
        return true;
    }

    /**
     * 复制文本到剪切板.
     *
     * @param context 上下文.
     * @param txt     文本.
     */
    public static void copyToClipboard(Context context, CharSequence label, CharSequence txt) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData res = ClipData.newPlainText(label, txt);
        // Replaces whatever clip is currently on the clipboard.
        clipboard.setPrimaryClip(res);
    }

    /**
     * 是否已登录
     */
    public static boolean isLogined() {
        // Shows a short please-log-in toast when there is no user, so callers can use this as a
        // guard before a login-only action.
        if (ObjectUtils.isEmpty(BaseApplication.mUser)) {
            ToastUtils.showShort("请先登录");
            return false;
        }
        return true;
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo appInfo =context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // The manifest meta-data value is read only when the cached entry is empty by
            // isEmpty's rules, then cached; later calls return the cached string.
            String channel = SPUtils.getInstance().getString("channel", "");
            if (isEmpty(channel)) {
                channel = appInfo.metaData.getString("UMENG_CHANNEL");
                SPUtils.getInstance().put("channel", channel);
            }
            return channel;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string if the package lookup fails.
            return "";
        }
    }

    /**
     * 自定义日期减法，判断时间差是正负数，日期间隔
     * @return endTime - startTime 毫秒
     */
    public static long dateSubtraction(String startTime, String endTime) {
        // A fresh formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared
        // between callers; it parses in the default time zone.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        long diff = 0;
        try {
            d1 = sdf.parse(startTime); // 开始时间
            d2 = sdf.parse(endTime); // 结束时间
            // Times of 10:00:00 and 10:01:30 on the same day give 90000; an end before the start
            // gives a negative value.
            diff = d2.getTime() - d1.getTime();
            return diff;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only on a parse failure, so unparsable input returns 0, the same result as two
        // equal times.
        return 0;
    }

    /**
     * Maps null to an empty string and returns any other value as is.
     */
    public static CharSequence strNotNull(CharSequence s) {
        return s == null ? "" : s;
    }
}
