/*
 * Carries the fields of a card message, for either a person or a group, as plain properties with
 * getters and setters and no validation. Strings default to null and cardType to 0 until set.
 * Serializable lets an instance be passed in an Intent or Bundle.
 */
package com.tencent.qcloud.tim.uikit.bean;

import java.io.Serializable;

/**
 * 名片自定义消息（个人名片 / 群名片，JSON，字段名即键名）
 */
public class TuijianInfo implements Serializable {

    /**
     * Because keys follow field names, renaming a field changes the JSON it reads and writes.
     */
    private String businessID;
    private String version;
    private String cardId;
    private String cardName;
    /**
     * Kept as a bare int: this class defines no constants for it and accepts any number.
     */
    private int cardType;
    private String cardAvatar;
    private String cardIntro;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardAvatar() {
        return cardAvatar;
    }

    public void setCardAvatar(String cardAvatar) {
        this.cardAvatar = cardAvatar;
    }

    public String getCardIntro() {
        return cardIntro;
    }

    public void setCardIntro(String cardIntro) {
        this.cardIntro = cardIntro;
    }
}
