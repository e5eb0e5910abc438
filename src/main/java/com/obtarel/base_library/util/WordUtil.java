/*
 * Turns a string resource id into its text through BaseAppContext.instance's resources, so callers
 * need no Context of their own.
 */
package com.obtarel.base_library.util;

import com.obtarel.base_library.BaseAppContext;

/**
 * 取字符串资源
 */
public class WordUtil {

    public static String getString(int resId) {
        return BaseAppContext.instance.getResources().getString(resId);
    }
}
