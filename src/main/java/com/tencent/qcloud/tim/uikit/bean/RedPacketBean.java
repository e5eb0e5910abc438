/*
 * Serializable holder for a red packet or transfer message, with a plain getter and setter for
 * each field. It carries identifiers, sender and receiver ids and names, the amount, a remark and
 * status flags. Strings start as null, the two ints as 0 and isAccept as false. Because it is
 * Serializable, the whole object can be put into an Intent or Bundle.
 */
package com.tencent.qcloud.tim.uikit.bean;

import java.io.Serializable;

/**
 * 红包 / 转账自定义消息（JSON，字段名即键名）
 */
public class RedPacketBean implements Serializable {

    private String businessID;
    private int version;
    private String packetId;
    /**
     * An int that reads as 0 when the field was never set.
     */
    private int packetType;
    private String senderId;
    private String senderName;
    /**
     * sendId and sendName are separate fields from senderId and senderName, each with its own
     * accessors. Setting one pair leaves the other pair unchanged.
     */
    private String sendId;
    private String sendName;
    private String acceptId;
    private String acceptName;
    /**
     * The amount is kept as a String, so any arithmetic needs parsing first.
     */
    private String amount;
    private String remark;
    private String receiveIds;
    /**
     * A String, unlike the boolean isAccept, so its accessors are getIsOpen and setIsOpen.
     */
    private String isOpen;
    private String dataDict;
    private String transId;
    /**
     * Under JavaBeans naming, the accessors isAccept and setAccept describe a property called
     * accept, not isAccept.
     */
    private boolean isAccept;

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

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public int getPacketType() {
        return packetType;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiveIds() {
        return receiveIds;
    }

    public void setReceiveIds(String receiveIds) {
        this.receiveIds = receiveIds;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getDataDict() {
        return dataDict;
    }

    public void setDataDict(String dataDict) {
        this.dataDict = dataDict;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public boolean isAccept() {
        return isAccept;
    }

    public void setAccept(boolean isAccept) {
        this.isAccept = isAccept;
    }
}
