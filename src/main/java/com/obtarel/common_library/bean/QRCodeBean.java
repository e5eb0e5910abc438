package com.obtarel.common_library.bean;

/**
 * Content of the app's QR codes: type "1" is a user card (uid), "2" a group (groupId).
 */
public class QRCodeBean {
    private String type;
    private String uid;
    private String groupId;

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getGroupId() {
        return groupId;
    }
}
