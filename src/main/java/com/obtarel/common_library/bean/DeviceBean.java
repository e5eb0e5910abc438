package com.obtarel.common_library.bean;

/**
 * A device the user has logged in from.
 */
public class DeviceBean {
    private String identifier;
    private String device_name;
    private String create_time;

    public String getIdentifier() {
        return identifier;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getCreate_time() {
        return create_time;
    }
}
