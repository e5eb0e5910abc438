/*
 * Lets a user pick contacts to invite into a group and submits them. The contact list view is
 * loaded for the injected group's ID and reports each check or uncheck, which adds to or removes
 * from mMembers. The toolbar's right button requires at least one pick. It then joins the accounts
 * into userIDs and the nicknames into userNames, and posts the invitation with the group ID. On
 * success it builds an invite tip from the names, posts it as JSON on the "event_send_message"
 * bus, shows a toast and closes. On error it shows the message and also closes.
 */
package com.obtarel.qhimserver.my.group;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.MessageTipBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ForwardContactSelectorAdapter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 邀请群成员
 */
public class InviteGroupPersonalInformationShareActivity extends BaseActivity {

    private ContactListView mContactListView;
    /**
     * Current picks, in the order they were checked. The posted ID string and the tip's names
     * follow this order.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    private ContactPresenter presenter;
    GroupInfo mGroupInfo;
    private List<String> mSelectConversationIcons = new ArrayList<>();
    private ForwardContactSelectorAdapter mAdapter;
    private UserInfoBean userInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_group_personal_info_share;
    }

    @Override
    public String setTitleText() {
        return "邀请群成员";
    }

    /**
     * Rebuilt on each submit. requestData resets it to empty first because setMembersData appends
     * to it with +=.
     */
    private String userIDs = "";
    private List<String> userNames = new ArrayList<>();

    @Override
    public void initView() {
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);

        userInfoBean = AppConfig.getInstance().getUserInfoBean();

        mContactListView = findViewById(R.id.group_create_member_list);
        presenter = new ContactPresenter();
        mContactListView.setPresenter(presenter);
        presenter.setFriendListListener();
        presenter.setContactListView(mContactListView);
        // mGroupInfo is set by Router.injectParams at the top of initView, so injection has to
        // precede this call.
        mContactListView.setGroupId(mGroupInfo.getId());
        mContactListView.loadDataSource2(1);
        mContactListView.setOnSelectChangeListener(new ContactListView.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(ContactItemBean contact, boolean select) {
                if (select) {
                    GroupMemberInfo info = new GroupMemberInfo();
                    info.setAccount(contact.getId());
                    info.setIconUrl(contact.getAvatarUrl());
                    info.setNickName(contact.getNickName());
                    mMembers.add(info);
                } else {
                    // Walks backwards so that removing an entry does not shift the indexes still
                    // to be checked. Every entry with that account is removed, duplicates
                    // included.
                    for (int i = mMembers.size() - 1; i >= 0; i--) {
                        if (mMembers.get(i).getAccount().equals(contact.getId())) {
                            mMembers.remove(i);
                        }
                    }
                }
            }
        });

        toolbar.setTitleRightTxt("确定");
        toolbar.getTvTitleRight().setTextColor(Color.parseColor("#489CFD"));
        toolbar.getTvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no picks, only a toast is shown and no request is sent.
                if (mMembers.size() > 0) {
                    //邀请好友
                    requestData(1);
                } else {
                    ToastUtils.showShort("请选择邀请成员");
                }
            }
        });
    }

    private void refreshSelectConversations() {
        mSelectConversationIcons.clear();
        if (mMembers == null || mMembers.size() == 0) {

        } else {
            for (int i = 0; i < mMembers.size(); i++) {
                mSelectConversationIcons.add(mMembers.get(i).getIconUrl());
            }
        }

        mAdapter.setDataSource(mSelectConversationIcons);
    }

    /**
     * 提交邀请入群请求
     */
    private void requestData(int type) {
        userIDs = "";
        // Only type 1 fills userIDs; any other type would post an empty invitees_id.
        if (type == 1) {
            setMembersData(mMembers);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", mGroupInfo.getId());
        map.put("invitees_id", userIDs);


        RetrofitClient.getInstance().getApi().requestInviteJoinGroupChatData(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("======添加成功======>");
                        inviteJoinGroupSuccess();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        finish();
                    }
                });
    }

    /**
     * 设置邀请成员数据
     */
    private void setMembersData(List<GroupMemberInfo> memberInfoList) {
        userNames.clear();
        // Three picks with accounts u1, u2 and u3 give userIDs "u1,u2,u3". Their nicknames go into
        // userNames in the same order.
        for (int i = 0; i < memberInfoList.size(); i++) {
            GroupMemberInfo info = memberInfoList.get(i);

            if (i == memberInfoList.size() - 1) {
                userIDs += info.getAccount();
            } else {
                userIDs += info.getAccount() + ",";
            }

            userNames.add(info.getNickName());
        }
    }

    private List<String> slist = new ArrayList<>();
    private String msg = "邀请 “";
    private int mSelectCount = 0;

    private void inviteJoinGroupSuccess() {
        List<String> plist = Arrays.asList(userIDs.split(","));
        slist.clear();
        // msg is emptied here so the tip built next starts without its initial text or a previous
        // tip.
        msg = "";
        mSelectCount = 0;

        for (String str : plist) {
            slist.add(str);
        }

        inviteJoinGroupUserData();
    }

    private String getSelectID() {
        if (slist.size() > 0 && mSelectCount < slist.size()) {
            return slist.get(mSelectCount);
        } else {
            return "";
        }
    }

    private void inviteJoinGroupUserData() {
        // Each name is followed by a comma, and the last comma is then cut off. Names A and B give
        // "A,B", which is then wrapped as "邀请A,B 加入群聊".
        for (String name : userNames) {
            msg = msg + name + ",";
        }

        msg = msg.substring(0, msg.length() - 1);
        msg = "邀请" + msg + " 加入群聊";

        sendGroupManagementTipMessage(msg);
    }

    /**
     * 群聊提示部分
     */
    private void sendGroupManagementTipMessage(String msg) {
        MessageTipBean bean = new MessageTipBean();
        // The tip goes out with business ID "group_setting_tip" and version 4. Whatever handles
        // "event_send_message" receives it as a JSON string.
        bean.setBusinessID("group_setting_tip");
        bean.setVersion(4);
        bean.setContent(msg);
        // The operator shown is the nickname, or the numeric user ID when the nickname is null or
        // empty.
        String nickname = userInfoBean.getNickname() == null ? "" : userInfoBean.getNickname();
        bean.setOpUser("".equals(nickname) ? userInfoBean.getId() + "" : nickname);

        BusUtils.post("event_send_message", new Gson().toJson(bean));

        ToastUtils.showShort("邀请成功");

        // The screen closes only after the tip has been posted and the toast shown.
        finish();
    }
}
