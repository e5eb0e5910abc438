/*
 * Plain getter and setter holder for businessID, version and text. If a field is never set,
 * version stays 0 and the two strings stay null.
 */
package com.tencent.qcloud.tim.uikit.bean;

/**
 * 红包退回通知（自定义消息 JSON）
 */
public class RedBackBean {

    private String businessID;
    private int version;
    private String text;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
