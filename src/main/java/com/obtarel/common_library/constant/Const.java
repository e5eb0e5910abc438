package com.obtarel.common_library.constant;

/**
 * Switches and keys of the app.
 */
public class Const {

    /**
     * WeChat app id. Payment screens replace it with the app id of the order they get back.
     */
    public static String WX_APPID = "";

    /**
     * App key of the customer service chat.
     */
    public static final String MEI_QIA = "";

    /**
     * When true, payments ask for 0.01 instead of the amount entered.
     */
    public static final boolean TEST_MONEY = false;

    /**
     * When true, IM logs in a fixed test user with a locally made signature; when false, the
     * user id and signature come from the backend's user data.
     */
    public static final boolean TIM_SERVER_TEST = false;
}
