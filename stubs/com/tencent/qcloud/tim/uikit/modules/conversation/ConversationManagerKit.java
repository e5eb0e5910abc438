package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the chat kit's ConversationManagerKit: the logged-in user's conversations from the
 * IM SDK, which ones are pinned (kept on this device per user), and the total unread count that
 * the unread watchers follow.
 */
public class ConversationManagerKit {

    private static final String TAG = "ConversationManagerKit";
    private static final String SP_NAME = "top_conversation_list";
    private static final int PAGE_COUNT = 100;
    private static ConversationManagerKit instance;

    private ConversationProvider mProvider = new ConversationProvider();
    private final List<MessageUnreadWatcher> mUnreadWatchers = new ArrayList<>();
    private int mUnreadTotal;

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
        }
        return instance;
    }

    /**
     * Follows the SDK's conversation changes (new messages, reads) from now on.
     */
    public void init() {
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                onRefreshConversation(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                onRefreshConversation(conversationList);
            }
        });
    }

    /**
     * Reloads the conversation list and answers with the provider holding it.
     */
    public void loadConversation(final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, PAGE_COUNT, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadConversation failed " + code + " " + desc);
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> infos = new ArrayList<>();
                for (V2TIMConversation conversation : result.getConversationList()) {
                    infos.add(convert(conversation));
                }
                setList(infos);
                if (callBack != null) {
                    callBack.onSuccess(mProvider);
                }
            }
        });
    }

    private void onRefreshConversation(List<V2TIMConversation> changed) {
        List<ConversationInfo> infos = new ArrayList<>(mProvider.getDataSource());
        for (V2TIMConversation conversation : changed) {
            ConversationInfo info = convert(conversation);
            boolean found = false;
            for (int i = 0; i < infos.size(); i++) {
                if (infos.get(i).getConversationId().equals(info.getConversationId())) {
                    infos.set(i, info);
                    found = true;
                    break;
                }
            }
            if (!found) {
                infos.add(info);
            }
        }
        setList(infos);
    }

    /**
     * Pinned ones first, then the latest message first.
     */
    private void setList(List<ConversationInfo> infos) {
        Set<String> tops = getTopIds();
        List<ConversationInfo> top = new ArrayList<>();
        List<ConversationInfo> others = new ArrayList<>();
        int unread = 0;
        for (ConversationInfo info : infos) {
            info.setTop(tops.contains(info.getId()));
            unread += info.getUnRead();
            (info.isTop() ? top : others).add(info);
        }
        Collections.sort(top, (a, b) -> Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
        Collections.sort(others, (a, b) -> Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
        top.addAll(others);
        mProvider.setDataSource(top);
        updateUnreadTotal(unread);
    }

    private ConversationInfo convert(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setConversationId(conversation.getConversationID());
        info.setGroup(group);
        info.setId(group ? conversation.getGroupID() : conversation.getUserID());
        info.setTitle(conversation.getShowName() == null || conversation.getShowName().isEmpty() ? info.getId() : conversation.getShowName());
        info.setIconUrl(conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        MessageInfo lastMessage = MessageInfoUtil.createMessageInfo(conversation.getLastMessage());
        if (lastMessage != null) {
            info.setLastMessage(lastMessage);
            info.setLastMessageTime(lastMessage.getMsgTime());
        }
        List<V2TIMGroupAtInfo> atInfos = conversation.getGroupAtInfoList();
        if (atInfos != null && atInfos.size() > 0) {
            info.setAtInfoText(atInfos.get(0).getAtType() == V2TIMGroupAtInfo.TIM_AT_ME ? "[有人@我]" : "[@所有人]");
        }
        return info;
    }

    public ConversationProvider getProvider() {
        return mProvider;
    }

    public void setConversationTop(int index, ConversationInfo conversation) {
        setConversationTop(conversation.getId(), !conversation.isTop());
    }

    /**
     * Pins or unpins the conversation with this user or group id.
     */
    public void setConversationTop(String id, boolean isTop) {
        Set<String> tops = getTopIds();
        if (isTop) {
            tops.add(id);
        } else {
            tops.remove(id);
        }
        getPreferences().edit().putStringSet(topKey(), tops).apply();
        setList(new ArrayList<>(mProvider.getDataSource()));
    }

    public boolean isTopConversation(String id) {
        return getTopIds().contains(id);
    }

    public void deleteConversation(int index, ConversationInfo conversation) {
        deleteConversation(conversation.getId(), conversation.isGroup());
    }

    /**
     * Deletes the conversation with this user or group id (its messages stay on the server).
     */
    public void deleteConversation(final String id, boolean isGroup) {
        String conversationID = (isGroup ? "group_" : "c2c_") + id;
        V2TIMManager.getConversationManager().deleteConversation(conversationID, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "deleteConversation failed " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                mProvider.deleteConversation(id);
                int unread = 0;
                for (ConversationInfo info : mProvider.getDataSource()) {
                    unread += info.getUnRead();
                }
                updateUnreadTotal(unread);
            }
        });
    }

    public int getUnreadTotal() {
        return mUnreadTotal;
    }

    private void updateUnreadTotal(int unreadTotal) {
        mUnreadTotal = unreadTotal;
        for (MessageUnreadWatcher watcher : new ArrayList<>(mUnreadWatchers)) {
            watcher.updateUnread(mUnreadTotal);
        }
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!mUnreadWatchers.contains(watcher)) {
            mUnreadWatchers.add(watcher);
            watcher.updateUnread(mUnreadTotal);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher == null) {
            mUnreadWatchers.clear();
        } else {
            mUnreadWatchers.remove(watcher);
        }
    }

    /**
     * Forgets the logged-in user's conversations (logout).
     */
    public void destroyConversation() {
        mProvider.clear();
        updateUnreadTotal(0);
    }

    private Set<String> getTopIds() {
        return new HashSet<>(getPreferences().getStringSet(topKey(), new HashSet<>()));
    }

    private String topKey() {
        return "top_" + V2TIMManager.getInstance().getLoginUser();
    }

    private SharedPreferences getPreferences() {
        return TUIKit.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Told the total unread count whenever it changes.
     */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
