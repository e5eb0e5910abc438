/*
 * Keeps one chat's messages in a list and, after each change, tells the adapter if one is set.
 * Messages match by identity or by equal non-empty id. Adding a message that is already present
 * replaces it in place. A batch add skips only messages already in the list, and it notifies the
 * adapter even when it adds none.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's ChatProvider: the messages of one chat, oldest first, and the list
 * adapter that shows them.
 */
public class ChatProvider {

    private final ArrayList<MessageInfo> mDataSource = new ArrayList<>();
    private MessageListAdapter mAdapter;

    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    public void setAdapter(MessageListAdapter adapter) {
        this.mAdapter = adapter;
    }

    public boolean addMessageInfoList(List<MessageInfo> msgs) {
        return addMessageList(msgs, false);
    }

    /**
     * Adds messages at the end, or (front) before the ones shown: older history.
     */
    public boolean addMessageList(List<MessageInfo> msgs, boolean front) {
        List<MessageInfo> list = new ArrayList<>();
        for (MessageInfo info : msgs) {
            if (indexOf(info) < 0) {
                list.add(info);
            }
        }
        if (front) {
            mDataSource.addAll(0, list);
        } else {
            mDataSource.addAll(list);
        }
        notifyChanged();
        return true;
    }

    public boolean addMessageInfo(MessageInfo msg) {
        if (msg == null) {
            return false;
        }
        int index = indexOf(msg);
        if (index >= 0) {
            mDataSource.set(index, msg);
        } else {
            mDataSource.add(msg);
        }
        notifyChanged();
        return true;
    }

    public boolean updateMessageInfo(MessageInfo message) {
        int index = indexOf(message);
        if (index < 0) {
            return false;
        }
        mDataSource.set(index, message);
        notifyChanged();
        return true;
    }

    public boolean deleteMessageInfo(MessageInfo message) {
        int index = indexOf(message);
        if (index < 0) {
            return false;
        }
        mDataSource.remove(index);
        notifyChanged();
        return true;
    }

    public void clear() {
        mDataSource.clear();
        notifyChanged();
    }

    private int indexOf(MessageInfo msg) {
        for (int i = 0; i < mDataSource.size(); i++) {
            MessageInfo info = mDataSource.get(i);
            if (info == msg || (msg.getId() != null && !msg.getId().isEmpty() && msg.getId().equals(info.getId()))) {
                return i;
            }
        }
        return -1;
    }

    private void notifyChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSourceChanged();
        }
    }
}
