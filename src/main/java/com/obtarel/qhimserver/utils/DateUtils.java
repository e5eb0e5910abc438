/*
 * Formats dates as strings in device local time. Each call builds a new SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.obtarel.qhimserver.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期和时间的显示。
 */
public class DateUtils {

    /**
     * 当前时间，yyyy-MM-dd HH:mm。
     */
    public static String getDateByString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * 当前日期，yyyy-MM-dd。
     */
    public static String getCurrentD() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 毫秒时间戳（文字）转成 yyyy-MM-dd HH:mm；不是数字时原样返回。
     */
    public static String transferLongToDate(String millis) {
        try {
            // Long.parseLong throws NumberFormatException for null as well as for non-digits, so
            // null comes back as null and abc comes back as abc.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * 最后在线时间（秒，资料里的生日字段；0 表示在线）转成文字。
     */
    public static String getOnLineTime(long seconds) {
        if (seconds <= 0) {
            return "在线";
        }
        // passed is in seconds and each bucket uses integer division: 59 gives 刚刚在线, 3599 gives
        // 59分钟前在线, 7200 gives 2小时前在线 and 90000 gives 1天前在线. A value in the future makes passed
        // negative, which also lands in 刚刚在线.
        long passed = System.currentTimeMillis() / 1000 - seconds;
        if (passed < 60) {
            return "刚刚在线";
        } else if (passed < 60 * 60) {
            return passed / 60 + "分钟前在线";
        } else if (passed < 24 * 60 * 60) {
            return passed / 3600 + "小时前在线";
        }
        return passed / (24 * 3600) + "天前在线";
    }

    /**
     * now 是否在 start 到 end 之间（只比较时刻；end 早于 start 时表示跨过半夜，如 22:00 到 08:00）。
     */
    public static boolean isEffectiveDate(Date now, Date start, Date end) {
        long n = now.getTime();
        long s = start.getTime();
        long e = end.getTime();
        // Both bounds are inclusive. With s=100 and e=50 the window wraps, so n=120 and n=30 are
        // inside while n=70 is outside.
        if (s <= e) {
            return n >= s && n <= e;
        }
        return n >= s || n <= e;
    }
}
