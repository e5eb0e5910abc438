/*
 * Holds display and state data for one selectable account row: an image given as an int or as a
 * URL, a name, a selected flag, and three binding-related fields.
 */
package com.obtarel.qhimserver.my.bean;

/**
 * 支付方式/提现账户一行。
 */
public class MyRechargeListBean {

    /**
     * Both img and imgUrl can be set at the same time; nothing in this class decides which one is
     * shown.
     */
    private int img;
    private String imgUrl;
    private String name;
    // 是否选中
    private boolean state;
    /**
     * showBindState, bindAccount and bindmsg are independent fields, so setting one never changes
     * another. All the booleans start false.
     */
    private boolean showBindState;
    private boolean bindAccount;
    private String bindmsg;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isShowBindState() {
        return showBindState;
    }

    public void setShowBindState(boolean showBindState) {
        this.showBindState = showBindState;
    }

    public boolean isBindAccount() {
        return bindAccount;
    }

    public void setBindAccount(boolean bindAccount) {
        this.bindAccount = bindAccount;
    }

    public String getBindmsg() {
        return bindmsg;
    }

    public void setBindmsg(String bindmsg) {
        this.bindmsg = bindmsg;
    }
}
