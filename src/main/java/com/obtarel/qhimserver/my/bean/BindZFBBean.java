package com.obtarel.qhimserver.my.bean;

/**
 * /api/info/update_pay_account 的返回。
 */
public class BindZFBBean {
}
