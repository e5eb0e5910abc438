/*
 * Holds the signed-in user's profile, IM login data, wallet and verification fields, which
 * AppConfig stores as Gson JSON under SPUtil.USER_INFO. Only sign, is_auth, the two search flags
 * and moments_background have setters; every other field keeps what was read from the JSON.
 */
package com.obtarel.common_library.bean;

import java.io.Serializable;

/**
 * The logged-in user as the backend returns it; userSig is the IM login signature.
 */
public class UserInfoBean implements Serializable {
    private int id;
    /**
     * The token that TokenInterceptor sends comes from AppConfig.getToken, a separate preference
     * key, not from this field.
     */
    private String token;
    /**
     * Per Const.TIM_SERVER_TEST, this value is used for IM login when that switch is false; when
     * it is true, GenerateTestUserSig makes the signature instead.
     */
    private String userSig;
    private String nickname;
    private String head_portrait;
    private String sign;
    private int sex;
    private String mobile;
    private String wallet;
    private String pay_pass;
    private int is_pay_pass;
    private int is_auth;
    private String real_name;
    private String card_id;
    private String alipay_name;
    private String alipay_account;
    private int is_adopt_id_search;
    private int is_adopt_mobile_search;
    private String moments_background;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Setters change only this object. AppConfig.getUserInfoBean parses a new one on every call,
     * so an edit lasts only after setUserInfoBean saves it again.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWallet() {
        return wallet;
    }

    public String getPay_pass() {
        return pay_pass;
    }

    public int getIs_pay_pass() {
        return is_pay_pass;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public int getIs_adopt_id_search() {
        return is_adopt_id_search;
    }

    public void setIs_adopt_id_search(int is_adopt_id_search) {
        this.is_adopt_id_search = is_adopt_id_search;
    }

    public int getIs_adopt_mobile_search() {
        return is_adopt_mobile_search;
    }

    public void setIs_adopt_mobile_search(int is_adopt_mobile_search) {
        this.is_adopt_mobile_search = is_adopt_mobile_search;
    }

    public String getMoments_background() {
        return moments_background;
    }

    public void setMoments_background(String moments_background) {
        this.moments_background = moments_background;
    }
}
