/*
 * Plain getter and setter holder for businessID, version and senderName. If a field is never set,
 * version stays 0 and the two strings stay null.
 */
package com.tencent.qcloud.tim.uikit.bean;

/**
 * 截屏通知自定义消息（JSON）
 */
public class MessageScreenshotBean {

    private String businessID;
    private int version;
    private String senderName;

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

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
