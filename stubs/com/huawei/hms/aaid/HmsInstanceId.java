package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Stand-in for the Huawei HMS instance id. There is no HMS Core here, so no token can be had:
 * getToken records the request and fails.
 */
public class HmsInstanceId {

    private static HmsInstanceId instance;

    /** App id of the last getToken call. */
    public String requestedAppId;

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            instance = new HmsInstanceId();
        }
        return instance;
    }

    public String getToken(String appId, String scope) throws ApiException {
        requestedAppId = appId;
        throw new ApiException("HMS Core is not available");
    }
}
