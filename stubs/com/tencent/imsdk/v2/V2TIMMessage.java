package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM SDK's V2TIMMessage: one message with one content element, as the
 * logged-in user sees it (userID is the other side of a one-to-one chat, self / read depend on
 * the viewer). Made by V2TIMMessageManager.create*Message; the stand-in cloud fills in the rest
 * when it is sent or read.
 */
public class V2TIMMessage {

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    private String msgID;
    private long seq;
    private long timestamp;
    private String sender;
    private String userID;
    private String groupID;
    private int status = V2TIM_MSG_STATUS_SENDING;
    private String nickName;
    private String faceUrl;
    private String nameCard;
    private String friendRemark;
    private boolean self;
    private boolean read;
    private boolean peerRead;
    private int elemType = V2TIM_ELEM_TYPE_NONE;
    private V2TIMElem elem;
    private List<String> groupAtUserList = new ArrayList<>();
    V2TIMOfflinePushInfo offlinePushInfo;

    /** Used by the IM cloud stand-in for group event messages (type GROUP_TIPS). */
    public V2TIMMessage(int elemType, V2TIMElem elem) {
        this.elemType = elemType;
        this.elem = elem;
    }

    /** An empty message, for the IM cloud stand-in to fill with copyContentFrom. */
    public V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public long getSeq() {
        return seq;
    }

    /** Seconds since the epoch, server time. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return elemType == V2TIM_ELEM_TYPE_TEXT ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elemType == V2TIM_ELEM_TYPE_CUSTOM ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elemType == V2TIM_ELEM_TYPE_IMAGE ? (V2TIMImageElem) elem : null;
    }

    public V2TIMSoundElem getSoundElem() {
        return elemType == V2TIM_ELEM_TYPE_SOUND ? (V2TIMSoundElem) elem : null;
    }

    public V2TIMVideoElem getVideoElem() {
        return elemType == V2TIM_ELEM_TYPE_VIDEO ? (V2TIMVideoElem) elem : null;
    }

    public V2TIMFileElem getFileElem() {
        return elemType == V2TIM_ELEM_TYPE_FILE ? (V2TIMFileElem) elem : null;
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        return elemType == V2TIM_ELEM_TYPE_GROUP_TIPS ? (V2TIMGroupTipsElem) elem : null;
    }

    /** The members a group text message mentions (V2TIMGroupAtInfo.AT_ALL_TAG for everyone). */
    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    void setGroupAtUserList(List<String> groupAtUserList) {
        this.groupAtUserList = groupAtUserList;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    /** Used by the IM cloud stand-in: the content of a stored message for a viewer's copy. */
    public void copyContentFrom(V2TIMMessage content) {
        elemType = content.elemType;
        elem = content.elem;
        groupAtUserList = content.groupAtUserList;
        offlinePushInfo = content.offlinePushInfo;
    }

    /** Used by the IM cloud stand-in when the message is stored. */
    public void setSendInfo(String msgID, long seq, long timestamp, String sender, String userID, String groupID,
                            boolean revoked) {
        this.msgID = msgID;
        this.seq = seq;
        this.timestamp = timestamp;
        this.sender = sender;
        this.userID = userID;
        this.groupID = groupID;
        this.status = revoked ? V2TIM_MSG_STATUS_LOCAL_REVOKED : V2TIM_MSG_STATUS_SEND_SUCC;
    }

    /** Used by the IM cloud stand-in: how the message looks to the viewer. */
    public void setViewerInfo(String nickName, String faceUrl, String nameCard, String friendRemark,
                              boolean self, boolean read, boolean peerRead) {
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.nameCard = nameCard;
        this.friendRemark = friendRemark;
        this.self = self;
        this.read = read;
        this.peerRead = peerRead;
    }
}
