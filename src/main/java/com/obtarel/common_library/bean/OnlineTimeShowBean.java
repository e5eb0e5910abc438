package com.obtarel.common_library.bean;

/**
 * Who may see the user's last online time; visible is a comma separated list of user ids.
 */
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
