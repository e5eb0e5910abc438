package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a vivo push notification: the extra parameters it carries.
 */
public class UPSNotificationMessage {

    private final Map<String, String> mParams = new HashMap<>();

    public Map<String, String> getParams() {
        return mParams;
    }
}
