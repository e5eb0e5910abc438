/*
 * Holds the app-wide settings that AppConfig turns into JSON with Gson and keeps under the
 * CONFIG_INFO preference key; getConfig rebuilds the bean from that stored JSON. Every value, the
 * limits and the time setting included, is kept as a String, so callers convert numbers
 * themselves.
 */
package com.common.bean;

import java.io.Serializable;

/**
 * Gson matches these fields by their exact names, since none carries a serialized-name annotation,
 * so renaming one leaves that field null when previously stored JSON is read back. Implementing
 * Serializable also lets the bean go where Java serialization is required.
 */
public class AppConfigInfoBean implements Serializable {

    private String sitename;
    private String logo;
    private String im_type;
    private String domain;
    private String pay_type;
    private String wx_appid;
    private String wx_mchid;
    private String ali_appid;
    /**
     * Kept as plain text and stored inside the same preferences JSON as every other field of this
     * bean.
     */
    private String ali_alipay_public_key;
    private String tx_im_sdk_appid;
    private String tx_im_identifier;
    /**
     * The four *_top fields are strings, so a missing or non-numeric value has to be dealt with
     * wherever they are turned into numbers.
     */
    private String group_num_top;
    private String add_group_num_top;
    private String reds_money_top;
    private String accounts_money_top;

    public String getSitename() {
        return sitename;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIm_type() {
        return im_type;
    }

    public void setIm_type(String im_type) {
        this.im_type = im_type;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getWx_appid() {
        return wx_appid;
    }

    public void setWx_appid(String wx_appid) {
        this.wx_appid = wx_appid;
    }

    public String getWx_mchid() {
        return wx_mchid;
    }

    public void setWx_mchid(String wx_mchid) {
        this.wx_mchid = wx_mchid;
    }

    public String getAli_appid() {
        return ali_appid;
    }

    public void setAli_appid(String ali_appid) {
        this.ali_appid = ali_appid;
    }

    public String getAli_alipay_public_key() {
        return ali_alipay_public_key;
    }

    public void setAli_alipay_public_key(String ali_alipay_public_key) {
        this.ali_alipay_public_key = ali_alipay_public_key;
    }

    public String getTx_im_sdk_appid() {
        return tx_im_sdk_appid;
    }

    public void setTx_im_sdk_appid(String tx_im_sdk_appid) {
        this.tx_im_sdk_appid = tx_im_sdk_appid;
    }

    public String getTx_im_identifier() {
        return tx_im_identifier;
    }

    public void setTx_im_identifier(String tx_im_identifier) {
        this.tx_im_identifier = tx_im_identifier;
    }

    public String getGroup_num_top() {
        return group_num_top;
    }

    public void setGroup_num_top(String group_num_top) {
        this.group_num_top = group_num_top;
    }

    public String getAdd_group_num_top() {
        return add_group_num_top;
    }

    public void setAdd_group_num_top(String add_group_num_top) {
        this.add_group_num_top = add_group_num_top;
    }

    public String getReds_money_top() {
        return reds_money_top;
    }

    public void setReds_money_top(String reds_money_top) {
        this.reds_money_top = reds_money_top;
    }

    public String getAccounts_money_top() {
        return accounts_money_top;
    }

    public void setAccounts_money_top(String accounts_money_top) {
        this.accounts_money_top = accounts_money_top;
    }

    /**
     * Declared after the accessors but still an ordinary field, so it is written to and read from
     * the stored JSON like the others.
     */
    private String message_back_time;

    public String getMessage_back_time() {
        return message_back_time;
    }

    public void setMessage_back_time(String message_back_time) {
        this.message_back_time = message_back_time;
    }

}
