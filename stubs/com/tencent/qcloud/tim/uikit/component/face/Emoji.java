package com.tencent.qcloud.tim.uikit.component.face;

import java.io.Serializable;

/**
 * Stand-in for the chat kit's Emoji: one face of the panel. filter is the text token sent in
 * messages ("[微笑]"), desc the emoji character it is shown as.
 */
public class Emoji implements Serializable {

    private String filter;
    private String desc;

    public Emoji(String filter, String desc) {
        this.filter = filter;
        this.desc = desc;
    }

    public String getFilter() {
        return filter;
    }

    public String getDesc() {
        return desc;
    }
}
