package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IServingWheat;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

/**
 * Stand-in for the chat kit's ChatLayout: the chat screen (title bar, messages, input bar) of one
 * C2C or group chat, working through C2CChatManagerKit / GroupChatManagerKit. The app added the
 * pinned group-owner message bar, the voice-room ("wheat") bar and the multi-select bar.
 */
public class ChatLayout extends AbsChatLayout {

    /**
     * The app's: the group owner's latest message, pinned above the list.
     */
    public TextView tvGroupLordView;
    /**
     * The group of a group chat (id and name; the rest as callers fill it).
     */
    public GroupInfo mGroupInfo;

    private TitleBarLayout mTitleBar;
    private TextView mAtInfoLayout;
    private TextView mWheatView;
    private MessageLayout mMessageLayout;
    private InputLayout mInputLayout;
    private LinearLayout mMoreOperating;
    private TextView mTvDelete;
    private TextView mTvFavorites;
    private TextView mTvForward;
    private ChatInfo mChatInfo;
    private MessageListAdapter mAdapter;
    private PoPBlackInterface mPopBlackHandler;

    public ChatLayout(Context context) {
        super(context);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.kit_chat_layout, this);
        mTitleBar = findViewById(R.id.kit_chat_title_bar);
        tvGroupLordView = findViewById(R.id.kit_chat_group_lord);
        mAtInfoLayout = findViewById(R.id.kit_chat_at_info);
        mWheatView = findViewById(R.id.kit_chat_wheat);
        mMessageLayout = findViewById(R.id.kit_chat_message_layout);
        mInputLayout = findViewById(R.id.kit_chat_input_layout);
        mMoreOperating = findViewById(R.id.kit_chat_more_operating);
        mTvDelete = findViewById(R.id.kit_chat_tv_delete);
        mTvFavorites = findViewById(R.id.kit_chat_tv_favorites);
        mTvForward = findViewById(R.id.kit_chat_tv_forward);
    }

    @Override
    public void initDefault() {
        mTitleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter();
            mMessageLayout.setAdapter(mAdapter);
        }
        mMessageLayout.setLoadMoreMessageHandler(() -> loadMessages(mAdapter.getItemCount() > 1 ? mAdapter.getItem(1) : null));
        mMessageLayout.setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
            @Override
            public void onDeleteMessageClick(int position, MessageInfo msg) {
                getChatManager().deleteMessage(msg);
            }

            @Override
            public void onRevokeMessageClick(int position, MessageInfo msg) {
                getChatManager().revokeMessage(msg);
            }

            @Override
            public void onMoreClick(View view, int position, MessageInfo msg) {
                if (mPopBlackHandler != null) {
                    mPopBlackHandler.onMoreClick(view, position, msg);
                }
            }

            @Override
            public void onFavoritesClick(int position, MessageInfo msg) {
                if (mPopBlackHandler != null) {
                    mPopBlackHandler.onFavoritesClick(position, msg);
                }
            }

            @Override
            public void onForwardClick(int position, MessageInfo msg) {
                if (mPopBlackHandler != null) {
                    mPopBlackHandler.onForwardClick(position, msg);
                }
            }
        });
        mInputLayout.setMessageHandler(msg -> getChatManager().sendMessage(msg, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("发送失败: " + errMsg);
            }
        }));
    }

    /**
     * Shows this chat: its title and its latest messages; new ones come in as they arrive.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mInputLayout.setChatInfo(chatInfo);
        mTitleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            mGroupInfo = new GroupInfo();
            mGroupInfo.setId(chatInfo.getId());
            mGroupInfo.setChatName(chatInfo.getChatName());
            mGroupInfo.setGroupName(chatInfo.getChatName());
            GroupChatManagerKit.getInstance().setGroupHandler(new GroupChatManagerKit.GroupNotifyHandler() {
                @Override
                public void onGroupForceExit() {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }

                @Override
                public void onGroupNameChanged(String newName) {
                    mTitleBar.setTitle(newName, ITitleBarLayout.POSITION.MIDDLE);
                }

                // Join requests are ignored here, whereas the chat kit's layout shows a bar with
                // the count of requests still to handle.
                @Override
                public void onApplied(int unHandledSize) {
                }
            });
            mTitleBar.setOnRightClickListener(v -> {
                Intent intent = new Intent(getContext(), GroupInfoActivity.class);
                intent.putExtra(TUIKitConstants.GROUP_ID, mChatInfo.getId());
                getContext().startActivity(intent);
            });
        }
        getChatManager().setCurrentChatInfo(chatInfo);
        loadMessages(null);
    }

    private void loadMessages(MessageInfo lastMessage) {
        getChatManager().loadChatMessages(lastMessage, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (lastMessage == null) {
                    mAdapter.setDataSource((ChatProvider) data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                mAdapter.showLoading(false);
                ToastUtil.toastShortMessage("加载消息失败: " + errMsg);
            }
        });
    }

    public ChatManagerKit getChatManager() {
        if (mChatInfo != null && mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            return GroupChatManagerKit.getInstance();
        }
        return C2CChatManagerKit.getInstance();
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public TextView getAtInfoLayout() {
        return mAtInfoLayout;
    }

    /**
     * Leaves the chat: stops voice playback and stops following its messages.
     */
    @Override
    public void exitChat() {
        AudioPlayer.getInstance().stopPlay();
        if (getChatManager().isSameChat(mChatInfo)) {
            getChatManager().destroyChat();
        }
    }

    public void setPopBlackHandler(PoPBlackInterface handler) {
        mPopBlackHandler = handler;
    }

    /**
     * Multi-select: the input bar gives way to the delete / favourite / forward bar.
     */
    public void showMoreOperating() {
        mInputLayout.setVisibility(GONE);
        mMoreOperating.setVisibility(VISIBLE);
    }

    public void hideMoreOperating() {
        mMoreOperating.setVisibility(GONE);
        mInputLayout.setVisibility(VISIBLE);
    }

    public TextView getTvDelete() {
        return mTvDelete;
    }

    public TextView getTvFavoritesd() {
        return mTvFavorites;
    }

    public TextView getTvForward() {
        return mTvForward;
    }

    /**
     * Off the mic: no voice-room bar.
     */
    public void setDownWheat() {
        mWheatView.setVisibility(GONE);
        mWheatView.setOnClickListener(null);
    }

    /**
     * On the mic: the bar opens the on-mic menu.
     */
    public void setServingWheatCalling(IServingWheat servingWheat) {
        showWheat("上麦中，点击操作", v -> servingWheat.onClikServingWheatCalling());
    }

    /**
     * Listening to the room.
     */
    public void setServingWheatView(IServingWheat servingWheat) {
        showWheat("收听中，点击切换", v -> servingWheat.onClickListenToServingWheat());
    }

    /**
     * Listening closed.
     */
    public void setCloseServingWheat(IServingWheat servingWheat) {
        showWheat("已关闭收听，点击切换", v -> servingWheat.onClickListenToServingWheat());
    }

    private void showWheat(String text, View.OnClickListener listener) {
        mWheatView.setText(text);
        mWheatView.setVisibility(VISIBLE);
        mWheatView.setOnClickListener(listener);
    }
}
