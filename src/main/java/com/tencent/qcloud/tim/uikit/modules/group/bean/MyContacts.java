/*
 * Holds one phone contact's name, number and user id as plain getter and setter fields, with
 * nothing checked or formatted when a value is set.
 */
package com.tencent.qcloud.tim.uikit.modules.group.bean;

/**
 * 手机通讯录联系人
 */
public class MyContacts {

    private String name;
    private String userId;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
