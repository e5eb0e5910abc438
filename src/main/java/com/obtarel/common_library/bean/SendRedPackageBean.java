package com.obtarel.common_library.bean;

/**
 * Answer to a payment order (red packet, transfer, recharge): the red packet id, the money and
 * the WeChat pay request fields.
 */
public class SendRedPackageBean {
    private String reds_id;
    private String money;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getReds_id() {
        return reds_id;
    }

    public String getMoney() {
        return money;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
