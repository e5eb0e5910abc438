/*
 * Lets the user pick people to invite into a group, sends the invitation to the server, then
 * announces it in the group as a custom tip message. Picks come from two places: the contact list
 * view fills mMembers, and a fuzzy-search list built from that view's data once it has loaded
 * fills mMembers2. The title-bar button invites the search picks if there are any, otherwise the
 * list picks. After the server accepts, the invited IDs are looked up one at a time to build an
 * "邀请A,B 加入群聊" text, which is sent through the group chat manager set up in main before the screen
 * closes. Group members are also paged in from the IM SDK into the passed GroupInfo.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.MessageTipBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.Consts;
import com.tencent.qcloud.tim.uikit.databinding.ActivityCopyGroupPersonalInfoShareBinding;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.group.adapter.GroupSelectDonotShowMembersSearchAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.bean.ItemGroupEntity;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.view.contact.GroupContactSelectDonotshListViews;
import com.tencent.qcloud.tim.uikit.view.fuzzysearch.PinyinUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//邀请群成员分享
public class InviteGroupPersonalInformationShareActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityCopyGroupPersonalInfoShareBinding> {

    private String selectContent = "";
    private List<ItemGroupEntity> dateList = new ArrayList<>();
    private GroupSelectDonotShowMembersSearchAdapter mFuzzySearchAdapter;
    private List<ContactItemBean> mData = new ArrayList<>();
    /**
     * flag becomes 1 once the search list has been built, which stops further polling in
     * getRequestSelectData; count counts failed reads of the contact list's data, and polling
     * gives up when it reaches 3.
     */
    private int flag = 0;              //如果数据没返回  count小于三次 重新执行获取数据的方法
    private int count = 0;
    /**
     * Last text seen by onTextChanged; afterTextChanged reads it so the search panel shows only
     * while the query is non-empty.
     */
    private CharSequence temp;              //当前输入的搜索文本

    /**
     * Picks from the contact list view (mMembers) and from the fuzzy-search list (mMembers2); each
     * entry holds account, name card and avatar, and only the account is sent to the server.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    private ArrayList<GroupMemberInfo> mMembers2 = new ArrayList<>();
    private GroupChatManagerKit mGroupChatManager;
    private GroupInfo mGroupInfo;
    private UserInfoBean userInfoBean;
    private List<GroupMemberInfo> mGroupMembers = new ArrayList<>();
    private List<String> members = new ArrayList<>();
    /**
     * Comma-joined accounts of the users being invited, rebuilt by setMembersData on each invite
     * and split back into slist after success.
     */
    private String userIDs = "";

    /**
     * Invite text built up during the lookup chain; inviteJoinGroupSuccess resets it to empty
     * before names are appended, so this starting value is replaced before any message is sent.
     */
    private String msg = "邀请 “";

    /**
     * Index into slist of the next user to look up; the chain ends when getSelectID finds it past
     * the end.
     */
    private int mSelectCount = 0;
    private List<String> slist = new ArrayList<>();

    /**
     * main reads the GroupInfo back under the same "data" key.
     */
    public static void forward(Context activity, GroupInfo groupInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", groupInfo);
        ForwardUtil.startActivity(activity, InviteGroupPersonalInformationShareActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_group_personal_info_share;
    }

    @Override
    protected String setTitleText() {
        return "邀请群成员";
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {

        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.colorbg));
        // The "data" extra must be present, as set by forward; its id and chat name are used
        // straight away below.
        mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("data");
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        setRightText("邀请", getResources().getColor(R.color.select_item_color), new TitleRightImgOnClick() {
            @Override
            public void onClick(View view) {
                // Search picks win over list picks: if at least one item is ticked in the
                // fuzzy-search list, only those are invited and mMembers is ignored.
                if (mMembers2.size() > 0) {
                    requestData(2);
                } else if (mMembers.size() > 0) {
                    requestData(1);
                } else {
                    ToastUtil.show("请选择邀请成员");
                }
            }
        });

        // The tip message sent after inviting goes through this manager, so it is pointed at the
        // group with a fresh GroupInfo carrying only the id and chat name.
        mGroupChatManager = GroupChatManagerKit.getInstance();
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(mGroupInfo.getId());
        groupInfo.setChatName(mGroupInfo.getChatName());
        mGroupChatManager.setCurrentChatInfo(groupInfo);

        initEditView();

        mBinding.contactListView.setGroupMemberList(mGroupInfo.getMemberDetails());
        mBinding.contactListView.loadDataSource(6);

        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));
        // The search list is built from the view's loaded data, which this polls for after
        // loadDataSource.
        getRequestSelectData();

        mBinding.contactListView.setHandler(new GroupContactSelectDonotshListViews.OnClickListenerInterface() {
            @Override
            public void itemOnClick(int position, ContactItemBean contactItemBean) {
                LogUtil.e("点击item：" + contactItemBean.getId());
            }

            @Override
            public void addBuddyOnClick(int groupId, ContactItemBean contactItemBean) {
            }

            @Override
            public void onSelectChanged(ContactItemBean contactItemBean, boolean isSelected) {
                // Selecting adds a new entry whose name card is the nickname, or the id when the
                // nickname is empty; unselecting removes entries whose account matches the item's
                // id.
                if (isSelected) {
                    GroupMemberInfo info = new GroupMemberInfo();
                    info.setAccount(contactItemBean.getId());
                    info.setNameCard(TextUtils.isEmpty(contactItemBean.getNickname()) ? contactItemBean.getId() : contactItemBean.getNickname());
                    info.setIconUrl(contactItemBean.getAvatarurl());
                    mMembers.add(info);
                } else {
                    for (int i = 0; i < mMembers.size(); i++) {
                        if (mMembers.get(i).getAccount().equals(contactItemBean.getId())) {
                            mMembers.remove(i);
                        }
                    }
                }
            }
        });

        loadGroupMembers(0);
    }


    /**
     * Fetches one page of all members; on success appends it to mGroupMembers, stores that list on
     * mGroupInfo and calls itself with the returned next sequence until the SDK returns 0. Errors
     * are only logged, so a failed page ends the paging with the pages already added.
     */
    public void loadGroupMembers(long nextSeq) {
        V2TIMManager.getGroupManager().getGroupMemberList(mGroupInfo.getId(),
                V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
                    }

                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                        List<GroupMemberInfo> groupMemberInfos = new ArrayList<>();
                        for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                            groupMemberInfos.add(new GroupMemberInfo().covertTIMGroupMemberInfo(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i)));
                        }
                        mGroupMembers.addAll(groupMemberInfos);
                        mGroupInfo.setMemberDetails(mGroupMembers);
                        if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                            loadGroupMembers(v2TIMGroupMemberInfoResult.getNextSeq());
                        }
                    }
                });
    }

    /**
     * 获取邀请群聊创建结果
     */
    private void requestData(int type) {
        // type 1 sends mMembers, any other value sends mMembers2. userIDs is cleared first because
        // setMembersData appends to it. On a response with code 1 the lookup chain starts and the
        // loading indicator stays up until it ends; otherwise loading is hidden, the server
        // message (or an empty string when there is no response) is shown and the screen closes.
        showLoading();
        userIDs = "";
        if (type == 1) {
            setMembersData(mMembers);
        } else {
            setMembersData(mMembers2);
        }

        mViewModel.requestInviteJoinGroupChatData(mGroupInfo.getId(), userIDs).observe(this, response -> {
            if (response != null && response.code == 1) {
                inviteJoinGroupSuccess();
            } else {
                dissLoading();
                ToastUtil.show("" + (response != null ? response.msg : ""));
                finish();
            }

        });
    }

    private void inviteJoinGroupSuccess() {
        // Splits the ID string back into slist, e.g. "u1,u2" gives ["u1","u2"], and resets msg and
        // the index so inviteJoinGroupUserData starts from the first user.
        List<String> mlist = Arrays.asList(userIDs.split(","));
        slist.clear();
        msg = "";
        mSelectCount = 0;
        for (String str : mlist) {
            slist.add(str);
        }
        inviteJoinGroupUserData();
    }

    /**
     * 查询用户信息，把昵称拼接到邀请提示文本中
     */
    public void getGroupFriendInfoList(String toUserId, IUIKitCallBack callBack) {
        // Looks up one user; on success appends the nickname (or the id when the nickname is
        // empty) plus a comma to msg, e.g. "A," becomes "A,B,". A code other than 1 or empty data
        // shows a toast and calls onError. A null response returns without calling either
        // callback, so the chain waiting on it does not continue.
        mViewModel.getSearchUserinfoById(toUserId).observe(this, response -> {
            if (response == null) return;
            if (response.code != 1) {
                ToastUtil.show(response.msg);
                callBack.onError("失败", response.code, response.msg);
            } else {
                if (response.data == null || response.data.size() == 0) {
                    ToastUtil.show("未查询用户相关信息");
                    callBack.onError("失败", response.code, response.msg);
                } else {
                    SeachUserInfoByIDBean bean = response.data.get(0);
                    String fromNickName = bean.getNickname();
                    String fromId = "" + bean.getId();
                    if (fromNickName.equals("")) {
                        fromNickName = fromId;
                    }
                    msg = msg + fromNickName + ",";
                    callBack.onSuccess(msg);
                }
            }
        });
    }

    private String getSelectID() {
        // Returns "" once every ID has been used; inviteJoinGroupUserData treats "" as the end of
        // the chain.
        if (slist.size() > 0 && mSelectCount < slist.size()) {
            return slist.get(mSelectCount);
        } else {
            return "";
        }

    }

    /**
     * 依次查询被邀请用户的信息，全部查完后发送群提示消息
     */
    private void inviteJoinGroupUserData() {
        // Runs one lookup at a time: each callback, success or error, moves the index on and calls
        // this method again, so names are appended in slist order and a failed lookup just leaves
        // that name out.
        String toUserId = getSelectID();
        if (!toUserId.equals("")) {
            getGroupFriendInfoList(toUserId, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    mSelectCount = ++mSelectCount;
                    inviteJoinGroupUserData();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    mSelectCount = ++mSelectCount;
                    inviteJoinGroupUserData();
                }
            });
        } else {
            dissLoading();

            // Drops the trailing comma and wraps the names, e.g. "A,B," becomes "邀请A,B 加入群聊"; if
            // every lookup failed msg is "" and the text becomes "邀请 加入群聊".
            msg = "邀请" + (msg.endsWith(",") ? msg.substring(0, msg.length() - 1) : msg) + " 加入群聊";
            sendGroupManagementTipMessage(msg);
        }
    }

    private void sendGroupManagementTipMessage(String content) {
        // Builds a custom message whose JSON body carries business ID "group_setting_tip", the
        // version constant, the operator (the current user's nickname, or their id when the
        // nickname is null or empty) and the text. The screen closes whether sending succeeds or
        // fails.
        MessageTipBean messageTipBean = new MessageTipBean();
        messageTipBean.setBusinessID("group_setting_tip");
        messageTipBean.setVersion(Consts.TIM_VERSION_MSG);
        String nickName = userInfoBean.getNickname() == null ? "" : userInfoBean.getNickname();
        messageTipBean.setOpUser(nickName.equals("") ? userInfoBean.getId() + "" : nickName);
        messageTipBean.setContent(content);

        Gson gson = new Gson();
        String data = gson.toJson(messageTipBean);
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(data);
        getChatManager().sendMessage(messageInfo, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("发送成功");
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
                finish();
            }
        });
    }

    /**
     * Returns the manager that main pointed at this group.
     */
    public ChatManagerKit getChatManager() {
        return mGroupChatManager;
    }

    private void setMembersData(List<GroupMemberInfo> selectList) {
        // Joins accounts with commas and no trailing comma, e.g. a, b, c gives "a,b,c"; an empty
        // list adds nothing.
        for (int i = 0; i < selectList.size(); i++) {
            GroupMemberInfo groupMemberInfo = selectList.get(i);
            if (i == selectList.size() - 1) {
                userIDs += groupMemberInfo.getAccount();
            } else {
                userIDs += groupMemberInfo.getAccount() + ",";
            }
        }
    }


    /**
     * 获取会员选择数据
     */
    @SuppressLint("CheckResult")
    private void getRequestSelectData() {
        // Each call waits 500 ms, then reads the list view's data on the main thread. If it is
        // non-empty the search adapter is built once and flag set to 1; if not, count goes up and
        // this method calls itself, so the data is read at most three times before polling stops.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (flag == 0) {
                    if (count < 3) {
                        mData = mBinding.contactListView.getMdata();
                        if (mData != null && mData.size() > 0) {
                            flag = 1;
                            LogUtil.e("初始化查询数据成功");
                            dateList = fillData(mData);
                            mFuzzySearchAdapter = new GroupSelectDonotShowMembersSearchAdapter(dateList);
                            mBinding.recyclerFuzzySearchList.setAdapter(mFuzzySearchAdapter);

                            mFuzzySearchAdapter.setHandler(new GroupSelectDonotShowMembersSearchAdapter.OnClickListenerInterface() {
                                @Override
                                public void itemOnClick(int position, ItemGroupEntity itemGroupEntity) {
                                    LogUtil.e("点击item：" + itemGroupEntity.getId());

                                }

                                @Override
                                public void onSelectChanged(ItemGroupEntity itemEntityData, boolean isSelected) {

                                    // Same handling as the list view's selection, but into
                                    // mMembers2 and scanning from the end so that removing an
                                    // entry does not shift the ones still to be checked.
                                    if (isSelected) {
                                        GroupMemberInfo info = new GroupMemberInfo();
                                        info.setAccount(itemEntityData.getId());
                                        info.setNameCard(TextUtils.isEmpty(itemEntityData.getNickname()) ? itemEntityData.getId() : itemEntityData.getNickname());
                                        info.setIconUrl(itemEntityData.getAvatarurl());
                                        mMembers2.add(info);
                                    } else {
                                        for (int i = mMembers2.size() - 1; i >= 0; i--) {
                                            if (mMembers2.get(i).getAccount().equals(itemEntityData.getId())) {
                                                mMembers2.remove(i);
                                            }
                                        }
                                    }

                                }

                                @Override
                                public void addBuddyOnClick(ItemGroupEntity itemGroupEntity) {
                                }
                            });
                        } else {
                            count++;
                            getRequestSelectData();
                        }
                    }
                }
            }
        });
    }

    private void initEditView(){
        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering only runs once the search adapter exists; any edit clears mMembers2,
                // so ticks made in the search list are dropped whenever the query changes.
                if (mData != null && mData.size() > 0) {
                    if (mFuzzySearchAdapter != null) {
                        mFuzzySearchAdapter.getFilter().filter(s);
                    }
                }
                mMembers2.clear();
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until the list data has loaded, the search panel's visibility is left as it is.
                if (mData == null || mData.size() <= 0) {
                    return;
                }
                if (temp.length() > 0) {
                    mBinding.layoutFuzzySearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutFuzzySearch.setVisibility(View.GONE);
                }
            }

        });
    }


    /**
     * 为RecyclerView 填充数据
     */
    private List<ItemGroupEntity> fillData(List<ContactItemBean> mData) {
        // For each contact the keyword is the remark, else the nickname. A keyword with at least
        // one Chinese character is indexed by its pinyin, and its letter is the first pinyin's
        // first character upper-cased, or "#" when that is not A to Z. Otherwise, including when
        // remark and nickname are both empty, keyword, letter and pinyin list all become the
        // contact's id; e.g. nickname "Tom" with id "1001" is indexed as "1001". Every item is
        // marked checked.
        List<ItemGroupEntity> itemGroupEntityList = new ArrayList<>();
        for (ContactItemBean person : mData) {
            List<String> pyList = new ArrayList<>();
            String keyword = "";
            if (!isStrNull(person.getRemark())) {
                keyword = person.getRemark();
            } else if (!isStrNull(person.getNickname())) {
                keyword = person.getNickname();
            }

            String letter = "#";
            if (!isStrNull(keyword) && isContainChinese(keyword)) {
                pyList = PinyinUtil.getPinYinList(keyword);
                if (pyList != null && !pyList.isEmpty()) {
                    String firstLetter = pyList.get(0).substring(0, 1).toUpperCase();
                    if (firstLetter.matches("[A-Z]")) {
                        letter = firstLetter.toUpperCase();
                    }
                }
            } else {
                keyword = person.getId();
                letter = person.getId();
                pyList.add(person.getId());
            }

            ItemGroupEntity itemEntityData = getItemEntityData(keyword, letter, pyList, person);
            itemEntityData.setChecked(true);
            itemGroupEntityList.add(itemEntityData);
        }
        return itemGroupEntityList;
    }


    private ItemGroupEntity getItemEntityData(String name, String letters, List<String> mList, ContactItemBean person) {
        // Copies the contact's id, avatar, flags, remark and nickname onto an item keyed by name,
        // letter and pinyin list.
        ItemGroupEntity itemEntityData = new ItemGroupEntity(name, letters, mList);
        itemEntityData.setId(person.getId());
        itemEntityData.setAvatarurl(person.getAvatarurl());
        itemEntityData.setFriend(person.isFriend());
        itemEntityData.setRemark(person.getRemark());
        itemEntityData.setNickname(person.getNickname());
        itemEntityData.setGroup(person.isGroup());
        itemEntityData.setEnable(person.isEnable());
        itemEntityData.setTop(person.isTop());
        itemEntityData.setSelected(person.isSelected());
        itemEntityData.setBlackList(person.isBlackList());
        return itemEntityData;

    }

    /**
     * 判断字符串是否为空
     */
    private boolean isStrNull(String str) {
        return null == str || str.isEmpty();
    }

    /**
     * 判断字符串是否包含中文
     */
    private boolean isContainChinese(String str) {
        // Matches any character in the U+4E00 to U+9FA5 range of CJK ideographs; find() succeeds
        // on the first such character anywhere in the string.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }


}
