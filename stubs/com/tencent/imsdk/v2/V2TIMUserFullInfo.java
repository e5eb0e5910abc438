/*
 * Unset fields stay null, and the getters fall back to fixed defaults: gender unknown, allow type
 * need-confirm, and zero for the rest. copyChangesTo is not part of the SDK class.
 */
package com.tencent.imsdk.v2;

import java.util.HashMap;

/**
 * Stand-in for the IM SDK's V2TIMUserFullInfo: a user's profile. As an argument of setSelfInfo
 * only the fields that were set are changed; the others stay null here.
 */
public class V2TIMUserFullInfo {

    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    public static final int V2TIM_FRIEND_ALLOW_ANY = 0;
    public static final int V2TIM_FRIEND_NEED_CONFIRM = 1;
    public static final int V2TIM_FRIEND_DENY_ANY = 2;

    private String userID;
    private String nickName;
    private String faceUrl;
    private String selfSignature;
    private Integer gender;
    private Integer allowType;
    private Integer level;
    private Integer role;
    private Long birthday;
    private HashMap<String, byte[]> customInfo;

    public String getUserID() {
        return userID;
    }

    /** Filled in by the IM cloud stand-in. */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }

    public int getGender() {
        return gender == null ? V2TIM_GENDER_UNKNOWN : gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAllowType() {
        return allowType == null ? V2TIM_FRIEND_NEED_CONFIRM : allowType;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
    }

    public int getLevel() {
        return level == null ? 0 : level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRole() {
        return role == null ? 0 : role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getBirthday() {
        return birthday == null ? 0 : birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(HashMap<String, byte[]> customInfo) {
        this.customInfo = customInfo;
    }

    /**
     * Copies the fields that were set here onto target, merging the custom keys. The IM cloud
     * stand-in uses it to apply setSelfInfo and to hand out copies of a stored profile.
     */
    public void copyChangesTo(V2TIMUserFullInfo target) {
        // A null field never clears the target, and custom keys are merged into the target's map,
        // so keys can only be added or overwritten, never removed.
        if (nickName != null) target.nickName = nickName;
        if (faceUrl != null) target.faceUrl = faceUrl;
        if (selfSignature != null) target.selfSignature = selfSignature;
        if (gender != null) target.gender = gender;
        if (allowType != null) target.allowType = allowType;
        if (level != null) target.level = level;
        if (role != null) target.role = role;
        if (birthday != null) target.birthday = birthday;
        if (customInfo != null) {
            if (target.customInfo == null) {
                target.customInfo = new HashMap<>();
            }
            target.customInfo.putAll(customInfo);
        }
    }

    @Override
    public String toString() {
        return "V2TIMUserFullInfo--->userID:" + userID + ", nickName:" + nickName + ", faceUrl:" + faceUrl
                + ", selfSignature:" + selfSignature + ", gender:" + getGender() + ", allowType:" + getAllowType()
                + ", level:" + getLevel() + ", role:" + getRole() + ", birthday:" + getBirthday();
    }
}
