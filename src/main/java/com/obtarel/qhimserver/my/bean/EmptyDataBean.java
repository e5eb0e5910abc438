package com.obtarel.qhimserver.my.bean;

/**
 * 空数据类
 */
public class EmptyDataBean {


}
