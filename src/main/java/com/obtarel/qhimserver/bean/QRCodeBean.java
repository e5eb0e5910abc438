/*
 * Plain holder of four strings; type decides whether uid or groupId is the one to read.
 */
package com.obtarel.qhimserver.bean;

/**
 * 二维码里的内容（Gson）：type "1" 是用户名片（uid，expiry 是到期那天零点的毫秒数），"2" 是群（groupId）。
 */
public class QRCodeBean {

    /**
     * type is a string, so compare it with "1" or "2", not with the numbers.
     */
    private String type;
    private String uid;
    private String expiry;
    private String groupId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
