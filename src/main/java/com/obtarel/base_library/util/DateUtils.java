/*
 * Static date helpers that create a new SimpleDateFormat on each call, using the device's default
 * time zone and locale.
 */
package com.obtarel.base_library.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentD() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 日期减法：endTime - startTime，毫秒；两个时间都是 yyyy-MM-dd HH:mm:ss，解析失败返回 0
     */
    public static long dateSubtraction(String startTime, String endTime) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = sdf.parse(startTime);
            Date d2 = sdf.parse(endTime);
            // The result is negative when endTime is earlier. For example, 10:00:00 to 10:00:05 on
            // the same day gives 5000.
            return d2.getTime() - d1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
