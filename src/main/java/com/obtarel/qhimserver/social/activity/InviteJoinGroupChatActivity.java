/*
 * Lets the user pick contacts to invite into an existing group, either by ticking entries in the
 * contact list view or by ticking results of a fuzzy search built from that same list, then asks
 * the app server to invite them. After the server accepts, the invited IDs are looked up one at a
 * time. Their display names are gathered into a single prompt string, which is sent to the group
 * as a custom tip message before the screen closes. The two selection sources are kept in separate
 * lists (mMembers and mMembers2), and the search list is filled only after a short polling step
 * waits for the contact view's data. The remaining methods wrap the IM SDK's group calls and keep
 * mGroupMembers and mGroupInfo's member details in step with their results.
 */
package com.obtarel.qhimserver.social.activity;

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
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.ItemEntity;
import com.obtarel.qhimserver.databinding.ActivityInviteJoinGroupChartBinding;
import com.obtarel.qhimserver.my.adapter.SelectDonotShowMembersSearchAdapter;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.contact.ContactSelectDonotshListViews;
import com.obtarel.qhimserver.view.fuzzysearch.PinyinUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.Consts;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen whose launch extras must carry a GroupInfo under the key "data"; main() reads it and
 * dereferences it without a null check.
 */
public class InviteJoinGroupChatActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityInviteJoinGroupChartBinding> {
    /**
     * Shared GroupChatManagerKit instance, pointed at this group in main() and later used by
     * sendGroupManagementTipMessage to post the tip message.
     */
    private GroupChatManagerKit mGroupChatManager;
    /**
     * Wraps the group in a Bundle under "data", the key main() reads back with
     * getSerializableExtra.
     */
    public static void forward(Context context, GroupInfo groupInfo) {
        Bundle extras = new Bundle();
        extras.putSerializable("data", groupInfo);
        ForwardUtil.startActivity(context, InviteJoinGroupChatActivity.class, extras);
    }

    private UserInfoBean userInfoBean;
    private SelectDonotShowMembersSearchAdapter mFuzzySearchAdapter;
    private String selectContent = "";
    /**
     * Search entries built by fillData from mData; the fuzzy-search adapter is created over this
     * list.
     */
    private List<ItemEntity> dateList = new ArrayList<>();
    private List<ContactItemBean> mData = new ArrayList<>();
    /**
     * Becomes 1 once the contact data has been read, which stops getRequestSelectData from polling
     * again.
     */
    private int flag = 0;
    /**
     * Number of empty polls so far; polling stops once it reaches 3.
     */
    private int count = 0;
    /**
     * Members ticked in the contact list view.
     */
    private List<GroupMemberInfo> mMembers = new ArrayList<>();
    /**
     * Members ticked in the fuzzy-search results; cleared on every edit of the search text.
     */
    private List<GroupMemberInfo> mMembers2 = new ArrayList<>();
    /**
     * Member list filled page by page from the SDK in loadGroupMembers and trimmed by
     * removeGroupMembers.
     */
    private List<GroupMemberInfo> mGroupMembers = new ArrayList<>();
    private List<String> members = new ArrayList<>();
    /**
     * Comma-joined account IDs sent to the server; reset in requestData and rebuilt by
     * setMembersData.
     */
    private String userIDs = "";
    private GroupInfo mGroupInfo;
    /**
     * Accumulates invited users' names; inviteJoinGroupSuccess clears it to "" before any name is
     * appended, so this initial text is not part of the sent message.
     */
    private String msg = "邀请 “";
    /**
     * Index into slist of the next ID to look up; it advances after each lookup, whether it
     * succeeded or failed.
     */
    private int mSelectCount = 0;
    /**
     * The invited IDs, split back out of userIDs, that drive the sequential name lookups.
     */
    private List<String> slist = new ArrayList<>();

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_join_group_chart;
    }

    @Override
    protected String setTitleText() {
        return "邀请他人加入群聊";
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        setTitleBarBg(getResources().getColor(R.color.colorbg));
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("data");
        // Search selections take priority, so if anything is ticked in the search results, ticks
        // made in the contact list are not sent.
        setRightText("邀请", getResources().getColor(R.color.select_item_color), new TitleRightImgOnClick() {
            @Override
            public void onClick(View v) {
                if (mMembers2.size() > 0){
                    requestData(2);
                }else if (mMembers.size() > 0){
                    requestData(1);
                }else {
                    ToastUtil.show("请选择邀请成员");
                }
            }
        });
        initEditView();
        // Hands the group's current members to the list view before it loads its data.
        mBinding.contactListView.setGroupMemberList(mGroupInfo.getMemberDetails());
        mBinding.contactListView.loadDataSource(6);
        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts the delayed polling that builds the search list once the contact view has loaded.
        getRequestSelectData();
        mGroupChatManager = GroupChatManagerKit.getInstance();
        // Only the ID and chat name are copied into a new GroupInfo, and that is what the chat
        // manager uses as the target of the tip message.
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(mGroupInfo.getId());
        groupInfo.setChatName(mGroupInfo.getChatName());
        mGroupChatManager.setCurrentChatInfo(groupInfo);
        // Mirrors each tick and untick in the contact list into mMembers; the nickname falls back
        // to the account ID when it is empty.
        mBinding.contactListView.setHandler(new ContactSelectDonotshListViews.OnClickListenerInterface() {
            @Override
            public void onSelectChanged(ContactItemBean data, boolean isSelect) {
                LogUtil.e("选择人员： " + data.getId() + "    " +isSelect);
                if (isSelect){
                    GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
                    groupMemberInfo.setAccount(data.getId());
                    groupMemberInfo.setNameCard(TextUtils.isEmpty(data.getNickname()) ? data.getId() : data.getNickname());
                    groupMemberInfo.setIconUrl(data.getAvatarurl());
                    mMembers.add(groupMemberInfo);
                }else {
                    // Untick removes entries whose account equals the contact's ID, matching on
                    // the account only.
                    for (int i = 0; i < mMembers.size(); i++) {
                        if (mMembers.get(i).getAccount().equals(data.getId())){
                            mMembers.remove(i);
                        }
                    }
                }
            }
            @Override
            public void itemOnClick(int item, ContactItemBean bean) {
                LogUtil.e("点击item：" + bean.getId());
            }

            @Override
            public void addBuddyOnClick(int position, ContactItemBean bean) {
            }
        });
    }

    /**
     * Type 1 sends mMembers and type 2 sends mMembers2. For example, the accounts a, b and c are
     * joined into userIDs as "a,b,c".
     */
    private void requestData(int type){
        showLoading();
        userIDs = "";
        if (type == 1){
            setMembersData(mMembers);
        }else {
            setMembersData(mMembers2);
        }
        // Only code 1 counts as success. Any other response, or a null one, hides the loader,
        // shows the server message (or an empty string for null) and closes the screen.
        mViewModel.requestInviteJoinGroupChatData(mGroupInfo.getId(),userIDs)
                .observe(this, response -> {
                    if (response != null && response.code == 1){
                        inviteJoinGroupSuccess();
                    }else {
                        dissLoading();
                        ToastUtil.show(response != null ? response.msg+"" : "");
                        finish();
                    }
                });
    }

    /**
     * Splits userIDs back into single IDs and resets msg and the index, so inviteJoinGroupUserData
     * starts from the first ID with an empty name list.
     */
    private void inviteJoinGroupSuccess() {
        List<String> strings = Arrays.asList( userIDs.split(",") );
        slist.clear();
        msg = "";
        mSelectCount = 0;
        for (String str : strings) {
            slist.add( str );
        }
        inviteJoinGroupUserData();
    }

    /**
     * 逐个查询被邀请用户的信息，全部查询完后发送群提示消息
     */
    private void inviteJoinGroupUserData() {
        // An empty string from getSelectID means every ID has been processed.
        String selectID = getSelectID();
        if (!selectID.equals("")){
            // The next lookup starts only inside this callback, so lookups run strictly one after
            // another. Both branches advance the index, so a failed lookup skips that user's name
            // but never stops the chain.
            getGroupFriendInfoList(selectID, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    mSelectCount++;
                    inviteJoinGroupUserData();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    mSelectCount++;
                    inviteJoinGroupUserData();
                }
            });
        }else {
            dissLoading();
            // Each name was appended with a trailing comma. For example, "Ann,Bob," becomes
            // "Ann,Bob" before it is wrapped in the invite wording.
            if (msg.length() > 0) {
                msg = msg.substring(0, msg.length() - 1);
            }
            msg = "邀请"+msg+" 加入群聊";
            sendGroupManagementTipMessage(msg);
        }
    }

    /**
     * 发送自定义消息
     */
    private void sendGroupManagementTipMessage(String msg) {
        // The tip is JSON from MessageTipBean, with business ID "group_setting_tip" and the
        // current user as operator.
        MessageTipBean messageTipBean = new MessageTipBean();
        messageTipBean.setBusinessID("group_setting_tip");
        messageTipBean.setVersion(Consts.TIM_VERSION_MSG);
        messageTipBean.setContent(msg);
        String nickname = "";
        // A null or empty nickname falls back to the user ID, so the operator field always holds
        // some text.
        if (userInfoBean.getNickname() == null) {
            nickname = "";
        } else {
            nickname = userInfoBean.getNickname();
        }
        if (nickname.equals("")){
            nickname = userInfoBean.getId()+"";
        }
        messageTipBean.setOpUser(nickname);
        MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(messageTipBean));
        ChatManagerKit chatManagerKit;
        chatManagerKit = getChatManager();
        // The screen closes whether the send succeeds or fails; on failure the SDK error text is
        // shown first.
        chatManagerKit.sendMessage(msgInfo, false, new IUIKitCallBack() {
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

    public ChatManagerKit getChatManager() {
        return mGroupChatManager;
    }

    /**
     * Returns the ID at mSelectCount, or "" once the index reaches the list size or the list is
     * empty. For example, with 2 IDs, indexes 0 and 1 return IDs and index 2 returns "".
     */
    private String getSelectID() {
        if (slist.size() > 0 && mSelectCount < slist.size()) {
            return slist.get(mSelectCount);
        }
        return "";
    }

    public void getGroupFriendInfoList(String key,IUIKitCallBack iUIKitCallBack) {
        // A null response counts as a failed lookup, so the chain moves on to the next ID.
        mViewModel.getSearchUserinfoById(key).observe(this, response -> {
            if (response == null) {
                iUIKitCallBack.onError("失败", 0, "");
                return;
            } else if (response.code != 1) {
                ToastUtil.show(response.msg);
                iUIKitCallBack.onError("失败", response.code, response.msg);
                return;
            }
            // The first record's nickname, or its ID when the nickname is empty, is appended to
            // msg with a trailing comma. An empty data list is reported as an error so the chain
            // still moves on.
            if (response.data != null && response.data.size() != 0 ){
                SeachUserInfoByIDBean bean = response.data.get(0);
                String nickname = bean.getNickname();
                if (nickname == null) {
                    nickname = "";
                }
                if (nickname.equals("")){
                    nickname = bean.getId()+"";
                }
                msg = msg+nickname+",";
                iUIKitCallBack.onSuccess(msg);
            }else {

                ToastUtil.show("未查询用户相关信息");
                iUIKitCallBack.onError("失败", response.code, response.msg);
            }

        });
    }

    /**
     * Appends each account to userIDs with a comma after every element but the last. It extends
     * the existing value, which is why requestData clears userIDs first.
     */
    private void setMembersData(List<GroupMemberInfo> mMembers) {
        for (int i = 0; i < mMembers.size(); i++) {
            GroupMemberInfo memberInfo = mMembers.get(i);
            if (i==mMembers.size()-1){
                userIDs = userIDs+memberInfo.getAccount();
            }else {
                userIDs = userIDs+memberInfo.getAccount()+",";
            }
        }
    }

    /**
     * Does nothing for a null or empty list. A result of 3 on any member reports the waiting text
     * through onSuccess and stops at once. Otherwise members with a positive result are counted,
     * and if there is at least one, the full member list is reloaded from sequence 0, whose
     * completion reports success.
     */
    public void inviteGroupMembers(List<String> memberList, IUIKitCallBack callBack) {
        if (memberList == null || memberList.size() == 0) {
            return;
        }
        V2TIMManager.getGroupManager().inviteUserToGroup(mGroupInfo.getId(), memberList, new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResultList) {
                List<String> resultMemberList = new ArrayList<>();
                if (v2TIMGroupMemberOperationResultList.size() > 0) {
                    for (int i = 0; i < v2TIMGroupMemberOperationResultList.size(); i++) {
                        V2TIMGroupMemberOperationResult result = v2TIMGroupMemberOperationResultList.get(i);
                        if (result.getResult() == 3) {
                            callBack.onSuccess(TUIKit.getAppContext().getString(R.string.request_wait));
                            return;
                        }
                        if (result.getResult() > 0) {
                            resultMemberList.add(result.getMemberID());
                        }
                    }
                }
                if (resultMemberList.size() > 0) {
                    loadGroupMembers(0, callBack);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "addGroupMembers failed, code: " + code + "|desc: " + desc);
                callBack.onError(TAG, code, desc);
            }
        });
    }
    /**
     * Converts one page of SDK members, appends it to mGroupMembers and stores the combined list
     * in mGroupInfo. A non-zero next sequence fetches the following page recursively, and
     * onSuccess runs only after the last page, where next sequence is 0.
     */
    public void loadGroupMembers(long nextSeq, IUIKitCallBack callBack) {
        V2TIMManager.getGroupManager().getGroupMemberList(mGroupInfo.getId(), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                List<GroupMemberInfo> groupMembers = new ArrayList<>();
                for (int i = 0; i <  v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    groupMembers.add(new GroupMemberInfo()
                            .covertTIMGroupMemberInfo( v2TIMGroupMemberInfoResult.getMemberInfoList().get(i)));
                }
                mGroupMembers.addAll(groupMembers);
                mGroupInfo.setMemberDetails(mGroupMembers);
                if ( v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                    loadGroupMembers( v2TIMGroupMemberInfoResult.getNextSeq(), callBack);
                } else {
                    callBack.onSuccess(mGroupInfo);
                }
            }
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
                callBack.onError(TAG, code, desc);
            }
        });
    }

    /**
     * Kicks the given accounts with an empty reason. Only members whose result is 1 are treated as
     * removed, dropped from mGroupMembers and passed to the callback.
     */
    public void removeGroupMembers(List<GroupMemberInfo> memberList, IUIKitCallBack callBack) {
        if (memberList == null || memberList.size() == 0) {
            return;
        }
        List<String> removeMember = new ArrayList<>();
        for (int i = 0; i < memberList.size(); i++) {
            removeMember.add(memberList.get(i).getAccount());
        }
        V2TIMManager.getGroupManager().kickGroupMember(mGroupInfo.getId(), removeMember, "", new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResultList) {
                List<String> resultMemberList = new ArrayList<>();
                for (int i = 0; i < v2TIMGroupMemberOperationResultList.size(); i++) {
                    V2TIMGroupMemberOperationResult result = v2TIMGroupMemberOperationResultList.get(i);
                    if (result.getResult() == 1) {
                        resultMemberList.add(result.getMemberID());
                    }
                }
                for (int i = 0; i < resultMemberList.size(); i++) {
                    // Scans from the end and removes only the first match found for each removed
                    // ID, so the backward index stays valid after a removal.
                    for (int j = mGroupMembers.size() - 1; j >= 0; j--) {
                        if (mGroupMembers.get(j).getAccount().equals(resultMemberList.get(i))) {
                            mGroupMembers.remove(j);
                            break;
                        }
                    }
                }
                mGroupInfo.setMemberDetails(mGroupMembers);
                callBack.onSuccess(resultMemberList);
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "removeGroupMembers failed, code: " + code + "|desc: " + desc);
                callBack.onError(TAG, code, desc);
            }
        });
    }
    private void getRequestSelectData() {
        // The 500 ms timer is delivered on the main looper, because it reads the view's data and
        // sets the adapter. Each empty read schedules another timer, so the view's data is read at
        // most three times, 500 ms apart.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (flag == 0 && count<3){
                    // The list view loads its data after main() calls loadDataSource, so this data
                    // may still be empty when the first timer fires.
                    mData = mBinding.contactListView.getMdata();
                    if (mData != null && mData.size() > 0){
                        flag = 1;
                        LogUtil.e("初始化查询数据成功");
                        dateList = fillData(mData);
                        mFuzzySearchAdapter = new SelectDonotShowMembersSearchAdapter(dateList);
                        mBinding.recyclerFuzzySearchList.setAdapter(mFuzzySearchAdapter);
                        mFuzzySearchAdapter.setHandler(new SelectDonotShowMembersSearchAdapter.OnClickListenerInterface() {
                            @Override
                            public void onSelectChanged(ItemEntity data, boolean isSelect) {
                                // Mirrors search ticks into mMembers2; unticking walks backward so
                                // removals do not shift the entries still to be checked.
                                if (isSelect){
                                    GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
                                    groupMemberInfo.setAccount(data.getId());
                                    groupMemberInfo.setNameCard(TextUtils.isEmpty(data.getNickname()) ? data.getId() : data.getNickname());
                                    groupMemberInfo.setIconUrl(data.getAvatarurl());
                                    mMembers2.add(groupMemberInfo);
                                }else {
                                    for (int i = mMembers2.size() - 1; i >= 0; i--) {
                                        if (mMembers2.get(i).getAccount().equals(data.getId())) {
                                            mMembers2.remove(i);
                                        }
                                    }
                                }
                            }
                            @Override
                            public void itemOnClick(int id, ItemEntity itemEntity) {
                                LogUtil.e("点击item：" + itemEntity.getId());
                            }
                            @Override
                            public void addBuddyOnClick(ItemEntity data) {
                            }
                        });
                    }else {
                        count++;
                        getRequestSelectData();
                    }
                }

            }
        });
    }

    private void initEditView() {
        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering needs the adapter, which exists only after polling has found data.
                if(mData != null && mData.size()>0 && mFuzzySearchAdapter!=null){
                    mFuzzySearchAdapter.getFilter().filter(s);
                }
                // Any change to the search text drops the search selections, so only ticks made
                // after the last edit are invited from search.
                mMembers2.clear();
                // Keeps the text for afterTextChanged, which decides whether the search panel is
                // shown.
                temp = s;
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The search panel is shown for non-empty text and hidden when the text is
                // cleared, but only once contact data is present.
                if(mData != null && mData.size()>0){
                    if (temp.length() > 0){
                        mBinding.layoutFuzzySearch.setVisibility(View.VISIBLE);
                    }else {
                        mBinding.layoutFuzzySearch.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    /**
     * Search text from the most recent onTextChanged call.
     */
    private CharSequence temp;
    /**
     * 拼装ItemEntity对象
     */
    private List<ItemEntity> fillData(List<ContactItemBean> dataList) {
        List<ItemEntity> listEntity = new ArrayList<>();
        for (ContactItemBean bean : dataList) {
            List<String> pinyinQuanPin = new ArrayList<>();
            String bindStr = "";
            String selling = "#";
            if (!isStrNull(bean.getRemark())) {
                bindStr = bean.getRemark();
            } else if (!isStrNull(bean.getNickname())) {
                bindStr = bean.getNickname();
            }
            // The index letter comes from the first pinyin syllable, upper-cased. If it is not A
            // to Z, the index stays "#". For example, a syllable starting with "z" gives "Z".
            if (!isStrNull(bindStr) && isContainChinese(bindStr)) {
                //说明是汉字
                pinyinQuanPin = PinyinUtil.getPinYinList(bindStr);
                if (pinyinQuanPin != null && !pinyinQuanPin.isEmpty()) {
                    String firstLetter = pinyinQuanPin.get(0).substring(0, 1).toUpperCase();
                    if (firstLetter.matches("[A-Z]")) {
                        selling = firstLetter.toUpperCase();
                    }
                }
            } else {
                //说明是英文
                bindStr = bean.getId();
                selling = bean.getId();
                pinyinQuanPin.add(bean.getId());
            }
            ItemEntity itemEntity = getItemEntityData(bindStr, selling, pinyinQuanPin, bean);
            itemEntity.setChecked(true);
            listEntity.add(itemEntity);
        }
        return listEntity;
    }

    /**
     * Copies the contact's ID, avatar and flags onto the new entry, so the adapter's callbacks can
     * rebuild a GroupMemberInfo from it.
     */
    private ItemEntity getItemEntityData(String bindStr, String selling, List<String> pinyinQuanPin, ContactItemBean bean) {
        ItemEntity itemEntity = new ItemEntity(bindStr, selling, pinyinQuanPin);
        itemEntity.setId(bean.getId());
        itemEntity.setAvatarurl(bean.getAvatarurl());
        itemEntity.setFriend(bean.isFriend());
        itemEntity.setRemark(bean.getRemark());
        itemEntity.setNickname(bean.getNickname());
        itemEntity.setGroup(bean.isGroup());
        itemEntity.setEnable(bean.isEnable());
        itemEntity.setTop(bean.isTop());
        itemEntity.setSelected(bean.isSelected());
        itemEntity.setBlackList(bean.isBlackList());
        return itemEntity;
    }

    /**
     * Treats both null and "" as missing.
     */
    private boolean isStrNull(String str) {
        if (str == null || str.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True if at least one character lies in the U+4E00 to U+9FA5 range of CJK ideographs, because
     * find() stops at the first match. For example, "Ann李" returns true.
     */
    private boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

}
