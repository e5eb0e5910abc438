/*
 * Backs the group settings screen: it reads the group id from its arguments, hands it to a
 * GroupInfoLayout, and answers that layout's router, item-click and show-more callbacks by opening
 * other screens, showing confirmation dialogs or calling the IM SDK. Each resume fetches the
 * group's permission configuration from the HTTP API and then, only if that succeeds, the group's
 * all-muted flag from the SDK. That configuration, which a sticky JSON event can also replace,
 * decides whether members who are not owner or admin may open some settings. The dialogs are built
 * once in initView and only shown later from callbacks, so initView must run before any click
 * arrives. Clearing the history pages through the chat manager, collects every loaded message in
 * mdata, and then deletes them all in one SDK call.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import com.obtarel.base_library.util.CheckUtils;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.SPUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.bean.GroupSystemMBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.common_library.util.SaveMessageNotificationUtils;
import com.obtarel.common_library.view.dialog.BottomListDialog;
import com.google.gson.Gson;
import com.limxing.library.AlertView;
import com.limxing.library.OnConfirmeListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupChatHishoryMessageListSearchFragment;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberEditNameAndLogFragment;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberHaveNotReceivedRedEnvelopeFragment;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInviteFragment;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberManagerFragment;
import com.tencent.qcloud.tim.uikit.modules.group.member.IGroupMemberDataClickInterface;
import com.tencent.qcloud.tim.uikit.modules.group.member.IGroupMemberRouter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.RetrofitUtilHelper;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowEditTextDialog2;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  该类为群聊设置fragment，在里面完成群设置的相关功能
 */
public class GroupInfoFragment extends BaseFragment {

    /**
     * Used as the log tag and also passed as the module name to IUIKitCallBack.onError in
     * deleteGroup and quitGroup.
     */
    private static final String TAG = "ContentValues";

    /**
     * Root view inflated in onCreateView; initView finds the layout inside it, so it must be
     * assigned before initView runs.
     */
    private View mBaseView;
    private GroupInfoLayout mGroupInfoLayout;
    /**
     * Taken from the "group_id" argument; used for the config request, the all-muted lookup, the
     * notification state and to reload the layout after a member is removed.
     */
    private String groupID;
    private ShowEditTextDialog2 editGroupUserName;
    private ShowTextDialog deleteGroupPerson;
    /**
     * Written together with delMemberInfo by forwardDeleteMember and read only when the delete
     * dialog is confirmed, so they hold the last member chosen for removal.
     */
    private GroupInfo delGroupinfo;
    private GroupMemberInfo delMemberInfo;
    private ShowTextDialog renzhengDialog;
    private UserInfoBean userInfoBean;
    /**
     * Maps each notification label to its code as a string, filled by initTypeList; the keys must
     * match the labels offered in showTimeTypeView exactly, or the lookup returns null.
     */
    private Map<String, String> timeTypeMap = new HashMap<>();
    /**
     * Group permission settings; null until the config request succeeds or a sticky JSON event is
     * parsed. Its is_base_info, is_get_reds and is_qr_code values feed isAdminAndManagers, and the
     * whole bean is passed on to the management screen.
     */
    private GroupSystemMBean mgroupSystemBean;
    /**
     * Filled in asynchronously by loadGroupPublicInfo, so it reads false until the SDK answers; it
     * is handed to the management screen as is.
     */
    private boolean isAllMutedFlag;
    /**
     * Owner-only sheet offering transfer or disband; built once in initView and opened from the
     * owner's more menu.
     */
    private BottomListDialog exitGroupBottomListDialog;
    private BottomListDialog moreBottomListDialog;
    private BottomListDialog moreBottomListDialogLord;
    /**
     * Shared by both more menus; each builder clears it before adding items so that rebuilding a
     * menu on every tap does not repeat entries.
     */
    private List<String> moreList = new ArrayList<>();
    private ShowTextDialog cleanChartMessage;
    /**
     * Chat manager set when a clear is confirmed; getChatHishtoryMessageListData pages through it.
     */
    private GroupChatManagerKit mGroupChatManager;
    /**
     * Paging cursor for clearing history: reset to null before a clear starts and then set to the
     * last message of each loaded page.
     */
    private MessageInfo mLastMessage;
    /**
     * Collects every message loaded during a clear; its contents are passed to the SDK delete in
     * one call once paging ends.
     */
    public List<MessageInfo> mdata = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        mBaseView = inflater.inflate(R.layout.group_info_fragment, container, false);
        // Registered before initView so that a sticky configuration event already posted is
        // delivered at once on the main thread.
        EventBus.getDefault().register(this);
        initView();
        return mBaseView;
    }

    private void initView() {

        mGroupInfoLayout = mBaseView.findViewById(R.id.group_info_layout);
        // The arguments must carry "group_id"; no default is applied when it is absent.
        groupID = getArguments().getString("group_id");
        mGroupInfoLayout.setGroupId(groupID);
        // The back arrow finishes the whole host activity rather than popping this fragment.
        mGroupInfoLayout.getTitleBar().setOnLeftClickListener(v -> getActivity().finish());
        mGroupInfoLayout.setRouter(new IGroupMemberRouter() {
            @Override
            public void forwardListMember(GroupInfo group) {
                GroupMemberManagerFragment fragment = new GroupMemberManagerFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("groupInfo", group);
                fragment.setArguments(bundle);
                forward(fragment, false);
            }

            @Override
            public void forwardAddMember(GroupInfo group) {
                GroupMemberInviteFragment fragment = new GroupMemberInviteFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("groupInfo", group);
                fragment.setArguments(bundle);
                forward(fragment, false);
            }

            @Override
            public void forwardDeleteMember(GroupInfo group, GroupMemberInfo member) {
                delGroupinfo = group;
                delMemberInfo = member;
                deleteGroupPerson.show();

            }
        });
        // Each init call below builds a dialog or a lookup table that a later callback relies on;
        // for example initDeletePerson must run before forwardDeleteMember can call
        // deleteGroupPerson.show().
        initDialog();
        initItemClick();
        initTypeList();
        initRenzhengDialog();
        initDeletePerson();
        initCleanChartMessageDialog();
        initExitGroupBottomListDialogLord();
        // The layout reports whether the current user is the group owner; the matching menu is
        // rebuilt and shown on every tap.
        mGroupInfoLayout.setShowMoreInterface(new GroupInfoLayout.ShowMoreInterface() {
            @Override
            public void showMoreData(boolean isGroupLord) {
                if (isGroupLord) {
                    initShowMoreDialogLord();
                } else {
                    initShowMoreDialogGroupMember();
                }
            }
        });

        initMessageNotification();

    }

    /**
     * Shows the stored notification setting: state codes 0 to 4 map to the same labels
     * initTypeList uses. For example a stored 2 becomes "关闭8小时" and is passed with "2"; a value
     * outside 0 to 4 leaves the label empty but still passes the number.
     */
    private void initMessageNotification() {
        // Looks up the setting for this group with an empty first key, the same empty key
        // showTimeTypeView uses when saving.
        int messageNotificationState = SaveMessageNotificationUtils.getSaveMessageNotificationState("", groupID);
        String state = "";
        switch (messageNotificationState) {
            case 0:
                state = "开启";
                break;
            case 1:
                state = "关闭1小时";
                break;
            case 2:
                state = "关闭8小时";
                break;
            case 3:
                state = "关闭2天";
                break;
            case 4:
                state = "关闭";
                break;
        }
        mGroupInfoLayout.setMessageState(state, messageNotificationState + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Run on every resume so that permission changes made in the management screens are picked
        // up when the user comes back.
        getRequestGroupManagementData();
        // Refreshed here; onClickJubao reads this field, so a report tap relies on onResume having
        // run first.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
    }

    private void getRequestGroupManagementData() {
        // The observer is bound to the host activity's lifecycle, not to this fragment's view.
        getGroupSystemData(groupID).observe(getActivity(), response -> {
            // Code 1 is treated as success; a null data payload is replaced by a new empty bean so
            // later permission checks can read it without a null test.
            if (response != null && response.code == 1) {
                mgroupSystemBean = response.data;
                if (mgroupSystemBean == null)
                    mgroupSystemBean = new GroupSystemMBean();

                // The all-muted flag is loaded only after the config succeeds; on failure
                // isAllMutedFlag keeps its earlier value.
                loadGroupPublicInfo();
            } else {
                ToastUtil.show("获取群配置失败");
            }
        });
    }

    //获取群聊信息
    public void loadGroupPublicInfo() {
        List<String> groupList = new ArrayList<>();
        groupList.add(groupID);
        V2TIMManager.getGroupManager().getGroupsInfo(groupList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> list) {
                if (list.size() > 0) {
                    V2TIMGroupInfoResult result = list.get(0);
                    V2TIMGroupInfo info = result.getGroupInfo();
                    isAllMutedFlag = info.isAllMuted();
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupPublicInfo failed, code: " + code + "|desc: " + desc);

            }
        });
    }

    /**
     * Sends the group id as the single "group_id" parameter and returns the API's LiveData, which
     * delivers the response asynchronously.
     */
    public LiveData<ApiResponse<GroupSystemMBean>> getGroupSystemData(String groupId) {
        Map<String, String> map = new HashMap<>();
        map.put("group_id", groupId);
        return RetrofitUtilHelper.getApi().getGroupSystemData(map);
    }

    /**
     * Builds the confirmation dialog for clearing history. Confirming points the group chat
     * manager at this group, empties mdata, resets the cursor, and starts paging.
     */
    private void initCleanChartMessageDialog() {
        cleanChartMessage = new ShowTextDialog(getFragmentManager());
        cleanChartMessage.setTitleMsg("清空聊天记录");
        cleanChartMessage.setContextMsg("确定要清空该群的聊天记录？");
        cleanChartMessage.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String value) {

                mGroupChatManager = GroupChatManagerKit.getInstance();
                // The current chat info must be this group before loading, so that the pages
                // loaded are this group's messages.
                mGroupChatManager.setCurrentChatInfo(mGroupInfoLayout.getmGroupInfo());
                mdata.clear();
                mLastMessage = null;
                getChatHishtoryMessageListData();
            }

            @Override
            public void clickCancle() {

            }
        });

    }

    /**
     * Loads one page of messages after mLastMessage and passes it to deleteMessage, which calls
     * back here for the next page; on error paging stops and nothing is deleted.
     */
    private void getChatHishtoryMessageListData() {
        mGroupChatManager.loadChatMessages(mLastMessage, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                deleteMessage((ChatProvider) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
        });

    }

    //清除聊天记录
    public void deleteMessage(ChatProvider provider) {
        if (provider == null || provider.getDataSource().size() <= 0) {
            List<V2TIMMessage> ids = new ArrayList<>();
            for (MessageInfo messageInfo : mdata) {
                ids.add(messageInfo.getTimMessage());
            }
            LogUtil.e("删除聊天记录数：" + ids.size());
            V2TIMManager.getMessageManager().deleteMessages(ids, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.w(TAG, "deleteMessages code:" + code + "|desc:" + desc);
                }

                @Override
                public void onSuccess() {
                    ToastUtil.show("清除成功");
                    TUIKitLog.i(TAG, "deleteMessages success");
                    // After a successful delete the conversation list is reloaded so it reflects
                    // the cleared history.
                    ConversationManagerKit.getInstance().loadConversation(null);
                }

            });
        } else {
            // Appends the page and moves the cursor to its last message before asking for the next
            // page, so each call continues where the previous one ended.
            mdata.addAll(provider.getDataSource());
            mLastMessage = provider.getDataSource().get(provider.getDataSource().size() - 1);
            getChatHishtoryMessageListData();
        }
    }

    /**
     * Uses a local list of its own, separate from the moreList field, so later rebuilding of the
     * more menus does not change these two entries.
     */
    private void initExitGroupBottomListDialogLord() {
        List<String> moreList = new ArrayList<>();
        moreList.add("转让");
        moreList.add("解散");
        exitGroupBottomListDialog = new BottomListDialog(moreList);
        exitGroupBottomListDialog.setOnDialogItemClickListener(new BottomListDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(String text, int position) {
                // The sheet is dismissed before acting, so the next screen or dialog opens on top
                // without it.
                exitGroupBottomListDialog.dismiss();
                if (text.equals("转让")) {
                    CreaterGroupMainPersonalInformationShareActivity.forward(getContext(), mGroupInfoLayout.getmGroupInfo());
                } else if (text.equals("解散")) {
                    disbandGroup();
                }

            }
        });
    }

    /**
     * Builds a fresh confirmation dialog on each call; the group is dismissed only after the user
     * confirms.
     */
    private void disbandGroup() {
        ShowTextDialog exitPerson = new ShowTextDialog(getFragmentManager());
        exitPerson.setTitleMsg("解散群组");
        exitPerson.setContextMsg("确定要解散群组？");
        exitPerson.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String value) {
                deleteGroup(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("解散成功");
                        //解散本群后销毁该页面
                        getActivity().finish();

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("解散失败" + errMsg);
                    }
                });
            }

            @Override
            public void clickCancle() {

            }
        });
        exitPerson.show();
    }

    /**
     * Dismisses the group through the SDK. On success the callback runs first, and only then is
     * the local conversation deleted and the chat manager told the group is gone; on failure the
     * error is passed on and logged.
     */
    public void deleteGroup(final IUIKitCallBack callBack) {

        V2TIMManager.getInstance().dismissGroup(mGroupInfoLayout.getmGroupInfo().getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
                ConversationManagerKit.getInstance().deleteConversation(mGroupInfoLayout.getmGroupInfo().getId(), true);
                // 群解散
                GroupChatManagerKit.getInstance().onGroupForceExit();

            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
                TUIKitLog.e(TAG, "deleteGroup failed, code: " + code + "|desc: " + desc);
            }

        });
    }

    /**
     * Menu for members who are not the owner. Its "退出群组" entry leaves the group directly after a
     * confirmation.
     */
    private void initShowMoreDialogGroupMember() {
        moreList.clear();
        moreList.add("置顶会话");
        moreList.add("清空聊天记录");
        moreList.add("聊天背景设置");
        moreList.add("退出群组");
        moreBottomListDialog = new BottomListDialog(moreList);
        moreBottomListDialog.setOnDialogItemClickListener(new BottomListDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(String text, int position) {
                moreBottomListDialog.dismiss();
                if (text.equals("置顶会话")) {
                    // The pin flag is kept in SPUtil under the bare group id with a default of
                    // false; each tap flips it and updates the switch in the layout.
                    Boolean mTopFlag = (Boolean) SPUtil.getValue(mGroupInfoLayout.getmGroupInfo().getId(), false);
                    if (mTopFlag) {
                        SPUtil.putValue(mGroupInfoLayout.getmGroupInfo().getId(), false);
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("置顶会话取消");
                        mGroupInfoLayout.setmTopSwitchView(false);
                    } else {
                        SPUtil.putValue(mGroupInfoLayout.getmGroupInfo().getId(), true);
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("置顶会话");
                        mGroupInfoLayout.setmTopSwitchView(true);
                    }
                } else if (text.equals("清空聊天记录")) {
                    cleanChartMessage.show();
                } else if (text.equals("聊天背景设置")) {
                    // Chat background settings live in another activity; only a context is passed,
                    // so no group id goes with it.
                    MyChartBgSetupActivity.forward(getContext());
                } else if (text.equals("退出群组")) {
                    exitGroupDialog();
                }
            }
        });
        moreBottomListDialog.show(getFragmentManager());
    }

    /**
     * Builds a fresh quit confirmation on each call; on success the host activity is finished, and
     * on failure the SDK message is shown.
     */
    private void exitGroupDialog() {
        ShowTextDialog exitPerson = new ShowTextDialog(getFragmentManager());
        exitPerson.setTitleMsg("退出群组");
        exitPerson.setContextMsg("确定要退出群组？");
        exitPerson.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String value) {
                quitGroup(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("退出成功");
                        //退出本群后销毁该页面
                        getActivity().finish();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("退出群组失败" + errMsg);
                    }
                });
            }

            @Override
            public void clickCancle() {

            }
        });
        exitPerson.show();
    }

    /**
     * Owner menu: it adds the list of members who left, and its "退出群组" entry opens the transfer or
     * disband sheet instead of quitting directly.
     */
    private void initShowMoreDialogLord() {
        moreList.clear();
        moreList.add("置顶会话");
        moreList.add("退群成员列表");
        moreList.add("清空聊天记录");
        moreList.add("聊天背景设置");
        moreList.add("退出群组");
        moreBottomListDialogLord = new BottomListDialog(moreList);
        moreBottomListDialogLord.setOnDialogItemClickListener(new BottomListDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(String text, int position) {
                moreBottomListDialogLord.dismiss();
                if (text.equals("置顶会话")) {
                    Boolean mTopFlag = (Boolean) SPUtil.getValue(mGroupInfoLayout.getmGroupInfo().getId(), false);
                    if (mTopFlag) {
                        SPUtil.putValue(mGroupInfoLayout.getmGroupInfo().getId(), false);
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("置顶会话取消");
                        mGroupInfoLayout.setmTopSwitchView(false);
                    } else {
                        SPUtil.putValue(mGroupInfoLayout.getmGroupInfo().getId(), true);
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("置顶会话");
                        mGroupInfoLayout.setmTopSwitchView(true);
                    }
                } else if (text.equals("退群成员列表")) {
                    ExitGroupPersonsActivity.forward(getContext(), mGroupInfoLayout.getmGroupInfo());
                } else if (text.equals("清空聊天记录")) {
                    cleanChartMessage.show();
                } else if (text.equals("聊天背景设置")) {
                    MyChartBgSetupActivity.forward(getContext());
                } else if (text.equals("退出群组")) {
                    exitGroupBottomListDialog.show(getFragmentManager());
                }
            }
        });
        moreBottomListDialogLord.show(getFragmentManager());
    }

    /**
     * Leaves the group through the SDK. Here the conversation is deleted and the chat manager
     * notified before the callback runs, the reverse of the order in deleteGroup.
     */
    public void quitGroup(final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().quitGroup(mGroupInfoLayout.getmGroupInfo().getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ConversationManagerKit.getInstance().deleteConversation(mGroupInfoLayout.getmGroupInfo().getId(), true);
                GroupChatManagerKit.getInstance().onGroupForceExit();
                callBack.onSuccess(null);

            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "quitGroup failed, code: " + code + "|desc: " + desc);
                callBack.onError(TAG, code, desc);
            }

        });
    }

    /**
     * Nickname dialog: on confirm it sets the logged-in user's name card in this group to the
     * entered text, and only after the SDK succeeds is the new name shown in the layout.
     */
    private void initDialog() {
        editGroupUserName = new ShowEditTextDialog2(getFragmentManager());
        editGroupUserName.setTitleMsg("修改群昵称");
        editGroupUserName.setHintMsg("输入昵称");
        editGroupUserName.setEditFlag(true);
        editGroupUserName.setOnDialogListener(new ShowEditTextDialog2.OnDialogListener() {
            @Override
            public void clickConfirm(String data) {
                // Only the user id and name card are filled in, so only the current user's own
                // group nickname is changed.
                V2TIMGroupMemberFullInfo groupInfo = new V2TIMGroupMemberFullInfo();
                groupInfo.setUserID(V2TIMManager.getInstance().getLoginUser());
                groupInfo.setNameCard(data);
                V2TIMManager.getGroupManager().setGroupMemberInfo(mGroupInfoLayout.getmGroupInfo().getId(), groupInfo, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage("修改群昵称" + code + "=" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        mGroupInfoLayout.setGroupNickNameStr(data);
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("修改昵称成功" + data);
                    }
                });
            }

            @Override
            public void clickCancle() {

            }
        });
    }

    /**
     * Removal dialog: on confirm a new GroupInfoProvider is loaded with the stored group and asked
     * to remove a one-element list holding the stored member.
     */
    private void initDeletePerson() {
        deleteGroupPerson = new ShowTextDialog(getFragmentManager());
        deleteGroupPerson.setTitleMsg("删除群成员");
        deleteGroupPerson.setContextMsg("确定要删除这个群成员？");
        deleteGroupPerson.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String value) {
                GroupInfoProvider groupInfoProvider = new GroupInfoProvider();
                groupInfoProvider.loadGroupInfo(delGroupinfo);
                List<GroupMemberInfo> sledmember = new ArrayList<>();
                sledmember.add(delMemberInfo);
                groupInfoProvider.removeGroupMembers(sledmember, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage(getContext().getString(R.string.remove_tip_suc));
                        // On success the group id is applied to the layout again, the same call
                        // initView uses to set it up, so the layout shows the group without the
                        // removed member.
                        mGroupInfoLayout.setGroupId(groupID);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage(getContext().getString(R.string.remove_tip_fail) + errCode + "=" + errMsg);
                    }
                });

            }

            @Override
            public void clickCancle() {

            }
        });
    }

    /**
     * Shown when a user whose is_auth is not 1 taps report; confirming opens the real-name
     * verification screen with two empty arguments.
     */
    private void initRenzhengDialog() {
        renzhengDialog = new ShowTextDialog(getFragmentManager());
        renzhengDialog.setTitleMsg("温馨提示");
        renzhengDialog.setContextMsg("为保证举报真实性，请实名认证后举报");
        renzhengDialog.setBtn_confirmTxt("去认证");
        renzhengDialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String value) {
                VerifiedInformationActivity.forward(getContext(), "", "");
            }

            @Override
            public void clickCancle() {

            }
        });
    }

    /**
     * Sticky and main-thread, so a configuration posted before this fragment registered is still
     * delivered. Only a message that passes the JSON check replaces mgroupSystemBean; any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EvbusDataBean eventBusEntity) {
        String msg = eventBusEntity.getMsg();
        boolean jsonStr = CheckUtils.isJsonStrByGson(msg);
        if (jsonStr) {
            mgroupSystemBean = new Gson().fromJson(msg, GroupSystemMBean.class);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered when the view goes away, since registration happens in onCreateView;
        // onDestroy also unregisters.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Label-to-code table read by showTimeTypeView; the codes match the cases in
     * initMessageNotification.
     */
    private void initTypeList() {
        timeTypeMap.put("开启", "0");
        timeTypeMap.put("关闭1小时", "1");
        timeTypeMap.put("关闭8小时", "2");
        timeTypeMap.put("关闭2天", "3");
        timeTypeMap.put("关闭", "4");
    }

    /**
     * Notification picker. The labels are listed in the same order as codes 0 to 4, and the chosen
     * label is shown in the layout and saved for the group.
     */
    private void showTimeTypeView() {
        List<String> typeList = new ArrayList<>();
        typeList.add("开启");
        typeList.add("关闭1小时");
        typeList.add("关闭8小时");
        typeList.add("关闭2天");
        typeList.add("关闭");
        AlertView alertView = new AlertView("", typeList, "redEnvelopeType", getContext(), new OnConfirmeListener() {
            @Override
            public void result(String value, String value_no) {
                LogUtil.e("vlaue-------" + value + "state------" + value_no);
                // The label is turned back into its code. Example: "关闭8小时" gives "2", timeType 2,
                // and the setting is saved with 2 and false; "开启" gives 0 and is saved with true.
                String time = timeTypeMap.get(value);
                mGroupInfoLayout.setMessageState(value, time);
                // Stays at -1 unless the code matches one of the five cases; when it stays at -1,
                // nothing is saved.
                int timeType = -1;
                switch (time) {
                    case "0":
                        timeType = 0;
                        break;
                    case "1":
                        timeType = 1;
                        break;
                    case "2":
                        timeType = 2;
                        break;
                    case "3":
                        timeType = 3;
                        break;
                    case "4":
                        timeType = 4;
                        break;

                }
                if (timeType == 0) {
                    SaveMessageNotificationUtils.setMessageNotificationBean("", mGroupInfoLayout.getmGroupInfo().getId(), 0, true);
                } else if (timeType == 1 || timeType == 2 || timeType == 3 || timeType == 4) {
                    SaveMessageNotificationUtils.setMessageNotificationBean("", mGroupInfoLayout.getmGroupInfo().getId(), Integer.valueOf(time), false);
                }
            }

            @Override
            public void result(String value) {

            }
        });

        // Styles the picker buttons and wheel with the app's selected and grey colours.
        alertView.setBtnSubmitView("确定", getResources().getColor(R.color.select_item_color), 18);
        alertView.setBtnCancelView("取消", getResources().getColor(R.color.color999), 18);
        alertView.setMonthLoopView(18, getResources().getColor(R.color.select_item_color),
                48, getResources().getColor(R.color.color999));
        alertView.show();
    }


    //判断是否为群主或者管理员
    private boolean isAdminAndManagers(GroupInfo groupInfo) {
        if (groupInfo == null)
            return false;
        UserInfoBean userInfoBean = AppConfig.getInstance().getUserInfoBean();
        List<GroupMemberInfo> memberDetails = groupInfo.getMemberDetails();

        for (GroupMemberInfo memberDetail : memberDetails) {
            if (memberDetail.getAccount().equals(userInfoBean.getId() + "")
                    && memberDetail.getMemberType() == 400) {
//                群主
                return true;
            } else if (memberDetail.getAccount().equals(userInfoBean.getId() + "")
                    && memberDetail.getMemberType() == 300) {
//                管理员
                return true;
            }
        }
        return false;
    }

    /**
     * The int argument is a permission flag: 1 lets everyone through, 0 falls back to the
     * owner-or-admin check, and any other value gives false.
     */
    private boolean isAdminAndManagers(GroupInfo groupInfo, int groupSystemMBean) {
        if (groupSystemMBean == 0) {
//            查看当前用户是否为群主或管理员
            UserInfoBean userInfoBean = AppConfig.getInstance().getUserInfoBean();
            List<GroupMemberInfo> memberDetails = groupInfo.getMemberDetails();

            for (GroupMemberInfo memberDetail : memberDetails) {
                if (memberDetail.getAccount().equals(userInfoBean.getId() + "")
                        && memberDetail.getMemberType() == 400) {
//                群主
                    return true;
                } else if (memberDetail.getAccount().equals(userInfoBean.getId() + "")
                        && memberDetail.getMemberType() == 300) {
//                管理员
                    return true;
                }
            }
        } else if (groupSystemMBean == 1) {
            return true;
        }


        return false;
    }

    /**
     * 群设置各项的点击事件
     */
    private void initItemClick() {
        mGroupInfoLayout.setHandler(new IGroupMemberDataClickInterface() {

            @Override
            public void onClickQunziliao(GroupInfo mgroupInfo) {
                // mgroupSystemBean is set only after the group-config request succeeds or a sticky
                // JSON event arrives; while it is missing these permission checks read 0, owners and admins only.
                if (isAdminAndManagers(mgroupInfo, mgroupSystemBean == null ? 0 : mgroupSystemBean.getIs_base_info())) {
                    GroupMemberEditNameAndLogFragment fragment = new GroupMemberEditNameAndLogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("groupInfo", mgroupInfo);
                    fragment.setArguments(bundle);
                    forward(fragment, false);
                } else {
                    ToastUtil.showToast(getActivity(), "只有群主和管理员\n才能编辑群头像和群名称");
                }
            }

            @Override
            public void onClickQunnicheng(GroupInfo mgroupInfo) {
                if (editGroupUserName != null) {
                    editGroupUserName.show();
                }
            }

            @Override
            public void onClickHongbao(GroupInfo mgroupInfo) {
                //0只有群主或管理员可用，1所有人
                if (isAdminAndManagers(mgroupInfo, mgroupSystemBean == null ? 0 : mgroupSystemBean.getIs_get_reds())) {
                    GroupMemberHaveNotReceivedRedEnvelopeFragment fragment = new GroupMemberHaveNotReceivedRedEnvelopeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("groupInfo", mgroupInfo);
                    fragment.setArguments(bundle);
                    forward(fragment, false);
                } else {
                    ToastUtil.showToast(getActivity(), "只有群主和管理员\n才能使用长时间未领红包");

                }
            }

            @Override
            public void onClickLiaotianJilu(GroupInfo mgroupInfo) {

                // Chat history search is open to every member with no permission check.
                GroupChatHishoryMessageListSearchFragment fragment = new GroupChatHishoryMessageListSearchFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("groupInfo", mgroupInfo);
                fragment.setArguments(bundle);
                forward(fragment, false);
            }

            @Override
            public void onClickLiaotianWenjian(GroupInfo mgroupInfo) {

                GroupChartFilesViewPageActivity.forward(getContext(), mgroupInfo);
            }

            @Override
            public void onClickQunerweima(GroupInfo mgroupInfo) {
                //1所有人可以查看群二维码，0只有群主或管理员才可见
                if (isAdminAndManagers(mgroupInfo, mgroupSystemBean == null ? 0 : mgroupSystemBean.getIs_qr_code())) {
                    MyGroupCodeZxingGenerateActivity.forward(getContext(), mgroupInfo);
                } else {
                    ToastUtil.showToast(getActivity(), "咱未启用群二维码功能\n");
                }

            }

            @Override
            public void onClickQungongGao(GroupInfo mgroupInfo) {
                // Announcements ignore the group configuration; showGGView allows only owners and
                // admins.
                showGGView(mgroupInfo);
            }

            @Override
            public void onClickQunhongbao(GroupInfo mgroupInfo) {
                //所有人都可以进入
                GroupRedEnvelopeRecordActivity.forward(getContext(), mgroupInfo);
            }

            @Override
            public void onClickQunguanli(GroupInfo mgroupInfo) {
                // Group management likewise ignores the configuration and is limited to owners and
                // admins by showGroupGLView.
                showGroupGLView(mgroupInfo);
            }

            @Override
            public void onClickXiaoxitongzhi(GroupInfo mgroupInfo) {

                // Notification settings are local to this device and open to every member.
                showTimeTypeView();

            }

            @Override
            public void onClickJubao(GroupInfo mgroupInfo) {
                // Only an is_auth value of 1 goes straight to the report screen with the group id
                // and type; any other value shows the verification prompt.
                if (userInfoBean.getIs_auth() == 1) {
                    ReportFriendsActivity.forward(getContext(), mGroupInfoLayout.getmGroupInfo().getId(),
                            mGroupInfoLayout.getmGroupInfo().getType());
                } else {
                    if (renzhengDialog != null) {
                        renzhengDialog.show();
                    }
                }
            }

            @Override
            public void onClickYaoqingChengyuan(GroupInfo mgroupInfo) {
                // Invites read the configuration held by AppConfig rather than this fragment's
                // mgroupSystemBean: is_invite 0 needs owner or admin, 1 lets everyone invite, and
                // other values are refused.
                boolean isAdminAndManagers = isAdminAndManagers(mgroupInfo);
                GroupSystemMBean groupSystemMBean = AppConfig.getInstance().getGroupSystemMBean();
                if (groupSystemMBean.getIs_invite() == 0 && isAdminAndManagers) {
                    InviteGroupPersonalInformationShareActivity.forward(
                            getContext(), mgroupInfo);
                } else if (groupSystemMBean.getIs_invite() == 1) {
                    InviteGroupPersonalInformationShareActivity.forward(
                            getContext(), mgroupInfo);
                } else {
                    ToastUtil.show("仅群主和管理员可以邀请联系人入群");
                }
            }

            @Override
            public void onClickRuqunShenqing(GroupInfo mgroupInfo) {

                // Join requests are listed for any member with no permission check here.
                InviteGroupPersonalInforListActivity.forward(getContext(), mgroupInfo);

            }
        });
    }

    /**
     * Scans the member list for the current user as owner (400) or admin (300); a match opens the
     * announcement editor and returns, so the toast appears only when no match is found.
     */
    private void showGGView(GroupInfo mgroupInfo) {
        UserInfoBean userInfoBean = AppConfig.getInstance().getUserInfoBean();
        List<GroupMemberInfo> memberDetails = mgroupInfo.getMemberDetails();
        for (GroupMemberInfo memberDetail : memberDetails) {
            if (memberDetail.getAccount().equals(userInfoBean.getId() + "")
                    && memberDetail.getMemberType() == 400) {
//                群主
                MyGroupGGActivity.forward(getContext(), mgroupInfo);
                return;
            } else if (memberDetail.getAccount().equals(userInfoBean.getId() + "")
                    && memberDetail.getMemberType() == 300) {
//                管理员
                MyGroupGGActivity.forward(getContext(), mgroupInfo);
                return;
            }
        }

        ToastUtil.showToast(getActivity(), "只有群主和管理员\n才能编辑群公告");
    }

    /**
     * Same owner-or-admin scan as showGGView; a match opens group management with the current
     * configuration and the last all-muted flag read, which may still be null or false if the
     * requests have not finished.
     */
    private void showGroupGLView(GroupInfo mgroupInfo) {
        UserInfoBean userInfoBean = AppConfig.getInstance().getUserInfoBean();
        List<GroupMemberInfo> memberDetails = mgroupInfo.getMemberDetails();
        for (GroupMemberInfo memberDetail : memberDetails) {
            if (memberDetail.getAccount().equals(userInfoBean.getId() + "")
                    && memberDetail.getMemberType() == 400) {
//                群主
                MyGroupManagementActivity.forward(getContext(), mgroupInfo, mgroupSystemBean, isAllMutedFlag);
                return;
            } else if (memberDetail.getAccount().equals(userInfoBean.getId() + "")
                    && memberDetail.getMemberType() == 300) {
//                管理员
                MyGroupManagementActivity.forward(getContext(), mgroupInfo, mgroupSystemBean, isAllMutedFlag);
                return;
            }
        }

        ToastUtil.showToast(getActivity(), "只有群主和管理员\n才能编辑群管理");
    }

    @Override
    public void onDestroy() {
        // Unregisters again at fragment destruction, matching the unregister in onDestroyView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
