/*
 * Plain holder with getters and setters for one entry of a red-envelope detail record: user name,
 * userLog, time and amount, all stored as strings.
 */
package com.obtarel.qhimserver.social.bean;

public class RedenevlopeGetdetailsBean {
    private String userName;
    private String userLog;
    private String getDetailsTime;
    /**
     * Kept as text, so any parsing or formatting of the amount happens outside this class.
     */
    private String money;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLog() {
        return userLog;
    }

    public void setUserLog(String userLog) {
        this.userLog = userLog;
    }

    public String getGetDetailsTime() {
        return getDetailsTime;
    }

    public void setGetDetailsTime(String getDetailsTime) {
        this.getDetailsTime = getDetailsTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
