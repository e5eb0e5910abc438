package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for the IM SDK's V2TIMGroupMemberInfoResult: one page of a group's member list;
 * nextSeq 0 means it was the last page.
 */
public class V2TIMGroupMemberInfoResult {

    private final long nextSeq;
    private final List<V2TIMGroupMemberFullInfo> memberInfoList;

    public V2TIMGroupMemberInfoResult(long nextSeq, List<V2TIMGroupMemberFullInfo> memberInfoList) {
        this.nextSeq = nextSeq;
        this.memberInfoList = memberInfoList;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
