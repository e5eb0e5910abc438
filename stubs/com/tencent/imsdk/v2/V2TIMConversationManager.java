package com.tencent.imsdk.v2;

import backend.im.ImStore;

/**
 * Stand-in for the IM SDK's V2TIMConversationManager: the logged-in user's chats, kept by the IM
 * cloud stand-in.
 */
public class V2TIMConversationManager {

    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private V2TIMConversationManager() {
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().session.conversationListener = listener;
    }

    /** nextSeq 0 for the first page, then the value returned; newest chat first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getConversationList(me, nextSeq, count));
    }

    /** conversationID: "c2c_" + userID or "group_" + groupID. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager.run(callback, me -> ImStore.get().getConversation(me, conversationID));
    }

    /** Removes the chat and its messages for the logged-in user. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.run(callback, me -> {
            ImStore.get().deleteConversation(me, conversationID);
            return null;
        });
    }
}
