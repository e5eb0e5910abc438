/*
 * Pairs a member ID with one of the OPERATION_RESULT_* codes.
 */
package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMGroupMemberOperationResult: the outcome of inviting or removing
 * one member.
 */
public class V2TIMGroupMemberOperationResult {

    public static final int OPERATION_RESULT_FAIL = 0;
    public static final int OPERATION_RESULT_SUCC = 1;
    public static final int OPERATION_RESULT_INVALID = 2;
    public static final int OPERATION_RESULT_PENDING = 3;
    public static final int OPERATION_RESULT_OVERLIMIT = 4;

    private final String memberID;
    private final int result;

    public V2TIMGroupMemberOperationResult(String memberID, int result) {
        this.memberID = memberID;
        this.result = result;
    }

    public String getMemberID() {
        return memberID;
    }

    public int getResult() {
        return result;
    }
}
