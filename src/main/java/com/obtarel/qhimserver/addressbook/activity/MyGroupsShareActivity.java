/*
 * Lets the user pick one of their joined groups and invite the person in the passed-in ChatInfo to
 * it. The joined-group list comes from the IM SDK and fills MyGroupsAdapter, and tapping a row
 * opens a confirm dialog. On confirm, the invite goes to the server through the view model. On
 * success, the invitee's display name is looked up and appended to the shared msg field, the group
 * becomes the current chat of GroupChatManagerKit, and a custom tip message announcing the invite
 * is sent to that group. The activity finishes after a failed invite, and after the tip send
 * succeeds or fails.
 */
package com.obtarel.qhimserver.addressbook.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.interfaces.OnItemClickListener;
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
import com.obtarel.qhimserver.addressbook.adapter.MyGroupsAdapter;
import com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel;
import com.obtarel.qhimserver.databinding.ActivityMyGroupsBinding;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.Consts;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;

import java.util.ArrayList;
import java.util.List;

public class MyGroupsShareActivity extends BaseTitleActivity<MainAddressBookViewModel, ActivityMyGroupsBinding> {

    private MyGroupsAdapter myGroupsAdapter;

    private List<V2TIMGroupInfo> list = new ArrayList<>();

    private ShowTextDialog showTextDialog;

    private UserInfoBean userInfoBean;

    /**
     * The person being invited, read from the "data" extra in main(); the dialog text, the invite
     * request and the name lookup all use it.
     */
    private ChatInfo chatInfo;

    /**
     * Null until inviteJoinGroupUserData runs; getChatManager returns it, so the tip message can
     * only be sent after that step.
     */
    private GroupChatManagerKit mGroupChatManager;

    /**
     * Builds up as "name," pieces during the lookup, then inviteJoinGroupUserData rewrites it into
     * the full tip text.
     */
    private String msg = "";

    /**
     * Stores the ChatInfo under the key "data", the same key main() reads back, so callers should
     * open this screen through this method.
     */
    public static void forward(Context context, ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", chatInfo);
        ForwardUtil.startActivity(context, MyGroupsShareActivity.class, bundle);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected String setTitleText() {
        return "邀请群聊";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_groups;
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        setTitleBarBg(getResources().getColor(R.color.white));
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        // Must be read before any row can be tapped, because the dialog and the invite request
        // both dereference chatInfo.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("data");
        myGroupsAdapter = new MyGroupsAdapter();
        mBinding.myGroupRecyclerViews.setLayoutManager(new LinearLayoutManager(this));
        mBinding.myGroupRecyclerViews.setAdapter(myGroupsAdapter);
        initRefreshView();
        myGroupsAdapter.setOnItemClickListener(new OnItemClickListener<V2TIMGroupInfo >() {
            @Override
            public void onClickItem(V2TIMGroupInfo type, int position) {
                showDialogView(type);
            }
        });
    }

    private void showDialogView(V2TIMGroupInfo tiMGroupInfo) {
        showTextDialog = new ShowTextDialog(getSupportFragmentManager());
        showTextDialog.setTitleMsg("邀请加入群聊");
        // The confirm text names both the invitee (chatInfo's chat name) and the chosen group.
        showTextDialog.setContextMsg("确认邀请"+chatInfo.getChatName()+"加入“"+tiMGroupInfo.getGroupName()+"”吗？");
        showTextDialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String v) {
                getRequestInviteJoinGroupChat(tiMGroupInfo);
            }

            @Override
            public void clickCancle() {

            }
        });
        showTextDialog.show();
    }

    private void getRequestInviteJoinGroupChat(V2TIMGroupInfo tiMGroupInfo) {
        // The loading view stays up through the success path and is dismissed in
        // inviteJoinGroupUserData; on failure it is dismissed below.
        showLoading();
        mViewModel.requestInviteJoinGroupChatData(tiMGroupInfo.getGroupID(), chatInfo.getId()).observe(this,response -> {
            // A response code of 1 is treated as success; anything else, including a null
            // response, ends in the else branch.
            if (response!=null&&response.code==1){
                inviteJoinGroupSuccess(tiMGroupInfo);
            }else {
                dissLoading();
                if (response != null) {
                    ToastUtil.show(response.msg);
                }
                // A failed invite closes the screen, whether or not a server message was shown.
                finish();
            }
        });
    }

    private void inviteJoinGroupSuccess(V2TIMGroupInfo tiMGroupInfo) {
        // The same chatInfo id serves as the invited member id and as the lookup key; on success
        // getGroupFriendInfoList has already appended the name to msg.
        getGroupFriendInfoList(chatInfo.getId(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                inviteJoinGroupUserData(tiMGroupInfo);
            }

            @Override
            public void onError(String module, int code, String desc) {
                // lookup failed: fall back to the chat name
                msg = msg + chatInfo.getChatName() + ",";
                inviteJoinGroupUserData(tiMGroupInfo);
            }
        });
    }

    private void inviteJoinGroupUserData(V2TIMGroupInfo tiMGroupInfo) {
        //刷新 邀请消息
        mGroupChatManager = GroupChatManagerKit.getInstance();
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(tiMGroupInfo.getGroupID());
        groupInfo.setChatName(tiMGroupInfo.getGroupName());
        mGroupChatManager.setCurrentChatInfo(groupInfo);
        dissLoading();
        // Drops the trailing comma left by the append steps; e.g. msg "Alice," becomes "邀请Alice
        // 加入群聊".
        msg = "邀请" + msg.substring(0, msg.length() - 1) + " 加入群聊";
        sendGroupManagementTipMessage(msg);
    }

    /**
     * Appends the first result's nickname, or its id when the nickname is empty, plus a comma to
     * msg, then calls onSuccess. A non-1 code or an empty result shows a toast and calls onError.
     * A null response calls neither callback.
     */
    public void getGroupFriendInfoList(String id, IUIKitCallBack iuiKitCallBack) {
        mViewModel.getSearchUserinfoById(id).observe(this, response -> {
            if (response == null) {
                return;
            }
            if (response.code != 1) {
                ToastUtil.show(response.msg);
                iuiKitCallBack.onError("失败",response.code,response.msg);
                return;
            }
            if (response.data != null&&response.data.size()!=0) {
                SeachUserInfoByIDBean seachUserInfoByIDBean = response.data.get(0);
                String nickname = seachUserInfoByIDBean.getNickname();
                String account = seachUserInfoByIDBean.getId() + "";
                String desc = "";
                if (nickname.equals("")) {
                    desc = account;
                } else {
                    desc = nickname;
                }
                msg= msg+desc+",";
                iuiKitCallBack.onSuccess(msg);
            }else {
                ToastUtil.show("未查询用户相关信息");
                iuiKitCallBack.onError("失败",response.code,response.msg);
            }
        });
    }

    private void sendGroupManagementTipMessage(String str) {
        MessageTipBean tipBean = new MessageTipBean();
        // The tip is sent as a custom message: Gson serializes the bean to JSON, and the
        // businessID, version, content and operator are the fields it carries.
        tipBean.setBusinessID("group_setting_tip");
        tipBean.setVersion(Consts.TIM_VERSION_MSG);
        tipBean.setContent(str);
        String nickname = userInfoBean.getNickname();
        if (nickname == null)
            nickname = "";
        else
            nickname = userInfoBean.getNickname() ;      //用昵称区分  ，昵称为空 用id

        // A null nickname has already become "", so both null and empty fall back to the user's
        // id; e.g. id 1024 gives opUser "1024".
        if (nickname.equals("")){
            nickname=""+userInfoBean.getId();
        }

        tipBean.setOpUser(nickname);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(tipBean));
        // getChatManager returns the GroupChatManagerKit set in inviteJoinGroupUserData, so this
        // must not run before that method.
        this.getChatManager().sendMessage(info, false, new IUIKitCallBack() {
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

    private void initRefreshView() {
        // Refresh and load-more both start disabled. loadGroupListData turns refresh on, so
        // pull-to-refresh works only once the first load has started. Load-more is kept off after
        // each success because every call reloads the joined-group list in full.
        mViewModel.mLimit.setValue(50);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> loadGroupListData());
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> loadGroupListData());
        loadGroupListData();
    }

    private void loadGroupListData() {
        mViewModel.mPage.setValue(1);
        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {

            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfoList) {
                dissLoading();
                TUIKitLog.i(TAG, "getGroupList success: " + v2TIMGroupInfoList.size());
                mBinding.refreshSmart.finishRefresh();
                if (v2TIMGroupInfoList.size() == 0) {
                    TUIKitLog.i(TAG, "getGroupList success but no data");
                }
                // Clears the old rows before setting the new list, so a refresh replaces the rows
                // rather than adding to them.
                myGroupsAdapter.remove();
                myGroupsAdapter.setList(v2TIMGroupInfoList);
                mBinding.refreshSmart.setEnableLoadMore(false);
            }

            @Override
            public void onError(int code, String desc) {
                dissLoading();
                TUIKitLog.e(TAG, "getGroupList err code = " + code + ", desc = " + desc);
                // On error the adapter keeps whatever rows it already had.
                ToastUtil.show("Error code = " + code + ", desc = " + desc);
                mBinding.refreshSmart.finishRefresh();

            }
        });

    }
}
