package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import backend.im.ImSession;
import backend.im.ImStore;

/**
 * Stand-in for the IM SDK's V2TIMManager: the client of the IM cloud stand-in (backend.im.ImStore).
 * It keeps the logged-in user and the registered listeners; every call goes to the cloud and its
 * callback comes back on the main thread.
 */
public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final ImSession session = new ImSession();

    private V2TIMManager() {
        ImStore.get().addSession(session);
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return V2TIMOfflinePushManager.INSTANCE;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return V2TIMSignalingManager.INSTANCE;
    }

    /** Connects to the IM cloud stand-in, which is always reachable. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        // Context, sdkAppID and config are ignored in this stub, unlike the IM SDK, which uses
        // sdkAppID to choose the app that users log into.
        session.sdkListener = listener;
        if (listener != null) {
            ImStore.runOnMain(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void unInitSDK() {
        session.sdkListener = null;
        session.userID = null;
    }

    /** Any non-empty userID with a non-empty userSig logs in; a new userID gets an account. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // userSig is only checked for emptiness here, unlike the IM SDK, where the server verifies
        // it as a signature for userID and login fails if it does not match.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            ImStore.runOnMain(() -> {
                if (callback != null) callback.onError(ImStore.ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            });
            return;
        }
        ImStore.get().login(session, userID);
        ImStore.runOnMain(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public void logout(V2TIMCallback callback) {
        session.userID = null;
        ImStore.runOnMain(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    /** Null when nobody is logged in. */
    public String getLoginUser() {
        return session.userID;
    }

    public int getLoginStatus() {
        return session.userID == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /** Seconds since the epoch. */
    public long getServerTime() {
        return ImStore.now();
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        run(callback, me -> ImStore.get().getUsersInfo(userIDList));
    }

    /** Changes only the fields set in info; custom keys are merged. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        run(callback, me -> {
            ImStore.get().setSelfInfo(me, info);
            return null;
        });
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        run(callback, me -> {
            ImStore.get().joinGroup(me, groupID, message);
            return null;
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        run(callback, me -> {
            ImStore.get().quitGroup(me, groupID);
            return null;
        });
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        run(callback, me -> {
            ImStore.get().dismissGroup(me, groupID);
            return null;
        });
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        session.groupListener = listener;
    }

    static void run(V2TIMCallback callback, ImStore.Op<?> op) {
        ImStore.call(INSTANCE.session.userID, op, result -> {
            if (callback != null) callback.onSuccess();
        }, (code, desc) -> {
            if (callback != null) callback.onError(code, desc);
        });
    }

    static <T> void run(V2TIMValueCallback<T> callback, ImStore.Op<T> op) {
        ImStore.call(INSTANCE.session.userID, op, result -> {
            if (callback != null) callback.onSuccess(result);
        }, (code, desc) -> {
            if (callback != null) callback.onError(code, desc);
        });
    }
}
