package com.obtarel.base_library.util;

/**
 * 防止快速重复点击
 */
public class BugUtil {

    private static long lastClickTime;

    /**
     * True when called again within ms of the previous accepted call; a rejected call does not
     * move the window.
     */
    public static boolean isFastDoubleClick(int ms) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < ms) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
