/*
 * Throttles repeated clicks per integer key by keeping the last click time of each key in a static
 * map.
 */
package com.obtarel.qhimserver.utils;

import java.util.HashMap;

/**
 * 防止快速点击
 */

public class ClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    private static HashMap<Integer, Long> sLastClickTimeMap = new HashMap<>();
    public static boolean isFastClick(int key) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // The stored time is updated even when a click counts as fast, so with clicks at 0, 1500
        // and 3000 ms the last two both return true.
        if ((curClickTime - getLastClickTime(key)) < MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        sLastClickTimeMap.put(key, curClickTime);
        return flag;
    }
    public static void clear() {
        sLastClickTimeMap.clear();
    }
    private static Long getLastClickTime(int key) {
        Long result;
        result = sLastClickTimeMap.get(key);
        if (null == result) {
            // A key never seen before gives 0, so its first click is never counted as fast.
            result = Long.valueOf(0);
        }
        return result;
    }
}
