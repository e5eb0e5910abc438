package com.tencent.liteav.trtcvoiceroom.model;

/**
 * Stand-in for the TRTC voice room data classes.
 */
public class TRTCVoiceRoomDef {

    /** What createRoom is given. needRequest (seats only on request) is kept; seats here are free to take. */
    public static class RoomParam {
        public String roomName;
        public String coverUrl;
        public boolean needRequest;
        public int seatCount;
    }

    public static class RoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        public int memberCount;
    }

    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }

    /** One seat; userId is null while the seat is free. */
    public static class SeatInfo {
        public String userId;
    }
}
