package com.obtarel.common_library.bean;

/**
 * Body of the custom message sent when a friend request is accepted. It is serialised with
 * fastjson, which reads the getters, so each field has one.
 */
public class AddFriendAgreeBean {
    private int version;
    private String businessID;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }
}
