/*
 * Holds the application Context in a static field: setContext stores the application context of
 * whatever it is given, and getContext returns null until setContext has run.
 */
package com.common.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

public class AppContext {
    static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static void setContext(Context contxt) {
        appContext = contxt.getApplicationContext();
        LogUtils.d("AppContext setContext:"+appContext);
    }
}
