/*
 * Runs a local search over the signed-in user's joined groups, friends and chat histories for the
 * term submitted from the search box, and lists the hits in one RecyclerView. A search starts in
 * sendHttpRequest, which clears mList and chains asynchronous SDK callbacks. Joined groups are
 * matched first, then friends, and the list is shown once. Then every cached group chat and every
 * friend chat is loaded one at a time, counting the messages that contain the term. Group, friend
 * and chat-record hits are added to the shared mList as SearchInfoBean rows of type 2, 1 and 0,
 * and resetData pushes mList into the adapter and switches between the initial, empty and result
 * views.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.activity.BaseMVVMActivity;
import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.base_library.util.ClickSpan;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.SoftInputUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.databinding.ActivityScialSearchBinding;
import com.obtarel.qhimserver.databinding.ItemScialSearchBinding;
import com.obtarel.qhimserver.social.bean.SearchInfoBean;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.ObjectCallBlack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields below hold the state of the search in progress, which each callback in the chain
 * reads or extends.
 */
public class ScialSearchDataActivity extends BaseMVVMActivity<ScialSearchViewModel, ActivityScialSearchBinding> {
    /**
     * Placeholder inflated once in main and added to refreshEmpty; resetData makes its container
     * visible when a search finds nothing.
     */
    private View emptyView;
    private AbsAdapter<SearchInfoBean, ItemScialSearchBinding> adapter;
    /**
     * Latest text reported by onTextChanged; afterTextChanged reads its length to choose between
     * the initial view and the result area.
     */
    private CharSequence temp;
    private int type;
    /**
     * Page number sent to mViewModel.mPage on each search; nothing in this class changes it from
     * 1.
     */
    private int page = 1;
    /**
     * Page size: given to the view model in initRefreshView and compared with mList's size in
     * resetData to decide whether load-more stays enabled.
     */
    private int limit = 40;
    /**
     * The term being searched, copied from the search field only when the keyboard search action
     * fires; every match test and highlight uses it, so typing alone changes nothing until the
     * action is sent.
     */
    private String selectContent = "";
    /**
     * Results for the current search, in the order groups, friends, then chat-record rows; cleared
     * at the start of each search.
     */
    private List<SearchInfoBean> mList = new ArrayList<>();
    /**
     * Joined groups from the last successful group fetch; the chat-history scan walks this list by
     * groupHistoryIndex.
     */
    private List<V2TIMGroupInfo> mGroupInfoList = new ArrayList<>();
    /**
     * Friends from the last non-empty friend fetch; the history scan walks it by
     * friendHistoryIndex after the groups.
     */
    private List<V2TIMFriendInfo> mFriendInfoList = new ArrayList<>();
    private GroupChatManagerKit mGroupChatManager;
    private C2CChatManagerKit mC2CChatManager;
    /**
     * Cleared before each search and set to true when the adapter binds a titled chat-record row.
     */
    private boolean isHistoryRecord = false;
    /**
     * Cursor into mGroupInfoList for the sequential history scan; zeroed before each scan and
     * advanced only from the completion callback of the previous chat.
     */
    private int groupHistoryIndex = 0;
    /**
     * Cursor into mFriendInfoList, used the same way once the group scan has run past the end.
     */
    private int friendHistoryIndex = 0;

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, ScialSearchDataActivity.class);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scial_search;
    }

    /**
     * Sets up the screen once: dark status-bar text, white toolbar, search box listeners, the
     * empty placeholder, the result list and the refresh layout, then caches the two chat-manager
     * singletons that the history scan needs.
     */
    @Override
    protected void main() {
        /**
         * 状态栏字体颜色为深色
         */
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        mBinding.mainSearchLiveToolBar.setBackgroundColor(getResources().getColor(R.color.white));
        // The cancel button behaves like the back key.
        mBinding.searchCancle.setOnClickListener(v -> {
            onBackPressed();
        });
        initSearchEditTextView();
        //        空白的页面
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        // The placeholder stays in refreshEmpty for the activity's lifetime; only the container's
        // visibility changes afterward.
        mBinding.refreshEmpty.addView(emptyView);
        initSearchAnchorView();
        //        刷新
        initRefreshView();
        // Both managers are shared singletons; the history scan sets their current chat before
        // each load.
        mGroupChatManager = GroupChatManagerKit.getInstance();
        mC2CChatManager = C2CChatManagerKit.getInstance();

    }

    /**
     * Pull-to-refresh and load-more both start disabled; sendHttpRequest enables refresh on the
     * first real search, and resetData decides load-more from the result count.
     */
    private void initRefreshView() {
        /**
         * 加载数据
         */
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        // Both the refresh and load-more gestures rerun the whole search from scratch rather than
        // fetching another page. The emptiness check reads the live field, but the rerun searches
        // selectContent, the term last submitted from the keyboard.
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            if (mViewModel.searchContent.get().isEmpty()) {
                mBinding.refreshRecycler.setVisibility(View.GONE);
                mBinding.refreshEmpty.setVisibility(View.GONE);
                mBinding.rlInitView.setVisibility(View.VISIBLE);
            } else {
                isHistoryRecord = false;
                sendHttpRequest();
            }
        });
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            if (mViewModel.searchContent.get().isEmpty()) {
                mBinding.refreshRecycler.setVisibility(View.GONE);
                mBinding.refreshEmpty.setVisibility(View.GONE);
                mBinding.rlInitView.setVisibility(View.VISIBLE);
            } else {
                isHistoryRecord = false;
                sendHttpRequest();
            }
        });
    }


    /**
     * 判断搜索框内的内容
     */
    private void initSearchEditTextView() {
        // Handles the keyboard's search action, the only place selectContent is updated from the
        // field.
        mBinding.homeSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true marks the search action as consumed; other editor actions are left to
            // the default handling.
            boolean dispose = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                /**
                 * 隐藏软键盘
                 */
                SoftInputUtil.getInstance().hideSoftInput(mActivity);
                selectContent = mViewModel.searchContent.get();
                // An empty submission returns to the initial view instead of searching.
                if (mViewModel.searchContent.get().isEmpty()) {
                    mBinding.refreshRecycler.setVisibility(View.GONE);
                    mBinding.refreshEmpty.setVisibility(View.GONE);
                    mBinding.rlInitView.setVisibility(View.VISIBLE);
                } else {
                    isHistoryRecord = false;
                    sendHttpRequest();
                }
                dispose = true;
            }
            return dispose;
        });
        // Toggles views while typing without running a search: any text hides the initial view,
        // and clearing the field hides results and the empty placeholder and shows the initial
        // view again.
        mBinding.homeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
                    mBinding.rlInitView.setVisibility(View.GONE);
                } else {
                    mBinding.refreshEmpty.setVisibility(View.GONE);
                    mBinding.refreshRecycler.setVisibility(View.GONE);
                    mBinding.rlInitView.setVisibility(View.VISIBLE);
                }

            }
        });
        // Setting empty text also fires the watcher above; selectContent keeps the old term until
        // the next submitted search.
        mBinding.ivSeachDel.setOnClickListener(v -> {
            mBinding.homeSearch.setText("");
            mBinding.refreshRecycler.setVisibility(View.GONE);
            mBinding.rlInitView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * 初始化搜索结果列表
     */
    private void initSearchAnchorView() {

        // A one-column grid, so rows lay out as a plain vertical list.
        mBinding.refreshRecycler.setLayoutManager(new GridLayoutManager(mContext, 1));
        mBinding.refreshRecycler.setAdapter(getAdapter());
    }

    /**
     * Builds the result adapter, stores it in the adapter field for resetData, and returns it for
     * the RecyclerView.
     */
    private RecyclerView.Adapter getAdapter() {
        (adapter = new AbsAdapter<SearchInfoBean, ItemScialSearchBinding>() {
            @Override
            protected void onBindItem(ItemScialSearchBinding binding, SearchInfoBean item, RecyclerView.ViewHolder holder, int position) {
                // Rows are reused, so the section header is hidden first and shown only for a bean
                // flagged with showTitle; types 0, 1 and 2 get the chat-record, friend and group
                // headers.
                binding.tvGroupName.setVisibility(View.GONE);
                // The "聊天记录" header goes on the first type-0 row in the results, which is marked
                // with showTitle when its bean is added.
                if (item.getType() == 0 && item.isShowTitle()) {
                    isHistoryRecord = true;
                    binding.tvGroupName.setText("聊天记录");
                    binding.tvGroupName.setVisibility(View.VISIBLE);
                } else if (item.getType() == 1 && item.isShowTitle()) {
                    binding.tvGroupName.setText("好友");
                    binding.tvGroupName.setVisibility(View.VISIBLE);
                } else if (item.getType() == 2 && item.isShowTitle()) {
                    binding.tvGroupName.setText("群组");
                    binding.tvGroupName.setVisibility(View.VISIBLE);
                }

                // A non-empty image URL is loaded with the default avatar as the error image;
                // otherwise any pending load on this recycled ImageView is cancelled before the
                // default avatar is set, so a late response for a previous row can't overwrite it.
                if (item.getImgUrl() != null && !item.getImgUrl().equals("")) {
                    Picasso.get().load(item.getImgUrl()).error(R.drawable.img_yhzjtp).into(binding.ivUserLog);
                } else {
                    Picasso.get().cancelRequest(binding.ivUserLog);
                    binding.ivUserLog.setImageResource(R.drawable.img_yhzjtp);
                }
                // Rows without a name show their ID instead, and the matched part is highlighted
                // in either.
                String content = item.getName().equals("") ? item.getId() : item.getName();
                setSelectTextView(content, selectContent, binding.tvUserName);
                // Chat-record rows add the count of matching messages: for msg "abc" and num 3 the
                // text reads 包含 abc 有3条相关记录, while group and friend rows show only 包含 abc.
                if (item.getType() == 0) {
                    setSelectTextView("包含 " + item.getMsg() + " 有" + item.getNum() + "条相关记录", selectContent, binding.tvUserContent);
                } else {
                    setSelectTextView("包含 " + item.getMsg(), selectContent, binding.tvUserContent);
                }
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_scial_search;
            }
        }).setOnItemClickListener((item, position) -> {
            // Tapping a row opens ChatActivity on that conversation; the bean's groupType, set to
            // 1 for friend hits and 2 for group hits, becomes the ChatInfo type.
            LogUtil.e("点击了item     " + item.getName());
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(item.getGroupType());
            chatInfo.setId(item.getId());
            chatInfo.setChatName(item.getName());
            Intent intent = new Intent(AppApplication.instance(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        return adapter;
    }

    /**
     * 设置选中文本
     */
    private void setSelectTextView(String str, String cont, TextView textView) {

        // Highlights only the first occurrence of cont in str: for str "team alpha" and cont
        // "alpha", indexOf gives 5 and the span covers 5 to 10. If cont is absent the text is set
        // plain; an empty cont gives index 0 and a zero-length span.
        if (str.indexOf(cont) >= 0) {
            SpannableString ss = new SpannableString(str);
            // The click handler does nothing; LinkMovementMethod below is what makes the TextView
            // dispatch touches to click spans.
            ClickSpan clickSpan = new ClickSpan(cont);
            clickSpan.setHandler(new ClickSpan.OnClickListener() {
                @Override
                public void onClickTxt() {

                }
            });
            TextPaint textPaint = new TextPaint();
            textPaint.linkColor = mContext.getResources().getColor(R.color.select_item_color);
            clickSpan.updateDrawState(textPaint);
            ss.setSpan(clickSpan, str.indexOf(cont), str.indexOf(cont) + cont.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(""+str);
        }
    }


    /**
     * 获取群组数据
     */
    private void getGroupListData() {
        // Step one of the search chain: fetches every joined group, adds name or ID matches as
        // type-2 rows, then moves on to the friend step on both success and error.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getGroupList err code = " + code + ", desc = " + desc);
                ToastUtil.show("Error code = " + code + ", desc = " + desc);
                // On failure no group rows are added, the cached group list keeps its earlier
                // contents, and the search continues with friends.
                getFriendListData();
                return;
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfoList) {
                TUIKitLog.i(TAG, "getGroupList success: " + v2TIMGroupInfoList.size());
                if (v2TIMGroupInfoList.size() == 0) {
                    TUIKitLog.i(TAG, "getGroupList success but no data");
                }
                // The full list is cached, not just the matches, because the history scan later
                // searches the messages of every joined group.
                mGroupInfoList.clear();
                mGroupInfoList.addAll(v2TIMGroupInfoList);
                // k flags the first match so only it carries showTitle, giving the group section a
                // single header; for three matches the flags are true, false, false.
                int k = 0;
                for (V2TIMGroupInfo v2TIMGroupInfo : v2TIMGroupInfoList) {
                    // Matching is a case-sensitive substring test on both the group name and the
                    // group ID.
                    if (v2TIMGroupInfo.getGroupName().contains(selectContent) || v2TIMGroupInfo.getGroupID().contains(selectContent)) {
                        LogUtil.e("包含群组：" + v2TIMGroupInfo.getGroupName());
                        SearchInfoBean bean = new SearchInfoBean();
                        if (k == 0) {
                            bean.setShowTitle(true);
                            k = 1;
                        } else {
                            bean.setShowTitle(false);
                        }
                        bean.setGroupType(2);
                        bean.setId(v2TIMGroupInfo.getGroupID());
                        bean.setImgUrl(v2TIMGroupInfo.getFaceUrl());
                        bean.setName(v2TIMGroupInfo.getGroupName());
                        bean.setMsg(selectContent);
                        bean.setType(2);
                        mList.add(bean);
                    }
                }
                getFriendListData();
            }
        });
    }

    /**
     * 拿到好友信息
     */
    private void getFriendListData() {
        // Step two: fetches the friend list, adds nickname or user ID matches as type-1 rows,
        // shows the results so far, then starts the chat-history scan from index 0 for groups and
        // friends, whether or not the fetch succeeded.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getFriendList err code = " + code + ", desc = " + desc);
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                resetData();
                friendHistoryIndex = 0;
                groupHistoryIndex = 0;
                getHistoryRecordData();
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> infos) {

                // Only a non-empty result replaces mFriendInfoList; a null or empty one leaves the
                // cached list and adds no rows.
                if (infos != null && infos.size() > 0) {
                    mFriendInfoList.clear();
                    mFriendInfoList.addAll(infos);
                    LogUtil.e("好友人数：" + mFriendInfoList.size());
                    int k = 0;
                    for (V2TIMFriendInfo info : infos) {
                        // Same case-sensitive substring test as for groups, on nickname and user
                        // ID, with k again flagging the first match for the friend header.
                        if (info.getUserProfile().getNickName().contains(selectContent) || info.getUserProfile().getUserID().contains(selectContent)) {
                            SearchInfoBean bean = new SearchInfoBean();
                            if (k == 0) {
                                bean.setShowTitle(true);
                                k = 1;
                            } else {
                                bean.setShowTitle(false);
                            }
                            bean.setGroupType(1);
                            bean.setId(info.getUserProfile().getUserID());
                            bean.setImgUrl(info.getUserProfile().getFaceUrl());
                            bean.setName(info.getUserProfile().getNickName());
                            bean.setMsg(selectContent);
                            bean.setType(1);
                            mList.add(bean);
                        }
                    }
                }
                // Shows group and friend hits now, before the slower history scan adds chat-record
                // rows; both indices are zeroed first because both scans read them.
                resetData();
                friendHistoryIndex = 0;
                groupHistoryIndex = 0;
                getHistoryRecordData();
            }
        });
    }

    /**
     * Linear scan for any chat-record row; the history counters use it so only the first type-0
     * bean added gets showTitle.
     */
    private boolean hasHistoryRecord() {
        for (SearchInfoBean b : mList) {
            if (b.getType() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null once index passes the end, which is how the group scan knows to stop.
     */
    private V2TIMGroupInfo getMv2TIMGroupInfo(int index) {
        if (index < mGroupInfoList.size()) {
            return mGroupInfoList.get(index);
        }
        return null;
    }

    /**
     * Walks mGroupInfoList one chat at a time: each load's callback advances groupHistoryIndex and
     * calls this method again, and a null lookup hands over to the friend scan. The next chat is
     * set on the shared manager only after the previous load has reported back.
     */
    private void selectGroupChartHistroyRecordData() {
        if (getMv2TIMGroupInfo(groupHistoryIndex) != null) {
            getChatHishtoryMessageListData(getMv2TIMGroupInfo(groupHistoryIndex), false, new ObjectCallBlack() {
                @Override
                public void callBlackObject(Object object) {
                    // The net effect is a single increment.
                    groupHistoryIndex = ++groupHistoryIndex;
                    selectGroupChartHistroyRecordData();
                }
            });
        } else {
            // With no groups left, the same walk runs over friends; for 3 groups, indices 0 to 2
            // are loaded and index 3 returns null above.
            selectFriendChartHistroyRecordData();
        }
    }

    private V2TIMFriendInfo getFriendsV2TIMFriendInfo(int index) {
        if (index < mFriendInfoList.size()) {
            return mFriendInfoList.get(index);
        }
        return null;
    }

    /**
     * Friend half of the scan, same pattern as the group half; running past the end completes the
     * search.
     */
    private void selectFriendChartHistroyRecordData() {
        if (getFriendsV2TIMFriendInfo(friendHistoryIndex) != null) {
            getFriendChatHishtoryMessageListData(getFriendsV2TIMFriendInfo(friendHistoryIndex), false, new ObjectCallBlack() {
                @Override
                public void callBlackObject(Object object) {
                    friendHistoryIndex = ++friendHistoryIndex;
                    selectFriendChartHistroyRecordData();
                }
            });
        } else {
            // End of the chain: hides the loading indicator shown in sendHttpRequest and
            // redisplays mList, now including any chat-record rows.
            dissLoading();
            resetData();
        }
    }

    /**
     * 依次获取群组和好友的历史聊天记录
     */

    private void getHistoryRecordData() {
        // Groups go first because only the group scan hands over to the friends.
        selectGroupChartHistroyRecordData();
    }

    /**
     * 获取好友历史聊天记录
     */
    private void getFriendChatHishtoryMessageListData(V2TIMFriendInfo v2TIMFriendInfo, boolean showTitle, ObjectCallBlack callBlack) {
        // Loads one friend's C2C conversation through the shared C2C manager and passes the
        // resulting ChatProvider to resetFriendsMessage; the scan advances only when callBlack is
        // invoked.
        LogUtil.e("便利好友：" + v2TIMFriendInfo.getUserProfile().getNickName());
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(v2TIMFriendInfo.getUserProfile().getUserID());
        chatInfo.setChatName(v2TIMFriendInfo.getUserProfile().getNickName());
        mC2CChatManager.setCurrentChatInfo(chatInfo);
        mC2CChatManager.loadChatMessages(null, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                resetFriendsMessage(v2TIMFriendInfo, (ChatProvider) data, showTitle, callBlack);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
                // A failed load shows the error and still advances to the next friend, so one bad
                // chat doesn't stop the scan.
                callBlack.callBlackObject("");
            }
        });
    }

    /**
     * 统计好友聊天记录中包含搜索内容的条数
     */
    public void resetFriendsMessage(V2TIMFriendInfo v2TIMGroupInfo, ChatProvider chatProvider, boolean showTitle, ObjectCallBlack callBlack) {
        // Counts messages whose extra text contains the term; after the last message it adds one
        // type-0 row if the count is above zero. callBlack is invoked exactly once in each case,
        // including an empty or null provider.
        if (chatProvider != null && chatProvider.getDataSource().size() > 0) {
            List<MessageInfo> messageInfos = chatProvider.getDataSource();
            int i = 0;
            for (int k = 0; k < messageInfos.size(); k++) {
                // Matching uses the string form of each message's extra, trimmed, with the same
                // case-sensitive contains test.
                String strData = messageInfos.get(k).getExtra().toString().trim();
                LogUtil.e("便利好友strData：" + strData);
                if (strData.contains(selectContent)) {
                    LogUtil.e("i+++   " + strData + "    " + selectContent);
                    i++;
                }
                // The row is built at the last index so i holds the final count; for 10 messages
                // with 4 matches, the k == 9 pass adds a row with num 4.
                if (k == messageInfos.size() - 1 && i > 0) {
                    LogUtil.e("包含" + i + "条记录");
                    SearchInfoBean bean = new SearchInfoBean();
                    // Callers pass false, so the title depends on whether a chat-record row
                    // already exists: the first one added shows the header, the rest don't.
                    bean.setShowTitle(showTitle || !hasHistoryRecord());
                    bean.setGroupType(1);
                    bean.setId(v2TIMGroupInfo.getUserProfile().getUserID());
                    bean.setImgUrl(v2TIMGroupInfo.getUserProfile().getFaceUrl());
                    bean.setName(v2TIMGroupInfo.getUserProfile().getNickName());
                    bean.setNum(i);
                    bean.setMsg(selectContent);
                    bean.setType(0);
                    mList.add(bean);
                    callBlack.callBlackObject("");
                } else if (k == messageInfos.size() - 1) {
                    callBlack.callBlackObject("");
                }
            }
        } else {
            callBlack.callBlackObject("");
        }
    }


    /**
     * 获取群组历史聊天记录
     */
    private void getChatHishtoryMessageListData(V2TIMGroupInfo v2TIMGroupInfo, boolean showTitle, ObjectCallBlack callBlack) {

        // Group counterpart of the friend loader: loads the group's messages through the shared
        // group manager and hands them to resetGroupMessage.
        LogUtil.e("便利群组：" + v2TIMGroupInfo.getGroupName());
        GroupInfo chatInfo = new GroupInfo();
        chatInfo.setId(v2TIMGroupInfo.getGroupID());
        chatInfo.setChatName(v2TIMGroupInfo.getGroupName());
        mGroupChatManager.setCurrentChatInfo(chatInfo);
        mGroupChatManager.loadChatMessages(null, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                resetGroupMessage(v2TIMGroupInfo, (ChatProvider) data, showTitle, callBlack);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
                // Unlike the friend path, a failed group load also hides the loading indicator
                // before advancing; the scan still continues with the next group.
                dissLoading();
                callBlack.callBlackObject("");
            }
        });

    }

    /**
     * 统计群组聊天记录中包含搜索内容的条数
     */
    public void resetGroupMessage(V2TIMGroupInfo v2TIMGroupInfo, ChatProvider chatProvider, boolean showTitle, ObjectCallBlack callBlack) {
        // Same counting rule as resetFriendsMessage, but the row carries the group's ID, avatar
        // and name and groupType 2, so tapping it opens the group chat.
        if (chatProvider != null && chatProvider.getDataSource().size() > 0) {
            List<MessageInfo> messageInfos = chatProvider.getDataSource();
            int i = 0;
            for (int k = 0; k < messageInfos.size(); k++) {
                String strData = messageInfos.get(k).getExtra().toString().trim();
                LogUtil.e("便利群组strData：" + strData);
                if (strData.contains(selectContent)) {
                    LogUtil.e("i+++   " + strData + "    " + selectContent);
                    i++;
                }
                if (k == messageInfos.size() - 1 && i > 0) {
                    LogUtil.e("包含" + i + "条记录");
                    SearchInfoBean bean = new SearchInfoBean();
                    bean.setShowTitle(showTitle || !hasHistoryRecord());
                    bean.setGroupType(2);
                    bean.setId(v2TIMGroupInfo.getGroupID());
                    bean.setImgUrl(v2TIMGroupInfo.getFaceUrl());
                    bean.setName(v2TIMGroupInfo.getGroupName());
                    bean.setNum(i);
                    bean.setMsg(selectContent);
                    bean.setType(0);
                    mList.add(bean);
                    callBlack.callBlackObject("");
                } else if (k == messageInfos.size() - 1) {
                    callBlack.callBlackObject("");
                }
            }
        } else {
            callBlack.callBlackObject("");
        }
    }

    /**
     * Pushes mList into the adapter and sets view visibility and the refresh layout state; it runs
     * twice per completed search, after the friend step and at the end of the history scan.
     */
    private void resetData() {
        adapter.remove();
        adapter.setList(mList);

        // Both refresh and load-more spinners are stopped whichever gesture started the search.
        mBinding.refreshSmart.finishRefresh();
        mBinding.refreshSmart.finishLoadMore();
        mBinding.rlInitView.setVisibility(View.GONE);
        mBinding.refreshRecycler.setVisibility(View.GONE);
        // With results, load-more follows the count against limit (40): 12 rows disables it,
        // exactly 40 enables it, and more than 40 leaves it as it was. With none, the empty
        // placeholder shows and load-more is marked as having no more data.
        if (mList != null && mList.size() > 0) {
            mBinding.refreshEmpty.setVisibility(View.GONE);
            mBinding.refreshRecycler.setVisibility(View.VISIBLE);
            if (mList.size() < limit && mList.size() > 0) {
                mBinding.refreshSmart.setEnableLoadMore(false);
            } else if (mList.size() == limit) {
                mBinding.refreshSmart.setEnableLoadMore(true);
            }
        } else {
            mBinding.refreshEmpty.setVisibility(View.VISIBLE);
            mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
        }
    }


    /**
     * Starts a search for selectContent and refuses to run on an empty term, so callers must copy
     * the field into selectContent first.
     */
    private void sendHttpRequest() {
        if (selectContent.isEmpty()) {
            toast("请输入搜索内容");
            return;
        }
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        // Results from the previous search are dropped before the chain adds new rows.
        mList.clear();

        // The indicator stays until the end of the history scan, or until a group chat load fails.
        showLoading();
        // Activity.runOnUiThread runs the action at once when already on the UI thread, as the
        // listeners that call this method are.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getGroupListData();
            }
        });
    }
}
