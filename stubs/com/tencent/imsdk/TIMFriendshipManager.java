package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;
import java.util.Map;

import backend.im.ImStore;

/**
 * Stand-in for the IM SDK's old-API TIMFriendshipManager: profile reads and writes of the user
 * logged in through V2TIMManager. modifySelfProfile takes the fields "Tag_Profile_IM_BirthDay",
 * "Tag_Profile_IM_Language", "Tag_Profile_IM_Level" (numbers) and "Tag_Profile_IM_Location".
 */
public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** forceUpdate has no meaning here: the stand-in cloud is always read. */
    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callback) {
        ImStore.call(V2TIMManager.getInstance().getLoginUser(), me -> ImStore.get().getUsersProfile(users),
                result -> {
                    if (callback != null) callback.onSuccess(result);
                }, (code, desc) -> {
                    if (callback != null) callback.onError(code, desc);
                });
    }

    public void modifySelfProfile(Map<String, Object> profileMap, TIMCallBack callback) {
        ImStore.call(V2TIMManager.getInstance().getLoginUser(), me -> {
            ImStore.get().modifySelfProfile(me, profileMap);
            return null;
        }, result -> {
            if (callback != null) callback.onSuccess();
        }, (code, desc) -> {
            if (callback != null) callback.onError(code, desc);
        });
    }
}
