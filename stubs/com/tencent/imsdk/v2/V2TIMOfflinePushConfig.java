package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMOfflinePushConfig: a vendor push token with the certificate ID
 * it belongs to.
 */
public class V2TIMOfflinePushConfig {

    private final long businessID;
    private final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }

    public long getBusinessID() {
        return businessID;
    }

    public String getToken() {
        return token;
    }
}
