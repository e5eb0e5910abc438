/*
 * Pairs an effective flag with a visible string; AppConfig stores it under ONLINE_TIME_SHOW_PERSON
 * and returns null when absent.
 */
package com.common.bean;

public class OnlineTimeShowBean {
    private boolean effective;
    private String visible;

    public boolean isEffective() {
        return effective;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }
}
