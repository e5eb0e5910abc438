/*
 * Lets the user search a group's message history by text. onCreateView builds the title bar, a
 * search box and a message list in code, points the list's adapter at mProvider, then starts
 * loadMessages with no anchor. loadMessages keeps requesting pages of PAGE_COUNT messages, each
 * anchored on the oldest message of the previous page, and prepends each page so mAll stays oldest
 * first. After the last page and after every edit of the box, showMatches filters mAll and refills
 * mProvider, which the list shows.
 */
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 查找群聊天记录：载入群 "groupInfo" 的聊天记录，显示内容包含搜索文字的消息
 */
public class GroupChatHishoryMessageListSearchFragment extends BaseFragment {

    /**
     * A page of exactly this size is taken to mean older messages may remain, so another request
     * follows.
     */
    private static final int PAGE_COUNT = 100;
    /**
     * Every message loaded so far, oldest first; it only grows and is never cleared.
     */
    private final List<MessageInfo> mAll = new ArrayList<>();
    private final ChatProvider mProvider = new ChatProvider();
    private GroupInfo mGroupInfo;
    private EditText mSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mGroupInfo = (GroupInfo) getArguments().getSerializable("groupInfo");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // A clickable root consumes touches itself, so taps on empty space do not fall through to
        // views behind this fragment.
        root.setClickable(true);
        TitleBarLayout titleBar = new TitleBarLayout(inflater.getContext());
        titleBar.setTitle("查找聊天记录", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(v -> backward());
        root.addView(titleBar);
        mSearch = new EditText(inflater.getContext());
        mSearch.setHint("搜索");
        mSearch.setSingleLine(true);
        root.addView(mSearch);
        MessageLayout messageLayout = new MessageLayout(inflater.getContext());
        MessageListAdapter adapter = new MessageListAdapter();
        messageLayout.setAdapter(adapter);
        adapter.setDataSource(mProvider);
        root.addView(messageLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMatches();
            }
        });
        // A null anchor starts from the newest message.
        loadMessages(null);
        return root;
    }

    private void loadMessages(V2TIMMessage last) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(mGroupInfo.getId(), PAGE_COUNT, last, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("获取聊天记录失败：" + desc);
            }

            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<V2TIMMessage> page = new ArrayList<>(messages);
                // The page arrives newest first and is reversed before going to the front of mAll.
                // For example, [9,8,7] is stored as [7,8,9]; the next page, [6,5,4], becomes
                // [4,5,6] at index 0, giving [4..9].
                Collections.reverse(page);
                mAll.addAll(0, MessageInfoUtil.createMessageInfoList(page));
                if (messages.size() == PAGE_COUNT) {
                    // The last message of the page as received is the oldest one, so it anchors
                    // the next, older page.
                    loadMessages(messages.get(messages.size() - 1));
                } else {
                    showMatches();
                }
            }
        });
    }

    private void showMatches() {
        String key = mSearch.getText().toString().trim();
        List<MessageInfo> list = new ArrayList<>();
        // A blank search shows nothing. Typing while pages are still arriving searches only what
        // has loaded so far.
        if (!key.isEmpty()) {
            for (MessageInfo info : mAll) {
                // Messages with a null extra never match; the test is a case-sensitive substring
                // search on the extra's text.
                if (info.getExtra() != null && info.getExtra().toString().contains(key)) {
                    list.add(info);
                }
            }
        }
        // Clearing first makes each search replace the shown results instead of adding to them.
        mProvider.clear();
        mProvider.addMessageInfoList(list);
    }
}
