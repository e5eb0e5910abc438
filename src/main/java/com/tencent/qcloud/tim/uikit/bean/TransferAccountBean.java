/*
 * Plain holder for a transfer record: id, amount, sender and receiver ids, the accepted flag,
 * business id and version, read and written through getters and setters.
 */
package com.tencent.qcloud.tim.uikit.bean;

public class TransferAccountBean {
    private String transId;
    /**
     * The amount stays a String; nothing here parses it or checks its range.
     */
    private String amount;
    private String sendId;
    private String acceptId;
    /**
     * Boxed Boolean, so getAccept returns null until set, and unboxing it straight into a boolean
     * would throw.
     */
    private Boolean isAccept;
    private String businessID;
    /**
     * Boxed like isAccept, so getVersion can return null when no version was set.
     */
    private Integer version;

    public String testName = "";

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSendId() {
        return this.sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getTransId() {
        return this.transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getAcceptId() {
        return this.acceptId;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Boolean getAccept() {
        return isAccept;
    }

    public void setAccept(Boolean accept) {
        isAccept = accept;
    }

    public String getBusinessID() {
        return this.businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }
}
