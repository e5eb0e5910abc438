package com.obtarel.common_library.bean;

/**
 * App configuration from /api/other/system: IM app id, payment app id and the money and group
 * limits.
 */
public class AppConfigInfoBean {
    private String tx_im_sdk_appid;
    private String wx_appid;
    private String reds_money_top;
    private String accounts_money_top;
    private String group_num_top;
    private String add_group_num_top;

    public String getTx_im_sdk_appid() {
        return tx_im_sdk_appid;
    }

    public String getWx_appid() {
        return wx_appid;
    }

    public String getReds_money_top() {
        return reds_money_top;
    }

    public String getAccounts_money_top() {
        return accounts_money_top;
    }

    public String getGroup_num_top() {
        return group_num_top;
    }

    public String getAdd_group_num_top() {
        return add_group_num_top;
    }
}
