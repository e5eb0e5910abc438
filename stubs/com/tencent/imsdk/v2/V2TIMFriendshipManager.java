package com.tencent.imsdk.v2;

import java.util.List;

import backend.im.ImStore;

/**
 * Stand-in for the IM SDK's V2TIMFriendshipManager: the logged-in user's friends, friend requests
 * and blacklist, kept by the IM cloud stand-in.
 */
public class V2TIMFriendshipManager {

    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    private V2TIMFriendshipManager() {
    }

    public void setFriendListener(V2TIMFriendshipListener listener) {
        V2TIMManager.getInstance().session.friendshipListener = listener;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getFriendList(me));
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getFriendsInfo(me, userIDList));
    }

    /** Changes the remark and the friend custom fields that were set in info. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().setFriendInfo(me, info);
            return null;
        });
    }

    /** The result code tells what happened: 0 added, 30539 waiting for the other's approval, ... */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().addFriend(me, application));
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getFriendApplicationList(me));
    }

    /** responseType: V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE or _AGREE_AND_ADD. */
    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType,
                                        V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().acceptFriendApplication(me, application.getUserID(), responseType));
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().refuseFriendApplication(me, application.getUserID()));
    }

    /** deleteType: V2TIMFriendInfo.V2TIM_FRIEND_TYPE_SINGLE or _BOTH. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType,
                                     V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().deleteFromFriendList(me, userIDList, deleteType));
    }

    /** checkType: V2TIMFriendInfo.V2TIM_FRIEND_TYPE_SINGLE (my list only) or _BOTH. */
    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().checkFriend(me, userIDList, checkType));
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().addToBlackList(me, userIDList));
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().deleteFromBlackList(me, userIDList));
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getBlackList(me));
    }
}
