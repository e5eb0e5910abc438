package com.obtarel.qhimserver.home.bean;

/**
 * 会话列表的一行（MainScialListAdapter 的数据类型，目前没有字段）。
 */
public class ScialPersonBean {
}
