package com.ahao.videocacheserver.util;

/**
 * Stand-in for the video cache server's settings.
 */
public class Constant {

    /** When true, VideoCacheServer logs each request. */
    public static boolean enableLog;
}
