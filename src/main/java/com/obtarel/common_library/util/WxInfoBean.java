package com.obtarel.common_library.util;

/**
 * WeChat account data of a WeChat login.
 */
public class WxInfoBean {
}
