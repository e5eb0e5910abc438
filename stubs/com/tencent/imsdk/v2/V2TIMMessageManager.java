package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import backend.im.ImStore;

/**
 * Stand-in for the IM SDK's V2TIMMessageManager: makes messages, sends them through the IM cloud
 * stand-in, reads history, marks chats read and tells the advanced-message listeners what arrives.
 */
public class V2TIMMessageManager {

    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        List<V2TIMAdvancedMsgListener> listeners = V2TIMManager.getInstance().session.msgListeners;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().session.msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, elem);
    }

    /** atUserList: the mentioned members' IDs, V2TIMGroupAtInfo.AT_ALL_TAG for everyone. */
    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage message = createTextMessage(text);
        message.setGroupAtUserList(new ArrayList<>(atUserList));
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, elem);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    /** duration in seconds. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    /** duration in seconds. */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO,
                new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath));
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, new V2TIMFileElem(filePath, fileName));
    }

    /**
     * Sends to receiver (one-to-one) or to groupID; priority and onlineUserOnly make no difference
     * here. The message gets its ID at once (returned) and its send info when the cloud takes it.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String msgID = UUID.randomUUID().toString();
        message.setMsgID(msgID);
        message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SENDING);
        message.offlinePushInfo = offlinePushInfo;
        ImStore.call(V2TIMManager.getInstance().getLoginUser(), me -> {
            ImStore.get().sendMessage(me, message, receiver, groupID);
            return message;
        }, result -> {
            if (callback != null) callback.onSuccess(result);
        }, (code, desc) -> {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            if (callback != null) callback.onError(code, desc);
        });
        return msgID;
    }

    /** Takes back a message the logged-in user sent, within two minutes. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().revokeMessage(me, message.getMsgID());
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED);
            return null;
        });
    }

    /** Up to count messages before lastMsg (null: the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getHistoryMessageList(me, V2TIMConversation.V2TIM_C2C, userID, count, lastMsg));
    }

    /** Up to count messages before lastMsg (null: the newest), newest first. Members only. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getHistoryMessageList(me, V2TIMConversation.V2TIM_GROUP, groupID, count, lastMsg));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().markMessageAsRead(me, V2TIMConversation.V2TIM_C2C, userID);
            return null;
        });
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().markMessageAsRead(me, V2TIMConversation.V2TIM_GROUP, groupID);
            return null;
        });
    }

    /** Deletes the messages for the logged-in user only. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        List<String> msgIDs = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            if (message != null && message.getMsgID() != null) {
                msgIDs.add(message.getMsgID());
            }
        }
        V2TIMManager.run(callback, me -> {
            ImStore.get().deleteMessages(me, msgIDs);
            return null;
        });
    }
}
