package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for the IM SDK's V2TIMGroupApplicationResult: the join requests the logged-in user may
 * handle (as owner or admin).
 */
public class V2TIMGroupApplicationResult {

    private final int unreadCount;
    private final List<V2TIMGroupApplication> groupApplicationList;

    public V2TIMGroupApplicationResult(int unreadCount, List<V2TIMGroupApplication> groupApplicationList) {
        this.unreadCount = unreadCount;
        this.groupApplicationList = groupApplicationList;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public List<V2TIMGroupApplication> getGroupApplicationList() {
        return groupApplicationList;
    }
}
