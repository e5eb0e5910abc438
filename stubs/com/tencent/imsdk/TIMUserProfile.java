package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IM SDK's old-API TIMUserProfile: a user's profile, including the language and
 * location fields that only the old API reaches.
 */
public class TIMUserProfile {

    private final V2TIMUserFullInfo profile;
    private final long language;
    private final String location;

    public TIMUserProfile(V2TIMUserFullInfo profile, long language, String location) {
        this.profile = profile;
        this.language = language;
        this.location = location;
    }

    public long getBirthday() {
        return profile.getBirthday();
    }

    public long getLevel() {
        return profile.getLevel();
    }

    public long getLanguage() {
        return language;
    }

    public String getLocation() {
        return location;
    }

    public Map<String, byte[]> getCustomInfo() {
        HashMap<String, byte[]> custom = profile.getCustomInfo();
        return custom == null ? new HashMap<>() : custom;
    }
}
