/*
 * Serializable holder for a location entry (pointName, point, version, businessID, senderId), so
 * it can be put in an Intent or Bundle as one object.
 */
package com.tencent.qcloud.tim.uikit.bean;

import java.io.Serializable;

public class LocationBean implements Serializable {
    private String pointName;
    /**
     * A primitive int, so it reads 0 until set, unlike the nullable fields beside it.
     */
    private int version;
    private String businessID;
    private String senderId;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String point;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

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

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
