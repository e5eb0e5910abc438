/*
 * Small helpers: a device id that persists for each install, a date offset from today, and parsing
 * of date text to the minute.
 */
package com.obtarel.qhimserver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtarel.base_library.BaseAppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

/**
 * 常用小工具。
 */
public class Tools {

    /**
     * 本机的唯一标识（登录、注册时作为设备号）：第一次生成后保存，以后一直相同。
     */
    public static String getUUID() {
        SharedPreferences sp = BaseAppContext.instance.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            // The id is 32 hex characters once the hyphens are removed. apply() writes it in the
            // background, and the id lasts until the app's data is cleared.
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * 今天之后第 days 天的日期，yyyy-MM-dd。
     */
    public static String getAfterThatDay(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries over into later months and years, so adding 1 to Jan 31 gives Feb 1.
        // Negative days go into the past.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * "yyyy-MM-dd HH:mm" 转成 Calendar；格式不对时是当前时间。
     */
    public static Calendar stringToCalHH(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            // On a ParseException the calendar keeps the current time from getInstance().
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }
}
