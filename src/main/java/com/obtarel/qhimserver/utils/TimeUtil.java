/*
 * Formats epoch milliseconds as date or date-and-minute text in the device's default time zone.
 */
package com.obtarel.qhimserver.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 毫秒时间戳转文字。
 */
public class TimeUtil {

    public static String yyyyMMdd(long millis) {
        // A new formatter is made on each call, so no instance is shared across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    public static String yyyyMMddHHmm(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
