package com.tencent.qcloud.tim.tuikit.live;

/**
 * Stand-in for the live-room kit's TUIKitLive. The program runs no live room, so there is no
 * live-room login to end and no cached profile to refresh: both calls have nothing to do.
 */
public class TUIKitLive {

    public static void logout() {
    }

    public static void refreshLoginUserInfo(Object callback) {
    }
}
