/*
 * Holds a transfer payload that TransferMessageBean fills from message JSON with Gson.
 * TransferMessageHolder formats its amount and posts the whole object on a click event.
 * Implementing Serializable lets the object go through Java serialization.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class TransferBean implements Serializable {
    /**
     * Text, not a number: TransferMessageHolder parses it for display and shows the raw text if
     * parsing fails.
     */
    private String amount;
    private String sendId;
    private String transId;
    private String acceptId;
    private String businessID;
    /**
     * Gson binds this from the JSON key isAccept by field name, not through the isIsAccept or
     * setIsAccept accessors.
     */
    private boolean isAccept;
    private int version;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isIsAccept() {
        return isAccept;
    }

    public void setIsAccept(boolean accept) {
        isAccept = accept;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }
}
