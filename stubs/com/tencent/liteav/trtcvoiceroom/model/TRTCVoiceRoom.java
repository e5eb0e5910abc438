/*
 * Rooms exist only in this process's static ROOMS map, unlike the real component, whose rooms go
 * through TRTC and IM servers and are seen from other devices. Every call answers synchronously on
 * the caller's thread.
 */
package com.tencent.liteav.trtcvoiceroom.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TRTC voice room. There is no audio: it keeps the rooms of this process (owner,
 * name, cover, members, seats) and answers through the callbacks, code 0 on success and -1 with a
 * reason otherwise. The logged-in user is in at most one room at a time and on at most one seat.
 * Seat changes are reported to the delegate of every client in the room (onAnchorEnterSeat /
 * onAnchorLeaveSeat, then onSeatListChange). The audio settings are only kept.
 */
public class TRTCVoiceRoom {

    private static TRTCVoiceRoom instance;

    /** All rooms by id, in creation order. */
    private static final Map<Integer, Room> ROOMS = new LinkedHashMap<>();

    private static class Room {
        TRTCVoiceRoomDef.RoomInfo info = new TRTCVoiceRoomDef.RoomInfo();
        List<TRTCVoiceRoomDef.UserInfo> members = new ArrayList<>();
        List<TRTCVoiceRoomDef.SeatInfo> seats = new ArrayList<>();
        List<TRTCVoiceRoom> clients = new ArrayList<>();
    }

    private TRTCVoiceRoomDelegate delegate;
    private TRTCVoiceRoomDef.UserInfo self;
    private Room room;

    public boolean microphoneOn;
    public boolean remoteAudioMuted;
    public boolean speakerOn;
    public int audioQuality;

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCVoiceRoom();
        }
        return instance;
    }

    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        this.delegate = delegate;
    }

    /** A new login first leaves the room of the previous user. */
    public void login(int sdkAppId, String userId, String userSig, TRTCVoiceRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            leave();
            self = new TRTCVoiceRoomDef.UserInfo();
            self.userId = userId;
        }
        callback.onCallback(0, "login success");
    }

    public void setSelfProfile(String userName, String avatarUrl, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (self == null) {
            reply(callback, -1, "not logged in");
            return;
        }
        self.userName = userName;
        self.userAvatar = avatarUrl;
        reply(callback, 0, "set profile success");
    }

    public void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam param, TRTCVoiceRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            if (self == null) {
                reply(callback, -1, "not logged in");
                return;
            }
            Room created = ROOMS.get(roomId);
            if (created != null && !created.info.ownerId.equals(self.userId)) {
                reply(callback, -1, "room " + roomId + " already exists");
                return;
            }
            if (created == null) {
                created = new Room();
                created.info.roomId = roomId;
                created.info.ownerId = self.userId;
                ROOMS.put(roomId, created);
            }
            // the owner creating its existing room takes it up again, with the new param's seats
            created.info.roomName = param.roomName;
            created.info.coverUrl = param.coverUrl;
            created.info.ownerName = self.userName;
            created.seats.clear();
            for (int i = 0; i < param.seatCount; i++) {
                created.seats.add(new TRTCVoiceRoomDef.SeatInfo());
            }
            if (created != room) {
                leave();
                join(created);
            }
        }
        reply(callback, 0, "create room success");
    }

    /** Only the owner, from inside the room, can destroy it. */
    public void destroyRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            if (room == null) {
                reply(callback, -1, "not in a room");
                return;
            }
            if (!room.info.ownerId.equals(self.userId)) {
                reply(callback, -1, "only the owner can destroy the room");
                return;
            }
            // Other members keep their reference to the room and get no onRoomDestroy, which the
            // real component sends when the owner destroys the room.
            ROOMS.remove(room.info.roomId);
            room = null;
        }
        reply(callback, 0, "destroy room success");
    }

    public void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            Room target = ROOMS.get(roomId);
            if (self == null || target == null) {
                reply(callback, -1, self == null ? "not logged in" : "room " + roomId + " does not exist");
                return;
            }
            if (target != room) {
                leave();
                join(target);
            }
        }
        reply(callback, 0, "enter room success");
    }

    public void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            if (room == null) {
                reply(callback, -1, "not in a room");
                return;
            }
            leave();
        }
        reply(callback, 0, "exit room success");
    }

    public void enterSeat(int index, TRTCVoiceRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            if (room == null) {
                reply(callback, -1, "not in a room");
                return;
            }
            if (index < 0 || index >= room.seats.size() || room.seats.get(index).userId != null) {
                reply(callback, -1, "seat " + index + " is not free");
                return;
            }
            if (seatOfSelf() >= 0) {
                reply(callback, -1, "already on a seat");
                return;
            }
            room.seats.get(index).userId = self.userId;
        }
        seatChanged(true, index);
        reply(callback, 0, "enter seat success");
    }

    public void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback) {
        int index;
        synchronized (ROOMS) {
            index = room == null ? -1 : seatOfSelf();
            if (index < 0) {
                reply(callback, -1, "not on a seat");
                return;
            }
            room.seats.get(index).userId = null;
        }
        seatChanged(false, index);
        reply(callback, 0, "leave seat success");
    }

    /** userIds null means every member of the current room. */
    public void getUserInfoList(List<String> userIds, TRTCVoiceRoomCallback.UserListCallback callback) {
        List<TRTCVoiceRoomDef.UserInfo> list = new ArrayList<>();
        synchronized (ROOMS) {
            if (room == null) {
                callback.onCallback(-1, "not in a room", list);
                return;
            }
            for (TRTCVoiceRoomDef.UserInfo member : room.members) {
                if (userIds == null || userIds.contains(member.userId)) {
                    list.add(member);
                }
            }
        }
        callback.onCallback(0, "success", list);
    }

    /** Ids with no room are left out. */
    public void getRoomInfoList(List<Integer> roomIds, TRTCVoiceRoomCallback.RoomInfoCallback callback) {
        List<TRTCVoiceRoomDef.RoomInfo> list = new ArrayList<>();
        synchronized (ROOMS) {
            for (Integer id : roomIds) {
                Room found = ROOMS.get(id);
                if (found != null) {
                    found.info.memberCount = found.members.size();
                    list.add(found.info);
                }
            }
        }
        callback.onCallback(0, "success", list);
    }

    /** Ids of all rooms, for the room list screen. */
    public static List<Integer> getRoomIds() {
        // The real component offers no such listing of room ids.
        synchronized (ROOMS) {
            return new ArrayList<>(ROOMS.keySet());
        }
    }

    public void startMicrophone() {
        microphoneOn = true;
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
    }

    public void setSpeaker(boolean useSpeaker) {
        speakerOn = useSpeaker;
    }

    public void setAudioQuality(int quality) {
        audioQuality = quality;
    }

    /**
     * Joining fires no onAudienceEnter to the other members, and leave fires no onAudienceExit,
     * unlike the real component.
     */
    private void join(Room target) {
        target.members.add(self);
        target.clients.add(this);
        room = target;
    }

    private void seatChanged(boolean entered, int index) {
        List<TRTCVoiceRoom> clients;
        synchronized (ROOMS) {
            clients = new ArrayList<>(room.clients);
        }
        for (TRTCVoiceRoom client : clients) {
            if (client.delegate == null) {
                continue;
            }
            if (entered) {
                client.delegate.onAnchorEnterSeat(index, self);
            } else {
                client.delegate.onAnchorLeaveSeat(index, self);
            }
            client.delegate.onSeatListChange(room.seats);
        }
    }

    /** Leaves the current room, freeing the seat held there. */
    private void leave() {
        if (room == null) {
            return;
        }
        // The seat is freed without onAnchorLeaveSeat or onSeatListChange reaching any client.
        int index = seatOfSelf();
        if (index >= 0) {
            room.seats.get(index).userId = null;
        }
        room.members.remove(self);
        room.clients.remove(this);
        room = null;
    }

    private int seatOfSelf() {
        for (int i = 0; i < room.seats.size(); i++) {
            if (self.userId.equals(room.seats.get(i).userId)) {
                return i;
            }
        }
        return -1;
    }

    private static void reply(TRTCVoiceRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onCallback(code, msg);
        }
    }
}
