package com.obtarel.qhimserver.my.bean;

/**
 * /api/order/withdraw 的返回。
 */
public class WithdrawBean {
}
