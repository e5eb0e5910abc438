/*
 * Holds one contact entry as plain mutable fields with paired getters and setters. Nothing is
 * validated, so each String stays null until its setter runs.
 */
package com.obtarel.qhimserver.addressbook.bean;

public class NewFriendBean {

    private String userID;
    private String userUrl;
    private String userName;
    private String addWording;
    /**
     * Stored as given. The class gives this number no meaning or range, and it is 0 until set.
     */
    private int type;
    private String addSource;
    /**
     * Starts false. Only setChecked changes it, and no other member here reads it.
     */
    private boolean checked;


    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAddWording() {
        return addWording;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddSource() {
        return addSource;
    }

    public void setAddSource(String addSource) {
        this.addSource = addSource;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
