package com.obtarel.qhimserver.my.bean;

/**
 * 附近的人列表占位行。
 */
public class MyLocationPersonBean {
}
