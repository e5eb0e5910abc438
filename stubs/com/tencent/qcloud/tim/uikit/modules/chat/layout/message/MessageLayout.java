/*
 * A vertical RecyclerView of chat messages that works with MessageListAdapter: setAdapter hands
 * the adapter this layout and the item-click listener, and setOnItemClickListener passes later
 * changes on, so either call order leaves the adapter with the listener. When a scroll comes to
 * rest at the top, it turns on the adapter's loading header and calls the load-more handler.
 * showItemPopMenu builds a popup list of actions for one message, each sent to the pop-action
 * listener; copy puts the message's extra text on the clipboard, and revoke is offered only for
 * the user's own sent messages under 120 seconds old. The three message click-listener setters do
 * nothing until an adapter is set, and otherwise re-attach it and clear the view pool so rows are
 * built anew.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.HandleChartMessageClickListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.LocationMessageClickListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.TuijinMessageClickListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's MessageLayout: the message list. It loads older messages when
 * scrolled to the top, and shows the long-press menu of a message (copy, delete, revoke,
 * favourite, forward, multi-select). The click-listener setters for red packets, locations and
 * cards are the app's.
 */
public class MessageLayout extends RecyclerView {

    private MessageListAdapter mAdapter;
    private OnLoadMoreHandler mHandler;
    private OnPopActionClickListener mOnPopActionClickListener;
    private OnItemClickListener mOnItemClickListener;
    private PopupWindow mPopupWindow;

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && mHandler != null) {
                    if (mAdapter != null) {
                        mAdapter.showLoading(true);
                    }
                    mHandler.loadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof MessageListAdapter) {
            mAdapter = (MessageListAdapter) adapter;
            mAdapter.setMessageLayout(this);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
        }
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(listener);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler mHandler) {
        this.mHandler = mHandler;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        mOnPopActionClickListener = listener;
    }

    /**
     * The messages shown, oldest first.
     */
    public List<MessageInfo> getAdapterData() {
        return mAdapter == null ? new ArrayList<>() : mAdapter.getDataSource();
    }

    /**
     * Shows these messages instead (multi-select marks, deleted ones gone).
     */
    public void setAdapterData(List<MessageInfo> list) {
        if (mAdapter == null) {
            return;
        }
        List<MessageInfo> copy = new ArrayList<>(list);
        List<MessageInfo> data = mAdapter.getDataSource();
        data.clear();
        data.addAll(copy);
        mAdapter.notifyDataSetChanged();
    }

    public void setHandleChartMessageClickListener(HandleChartMessageClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setChartMessageClickListener(listener);
            rebindAll();
        }
    }

    public void setHandleLocationClickListener(LocationMessageClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setLocationClickListener(listener);
            rebindAll();
        }
    }

    public void setTuijinMessageClickListener(TuijinMessageClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setTuijinMessageClickListener(listener);
            rebindAll();
        }
    }

    /**
     * Rows are built anew so that they use the listeners just set.
     */
    private void rebindAll() {
        super.setAdapter(mAdapter);
        getRecycledViewPool().clear();
    }

    /**
     * Shows the long-press menu of the message at index (of the messages, not of the rows).
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        final List<PopMenuAction> actions = new ArrayList<>();
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            actions.add(action("复制", () -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
            }));
        }
        actions.add(action("删除", () -> {
            if (mOnPopActionClickListener != null) {
                mOnPopActionClickListener.onDeleteMessageClick(index, messageInfo);
            }
        }));
        if (messageInfo.isSelf() && messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS
                && System.currentTimeMillis() / 1000 - messageInfo.getMsgTime() < 120) {
            actions.add(action("撤回", () -> {
                if (mOnPopActionClickListener != null) {
                    mOnPopActionClickListener.onRevokeMessageClick(index, messageInfo);
                }
            }));
        }
        actions.add(action("收藏", () -> {
            if (mOnPopActionClickListener != null) {
                mOnPopActionClickListener.onFavoritesClick(index, messageInfo);
            }
        }));
        actions.add(action("转发", () -> {
            if (mOnPopActionClickListener != null) {
                mOnPopActionClickListener.onForwardClick(index, messageInfo);
            }
        }));
        actions.add(action("多选", () -> {
            if (mOnPopActionClickListener != null) {
                mOnPopActionClickListener.onMoreClick(view, index, messageInfo);
            }
        }));
        ListView list = new ListView(getContext());
        list.setBackgroundColor(0xFF4C4C4C);
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        list.setOnItemClickListener((parent, itemView, position, id) -> {
            actions.get(position).getActionClickListener().onActionClick(position, messageInfo);
            mPopupWindow.dismiss();
        });
        mPopupWindow = new PopupWindow(list, (int) (120 * getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private static PopMenuAction action(String name, final Runnable run) {
        PopMenuAction action = new PopMenuAction();
        action.setActionName(name);
        action.setActionClickListener((position, data) -> run.run());
        return action;
    }

    /**
     * Text size of message bubbles, 0 for the layout's own.
     */
    public static class Properties {

        private static final Properties sP = new Properties();
        private int chatContextFontSize;

        public static Properties getInstance() {
            return sP;
        }

        public int getChatContextFontSize() {
            return chatContextFontSize;
        }

        public void setChatContextFontSize(int size) {
            chatContextFontSize = size;
        }
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        /**
         * The app's: long press on an avatar.
         */
        void onLongClickUserIcon(View view, int position, MessageInfo messageInfo);
    }

    public interface OnPopActionClickListener {
        void onDeleteMessageClick(int position, MessageInfo msg);

        void onRevokeMessageClick(int position, MessageInfo msg);

        void onMoreClick(View view, int position, MessageInfo msg);

        void onFavoritesClick(int position, MessageInfo msg);

        void onForwardClick(int position, MessageInfo msg);
    }
}
