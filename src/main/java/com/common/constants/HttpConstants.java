/*
 * Holds the HTTP base address, the connect and read timeout values, and the success code.
 */
package com.common.constants;

public class HttpConstants {

    public static final String BASE_URL = "http://203.0.113.10/";

    public static final int TIME_OUT_CONNECT = 8;
    public static final int TIME_OUT_READ = 8;
    public static final int CODE_SUCCESS = 10000;
}
