package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model;

/**
 * Stand-in for the live-room kit's TRTCLiveRoomCallback: only the follow-state callback the
 * program implements.
 */
public class TRTCLiveRoomCallback {

    public interface RoomFollowStateCallback {
        void isFollowed();

        void isNotFollowed();

        void onFailed(String errorMessage);
    }
}
