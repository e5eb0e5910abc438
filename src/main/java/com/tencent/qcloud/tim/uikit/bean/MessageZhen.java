/*
 * Plain getter and setter holder for businessID, version and content. If a field is never set,
 * version stays 0 and the two strings stay null.
 */
package com.tencent.qcloud.tim.uikit.bean;

/**
 * 震一震自定义消息（JSON）
 */
public class MessageZhen {

    private String businessID;
    private int version;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
