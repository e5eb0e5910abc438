/*
 * Holds a tip message body: businessID, version, content and opUser can be read and set, while
 * redPackage, sendId, sendName and receiveName have getters only and are filled by reflection
 * during deserialisation.
 */
package com.obtarel.common_library.bean;

/**
 * Body of a tip message shown in a chat (group settings, red packets taken).
 */
public class MessageTipBean {
    private String businessID;
    /**
     * A primitive int, so it reads 0 when absent rather than null.
     */
    private int version;
    private String content;
    private String opUser;
    /**
     * False unless the source data sets it, since a boolean field defaults to false.
     */
    private boolean redPackage;
    private String sendId;
    private String sendName;
    private String receiveName;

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

    public String getOpUser() {
        return opUser;
    }

    public void setOpUser(String opUser) {
        this.opUser = opUser;
    }

    public boolean isRedPackage() {
        return redPackage;
    }

    public String getSendId() {
        return sendId;
    }

    public String getSendName() {
        return sendName;
    }

    public String getReceiveName() {
        return receiveName;
    }
}
