package com.othershe.dutil;

import android.content.Context;

/**
 * Stand-in for the DUtil download helper: DUtil.init(context).url(..).path(..).name(..).build()
 * .start(callback) downloads url to path/name (see DownloadTask).
 */
public class DUtil {

    public static DownloadBuilder init(Context context) {
        return new DownloadBuilder();
    }
}
