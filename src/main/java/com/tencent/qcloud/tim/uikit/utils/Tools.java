/*
 * Parses "yyyy-MM-dd HH:mm" text into a Calendar in the default time zone, falling back to the
 * current time.
 */
package com.tencent.qcloud.tim.uikit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间工具
 */
public class Tools {

    /**
     * "yyyy-MM-dd HH:mm" 转成 Calendar；格式不对时是当前时间
     */
    public static Calendar stringToCalHH(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A ParseException is logged and leaves the calendar at the moment getInstance was
            // called.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            TUIKitLog.w("Tools", "stringToCalHH " + time, e);
        }
        return calendar;
    }
}
