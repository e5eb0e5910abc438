package com.obtarel.common_library.login;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Directory of the open voice rooms, by room type (e.g. "voiceRoom"): rooms are added when
 * created, removed when destroyed, and listed in creation order. The room itself lives in the
 * voice room SDK; this only knows which ids exist. Callbacks run before the call returns.
 */
public class RoomManager {

    /**
     * Error code of createRoom when the id is already listed.
     */
    public static final int ERROR_ROOM_EXISTS = -1301;
    public static final int ERROR_ROOM_NOT_FOUND = -1302;

    private static final RoomManager sInstance = new RoomManager();

    private final Map<String, Set<String>> rooms = new HashMap<>();

    public static RoomManager getInstance() {
        return sInstance;
    }

    public void createRoom(int roomId, String type, ActionCallback callback) {
        boolean added;
        synchronized (rooms) {
            Set<String> ids = rooms.get(type);
            if (ids == null) {
                ids = new LinkedHashSet<>();
                rooms.put(type, ids);
            }
            added = ids.add(String.valueOf(roomId));
        }
        if (added) {
            callback.onSuccess();
        } else {
            callback.onFailed(ERROR_ROOM_EXISTS, "room " + roomId + " already exists");
        }
    }

    public void destroyRoom(int roomId, String type, ActionCallback callback) {
        boolean removed;
        synchronized (rooms) {
            Set<String> ids = rooms.get(type);
            removed = ids != null && ids.remove(String.valueOf(roomId));
        }
        if (removed) {
            callback.onSuccess();
        } else {
            callback.onFailed(ERROR_ROOM_NOT_FOUND, "room " + roomId + " does not exist");
        }
    }

    public void getRoomList(String type, GetRoomListCallback callback) {
        List<String> list;
        synchronized (rooms) {
            Set<String> ids = rooms.get(type);
            list = ids == null ? new ArrayList<>() : new ArrayList<>(ids);
        }
        callback.onSuccess(list);
    }

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public interface GetRoomListCallback {
        void onSuccess(List<String> data);

        void onFailed(int code, String msg);
    }
}
