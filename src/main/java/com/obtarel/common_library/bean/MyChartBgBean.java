package com.obtarel.common_library.bean;

/**
 * A chat background picture and whether it is the chosen one.
 */
public class MyChartBgBean {
    private String background;
    private boolean checked;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
