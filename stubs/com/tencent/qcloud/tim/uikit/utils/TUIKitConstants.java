package com.tencent.qcloud.tim.uikit.utils;

/**
 * Stand-in for the chat kit's TUIKitConstants.
 */
public class TUIKitConstants {

    public static final String GROUP_ID = "group_id";

    /**
     * Wraps text in HTML that shows it in the kit's highlight colour (for Html.fromHtml).
     */
    public static String covert2HTMLString(String original) {
        return "\"<font color=\"#5B6B92\">" + original + "</font>\"";
    }
}
