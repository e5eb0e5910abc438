package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's ConversationProvider: the conversations of the list, in shown
 * order, and the adapter that shows them.
 */
public class ConversationProvider {

    private final ArrayList<ConversationInfo> mDataSource = new ArrayList<>();
    private ConversationListAdapter mAdapter;

    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }

    public void setDataSource(List<ConversationInfo> dataSource) {
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        notifyChanged();
    }

    public void deleteConversation(String id) {
        for (int i = 0; i < mDataSource.size(); i++) {
            if (mDataSource.get(i).getId().equals(id)) {
                mDataSource.remove(i);
                notifyChanged();
                return;
            }
        }
    }

    public void clear() {
        mDataSource.clear();
        notifyChanged();
    }

    public void attachAdapter(ConversationListAdapter adapter) {
        mAdapter = adapter;
    }

    private void notifyChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSourceChanged();
        }
    }
}
