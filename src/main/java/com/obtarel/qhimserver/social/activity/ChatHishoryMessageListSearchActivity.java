/*
 * Searches within the history of one conversation whose ChatInfo arrives under the "chat" extra
 * set by forward. main reads that ChatInfo, then initData makes it the current chat of the
 * C2CChatManagerKit singleton and loads messages. setDataProvider stores the resulting
 * ChatProvider, copies its messages into mdata and binds the provider to a MessageListAdapter. The
 * keyboard's search key either reloads (empty query) or filters mdata by each message's extra text
 * and refills chatProvider with the matches. Load, search and load-more all share chatProvider,
 * mAdapter and mdata, so searching has an effect only after a load has succeeded.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obtarel.base_library.base.activity.BaseMVVMActivity;
import com.obtarel.base_library.util.ClickSpan;
import com.obtarel.base_library.util.SoftInputUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityChatHishoryMessageListSearchBinding;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的作用：聊天历史搜索
 */

public class ChatHishoryMessageListSearchActivity extends BaseMVVMActivity<ScialSearchViewModel, ActivityChatHishoryMessageListSearchBinding> {
    private int type;

    /**
     * Latest text seen by onTextChanged; afterTextChanged reads its length to choose which view to
     * show.
     */
    private CharSequence temp;
    /**
     * Query captured when the search key is pressed. It starts as "" so sendHttpRequest skips
     * filtering until a non-empty query is recorded.
     */
    private String selectContent = "";

    private MessageListAdapter mAdapter;
    private C2CChatManagerKit mC2CChatManager;
    private GroupChatManagerKit mGroupChatManager;
    /**
     * The loaded messages are kept in their own list because sendHttpRequest clears chatProvider
     * before refilling it with matches. Filtering this copy means a second search runs over every
     * loaded message, not over the previous result.
     */
    public List<MessageInfo> mdata = new ArrayList<>();
    /**
     * Passed as the anchor of the first load in initData.
     */
    private MessageInfo mLastMessage;
    private ChatProvider chatProvider;
    private ChatInfo chatInfo;

    /**
     * The ChatInfo travels as a Serializable under "chat", the same key main reads back.
     */
    public static void forward(Context context, ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("chat", chatInfo);
        ForwardUtil.startActivity(context, ChatHishoryMessageListSearchActivity.class, bundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_hishory_message_list_search;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        mBinding.mainSearchLiveToolBar.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.searchCancle.setOnClickListener(view -> {
            onBackPressed();
        });
        initSearchEditTextView();
        // This must run before initData, which hands chatInfo to the chat manager before loading.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chat");
        //获取数据
        initData();
        //监听
        initListener();
    }

    private void initData() {
        mC2CChatManager = C2CChatManagerKit.getInstance();
        mC2CChatManager.setCurrentChatInfo(chatInfo);//设置当前的会话信息
        // On success the callback data is treated as the ChatProvider. On error the list is hidden
        // and the initial view shown instead.
        mC2CChatManager.loadChatMessages(mLastMessage, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    setDataProvider((ChatProvider) data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
                mBinding.messageLayoutView.setVisibility(View.GONE);
                mBinding.rlInitView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initListener() {
        mBinding.messageLayoutView.setLoadMoreMessageHandler(new MessageLayout.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                // The anchor is the adapter item at position 1 when the adapter has items;
                // otherwise null, which sends loadChatMessages down its first-load branch.
                loadChatMessages(mAdapter.getItemCount() > 0 ? mAdapter.getItem(1) : null);
            }
        });
    }

    /**
     * With a null anchor this takes the full setDataProvider path, which shows the list and
     * creates the adapter if needed. With an anchor it only replaces chatProvider and the mdata
     * copy, leaving view visibility and the adapter binding as they were.
     */
    public void loadChatMessages(final MessageInfo lastMessage) {
        mC2CChatManager.loadChatMessages(lastMessage, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (lastMessage == null && data != null) {
                    setDataProvider((ChatProvider) data);
                } else if (data != null) {
                    chatProvider = (ChatProvider) data;
                    mdata.clear();
                    mdata.addAll(chatProvider.getDataSource());
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
        });
    }

    /**
     * Replaces mdata with the provider's data. The adapter is created once and reused after that.
     */
    private void setDataProvider(ChatProvider provider) {
        if (provider == null) {
            return;
        }
        chatProvider = provider;
        mBinding.messageLayoutView.setVisibility(View.VISIBLE);
        mBinding.rlInitView.setVisibility(View.GONE);
        mdata.clear();
        mdata.addAll(provider.getDataSource());
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter();
            mBinding.messageLayoutView.setAdapter(mAdapter);
        }
        if (mAdapter != null) {
            mAdapter.setDataSource(provider);
        }
    }

    private void initSearchEditTextView() {
        //点击搜索键
        mBinding.homeSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search action is handled: the keyboard is hidden and the query recorded. An
            // empty query reloads through initData, while any other query filters the loaded
            // messages. Returning true consumes the action; any other action returns false and
            // falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftInputUtil.getInstance().hideSoftInput(mActivity);
                selectContent = mViewModel.searchContent.get();
                if (mViewModel.searchContent.get().isEmpty()) {
                    initData();
                } else {
                    //在已加载的消息中筛选
                    sendHttpRequest();
                }
                return true;
            }
            return false;
        });
        //监听输入搜索改变
        mBinding.homeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any typed text hides the initial view; clearing the field hides the list and
                // brings the initial view back.
                if (temp.length() > 0) {
                    mBinding.rlInitView.setVisibility(View.GONE);
                } else {
                    // The list is shown again by setDataProvider or by a search over the loaded
                    // messages.
                    mBinding.messageLayoutView.setVisibility(View.GONE);
                    mBinding.rlInitView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 让某一个View指定显示某一个文字，和对其点击事件
     *
     * @param text    文字原始内容
     * @param content 需要变色的文字
     * @param view    显示view
     */
    private void setSelectTextView(final String text, String content, TextView view) {

        // Only the first occurrence is styled. For text "hello world" and content "wor", indexOf
        // gives 6, so the span covers characters 6 to 9. Without a match the raw text is shown
        // unstyled.
        if (text.indexOf(content) >= 0) {
            SpannableString spannableString = new SpannableString(text);
            ClickSpan clickableSpan = new ClickSpan(content);
            clickableSpan.setHandler(new ClickSpan.OnClickListener() {
                @Override
                public void onClickTxt() {
                    //点击后事件
                }
            });
            TextPaint textPaint = new TextPaint();
            textPaint.linkColor = mContext.getResources().getColor(R.color.select_item_color);
            clickableSpan.updateDrawState(textPaint);
            spannableString.setSpan(clickableSpan, text.indexOf(content), text.indexOf(content) + content.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
            // LinkMovementMethod lets the TextView pass taps to the click span.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            view.setText("" + text);
        }
    }

    /**
     * This makes no network call. Without an earlier successful load, which sets chatProvider and
     * mAdapter, it does nothing. It also needs every message to have a non-null extra.
     */
    private void sendHttpRequest() {
        if (selectContent != null && !selectContent.equals("")) {
            if (chatProvider == null || mAdapter == null) {
                return;
            }
            List<MessageInfo> list = new ArrayList<>();
            for (int i = 0; i < mdata.size(); i++) {
                MessageInfo info = mdata.get(i);
                // This is a case-sensitive substring test on the extra's string form: the query
                // "ab" matches an extra of "xaby" but not "XABY".
                if (info.getExtra().toString().contains(selectContent)) {
                    list.add(info);
                }
            }
            // The shared provider is emptied and refilled so the adapter shows only the matches,
            // while mdata keeps the full loaded set.
            chatProvider.clear();
            chatProvider.addMessageInfoList(list);
            mAdapter.setDataSource(chatProvider);
            mBinding.messageLayoutView.setVisibility(View.VISIBLE);
            mBinding.rlInitView.setVisibility(View.GONE);

        }
    }

}
