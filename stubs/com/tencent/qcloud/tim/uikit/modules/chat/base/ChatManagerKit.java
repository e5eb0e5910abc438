/*
 * Each instance registers an IM SDK message listener when built, then keeps one current chat and
 * the ChatProvider that holds its messages; setCurrentChatInfo has to run before loading or
 * sending. History is fetched 20 messages a page and reversed to oldest-first. Sent messages are
 * added at once and updated from the SDK callback. New and revoked messages for the current chat
 * update the same provider.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the chat kit's ChatManagerKit: the messages of the current chat. It loads the
 * history, sends through the IM SDK and adds the messages that arrive for the chat.
 */
public abstract class ChatManagerKit {

    private static final String TAG = "ChatManagerKit";
    protected static final int MSG_PAGE_COUNT = 20;

    protected ChatInfo mCurrentChatInfo;
    protected ChatProvider mCurrentProvider;
    /** Whether older history may remain: the last page loaded was a full one. */
    protected boolean mIsMore;

    protected ChatManagerKit() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                onReceiveMessage(msg);
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                onMessageRevoked(msgID);
            }
        });
    }

    protected abstract boolean isGroup();

    /**
     * Makes info the current chat. Setting the chat that is already current keeps its provider, so
     * the layout that shows it goes on showing what is sent and received.
     */
    public void setCurrentChatInfo(ChatInfo info) {
        boolean same = isSameChat(info);
        mCurrentChatInfo = info;
        if (!same) {
            mCurrentProvider = new ChatProvider();
            mIsMore = true;
        }
    }

    /**
     * Whether info is the current chat (the same id).
     */
    public boolean isSameChat(ChatInfo info) {
        return mCurrentChatInfo != null && info != null && mCurrentChatInfo.getId() != null
                && mCurrentChatInfo.getId().equals(info.getId());
    }

    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    public ChatProvider getCurrentProvider() {
        return mCurrentProvider;
    }

    public void destroyChat() {
        mCurrentChatInfo = null;
        mCurrentProvider = null;
    }

    /**
     * Loads a page of history before lastMessage (the newest page when null) into the current
     * provider and answers with the provider; null when no older history is left.
     */
    public void loadChatMessages(final MessageInfo lastMessage, final IUIKitCallBack callBack) {
        if (mCurrentChatInfo == null) {
            callBack.onError(TAG, -1, "no current chat");
            return;
        }
        if (lastMessage != null && !mIsMore) {
            callBack.onSuccess(null);
            return;
        }
        final ChatInfo chatInfo = mCurrentChatInfo;
        final ChatProvider provider = mCurrentProvider;
        V2TIMMessage lastTIMMsg = lastMessage == null ? null : lastMessage.getTimMessage();
        if (lastMessage != null && !provider.getDataSource().isEmpty()) {
            // the provider holds everything newer than its oldest message: go on from that one
            lastTIMMsg = provider.getDataSource().get(0).getTimMessage();
        }
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadChatMessages failed " + code + " " + desc);
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // A page of 20 or more means older history may remain. A page of 7 sets mIsMore
                // false, so the next call with a lastMessage answers null without asking the SDK.
                mIsMore = v2TIMMessages.size() >= MSG_PAGE_COUNT;
                List<V2TIMMessage> messages = new ArrayList<>(v2TIMMessages);
                Collections.reverse(messages);
                provider.addMessageList(MessageInfoUtil.createMessageInfoList(messages), true);
                // Only the first, newest page marks the chat as read.
                if (lastMessage == null) {
                    markAsRead(chatInfo);
                }
                callBack.onSuccess(provider);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, lastTIMMsg, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, lastTIMMsg, cb);
        }
    }

    /**
     * Sends the message to the current chat; it shows at once as sending, then as sent or failed.
     */
    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (mCurrentChatInfo == null || message == null || message.getTimMessage() == null) {
            if (callBack != null) {
                callBack.onError(TAG, -1, "no chat or message");
            }
            return;
        }
        final ChatProvider provider = mCurrentProvider;
        final boolean group = isGroup();
        String id = mCurrentChatInfo.getId();
        message.setSelf(true);
        message.setRead(true);
        message.setGroup(group);
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);

        GeneralConfig config = TUIKitConfigs.getConfigs().getGeneralConfig();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = String.valueOf(message.getExtra());
        entity.sender = message.getFromUser();
        entity.nickname = config.getUserNickname();
        entity.faceUrl = config.getUserFaceUrl();
        entity.chatType = group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        entity.sendTime = message.getMsgTime();
        OfflineMessageContainerBean container = new OfflineMessageContainerBean();
        container.entity = entity;
        V2TIMOfflinePushInfo pushInfo = new V2TIMOfflinePushInfo();
        pushInfo.setDesc(entity.content);
        pushInfo.setExt(new Gson().toJson(container).getBytes());

        // On retry the message is already in the list, so it is only updated by the callback, not
        // added a second time.
        if (!retry && provider != null) {
            provider.addMessageInfo(message);
        }
        String msgID = V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), group ? null : id, group ? id : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, pushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "sendMessage failed " + code + " " + desc);
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        if (provider != null) {
                            provider.updateMessageInfo(message);
                        }
                        if (callBack != null) {
                            callBack.onError(TAG, code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        message.setId(v2TIMMessage.getMsgID());
                        message.setMsgTime(v2TIMMessage.getTimestamp());
                        if (provider != null) {
                            provider.updateMessageInfo(message);
                        }
                        if (callBack != null) {
                            callBack.onSuccess(provider);
                        }
                    }
                });
        // The send callback may already have run and set the final id and status; the sending
        // check keeps the returned id from overwriting that.
        if (msgID != null && message.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
            message.setId(msgID);
        }
    }

    /**
     * Deletes the message for this user and takes it off the list.
     */
    public void deleteMessage(final MessageInfo messageInfo) {
        List<V2TIMMessage> list = new ArrayList<>();
        list.add(messageInfo.getTimMessage());
        final ChatProvider provider = mCurrentProvider;
        V2TIMManager.getMessageManager().deleteMessages(list, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.w(TAG, "deleteMessages failed " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                if (provider != null) {
                    provider.deleteMessageInfo(messageInfo);
                }
            }
        });
    }

    /**
     * Takes back a message this user sent; it then shows as revoked on both sides.
     */
    public void revokeMessage(final MessageInfo messageInfo) {
        final ChatProvider provider = mCurrentProvider;
        V2TIMManager.getMessageManager().revokeMessage(messageInfo.getTimMessage(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.w(TAG, "revokeMessage failed " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                messageInfo.setStatus(MessageInfo.MSG_STATUS_REVOKE);
                messageInfo.setMsgType(MessageInfo.MSG_TYPE_TIPS);
                messageInfo.setExtra("你撤回了一条消息");
                if (provider != null) {
                    provider.updateMessageInfo(messageInfo);
                }
            }
        });
    }

    /**
     * Whether a received message belongs to the chat shown.
     */
    protected boolean isCurrentChat(V2TIMMessage msg) {
        if (mCurrentChatInfo == null || mCurrentChatInfo.getId() == null) {
            return false;
        }
        if (isGroup()) {
            return mCurrentChatInfo.getId().equals(msg.getGroupID());
        }
        return (msg.getGroupID() == null || msg.getGroupID().isEmpty()) && mCurrentChatInfo.getId().equals(msg.getUserID());
    }

    protected void onReceiveMessage(V2TIMMessage msg) {
        if (mCurrentProvider == null || !isCurrentChat(msg)) {
            return;
        }
        MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
        if (info != null) {
            mCurrentProvider.addMessageInfo(info);
            markAsRead(mCurrentChatInfo);
        }
    }

    private void onMessageRevoked(String msgID) {
        if (mCurrentProvider == null) {
            return;
        }
        for (MessageInfo info : mCurrentProvider.getDataSource()) {
            if (msgID.equals(info.getId())) {
                info.setStatus(MessageInfo.MSG_STATUS_REVOKE);
                info.setMsgType(MessageInfo.MSG_TYPE_TIPS);
                info.setExtra(info.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息");
                mCurrentProvider.updateMessageInfo(info);
                return;
            }
        }
    }

    private void markAsRead(ChatInfo chatInfo) {
        V2TIMCallback cb = new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.w(TAG, "mark read failed " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), cb);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), cb);
        }
    }
}
