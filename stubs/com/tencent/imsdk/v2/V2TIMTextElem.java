package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMTextElem: the content of a text message.
 */
public class V2TIMTextElem extends V2TIMElem {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
