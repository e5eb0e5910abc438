package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for the IM SDK's V2TIMFriendApplicationResult: the logged-in user's pending friend
 * requests, both ways.
 */
public class V2TIMFriendApplicationResult {

    private final int unreadCount;
    private final List<V2TIMFriendApplication> friendApplicationList;

    public V2TIMFriendApplicationResult(int unreadCount, List<V2TIMFriendApplication> friendApplicationList) {
        this.unreadCount = unreadCount;
        this.friendApplicationList = friendApplicationList;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public List<V2TIMFriendApplication> getFriendApplicationList() {
        return friendApplicationList;
    }
}
