/*
 * Holds the single status string from the open-settings call; nothing here interprets its values.
 */
package com.obtarel.qhimserver.home.bean;

/**
 * /api/login/get_open 的开关状态。
 */
public class OpenSettingBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
