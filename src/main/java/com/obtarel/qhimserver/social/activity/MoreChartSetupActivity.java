/*
 * Shows a settings screen for the one-to-one conversation passed in through the intent, built on a
 * data-binding layout whose click proxy and two switches start each action. On start it seeds the
 * pin and blacklist switches from flags stored in AppConfig. It then queries the IM SDK's
 * blacklist and friend list to correct the blacklist switch and to wire the bottom button to
 * contact deletion. Clearing history is a callback chain: fetch pages of this conversation's
 * messages into mdata until a page comes back empty, then delete them all in one SDK call. Leaving
 * by back key, title icon or after a friend deletion always goes through resultActivity, which
 * then opens MainActivity.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ViewManager;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMoreChartSetupBinding;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.SwitchButton;
import com.obtarel.qhimserver.view.dialog.AddBuddyDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyChartBgSetupActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.ReportFriendsActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.VerifiedInformationActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;

import java.util.ArrayList;
import java.util.List;

public class MoreChartSetupActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityMoreChartSetupBinding> {

    /**
     * Conversation handed over by forward() under the "data" key; main() dereferences it at once,
     * so the extra must be present.
     */
    private ChatInfo chatInfo;
    /**
     * Pin state as read from AppConfig at start; switch changes write AppConfig but do not update
     * this field.
     */
    private boolean isTop;
    /**
     * Peer user id copied from chatInfo in main(); loadUserProfile, delete, addBlack and
     * deleteBlack all read it.
     */
    private String mId;
    //以下是系列聊天记录参数
    private C2CChatManagerKit mC2CChatManager;
    /**
     * Accumulates every page fetched during a clear-history run; cleared on each confirm so a
     * second run starts from nothing.
     */
    public List<MessageInfo> mdata = new ArrayList<>();
    /**
     * Paging anchor for loadChatMessages; null requests the first page, then it holds the last
     * message of the page just read.
     */
    private MessageInfo mLastMessage;
    //自定义对话框
    private ShowTextDialog cleanChartMsg, delFriend, shimingrenzheng;
    /**
     * Logged-in user's profile from AppConfig, read in main() and used by clickReport to check
     * is_auth.
     */
    private UserInfoBean userInfoBean;
    /**
     * Dialog that collects verification text; its confirm passes that text to addFriend.
     */
    private AddBuddyDialog addBuddyDialog;
    /**
     * Blacklist state: seeded from AppConfig, then overwritten by the getBlackList result and by
     * the add and remove callbacks.
     */
    private boolean isBlackFlag;

    /**
     * Stores the ChatInfo as a Serializable under "data", the same key main() reads back, then
     * starts this screen through ForwardUtil.
     */
    public static void forward(Context mContext, ChatInfo chartInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", chartInfo);
        ForwardUtil.startActivity(mContext, MoreChartSetupActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_chart_setup;
    }

    @Override
    protected String setTitleText() {
        return "更多设置";
    }

    @Override
    protected void initVariable() {
        // Binds the view model and click proxy to the layout variables mModel and myClick, which
        // the layout's click bindings call into.
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myClick, new MoreSetupClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // Without the "data" extra this cast yields null and the next statement throws on getId().
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("data");
        //读取该会话的置顶状态
        isTop = AppConfig.getInstance().getChartTopFlag(chatInfo.getId());
        // The title's back icon takes the same exit path as the hardware back key.
        setImgTitleLeftOnClick(new TitleLeftImgOnClick() {
            @Override
            public void onClick(View V) {
                resultActivity(false);
            }
        });
        // The switch is set from the stored flag before its handler is attached further down.
        if (isTop) {
            mBinding.swImgZhiding.writeSwitchButtonState(true);
        } else {
            mBinding.swImgZhiding.writeSwitchButtonState(false);
        }
        LogUtil.e("状态： " + mBinding.swImgZhiding.readSwitchButtonState());
        // mId must be set before loadUserProfile runs at the end of main(), since that method and
        // its callbacks key everything on it.
        mId = chatInfo.getId();//用户id
        mBinding.swImgZhiding.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean state) {
                LogUtil.e("置顶会话设置：" + state);
                // A toggle updates three places: the ChatInfo object, the AppConfig flag read back
                // the next time this screen opens, and the conversation manager's pin state.
                chatInfo.setTopChat(state);
                //写入会话的置顶状态--可以写入后台，也可以存入本地--这里存入本地
                AppConfig.getInstance().setChartTopFlag(chatInfo.getId(), state);
                //置顶会话设置
                ConversationManagerKit.getInstance().setConversationTop(chatInfo.getId(), state);
            }
        });
        // Dialogs must exist before any click; the click proxy and the delete button show them
        // directly.
        initDialog();
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        loadUserProfile();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour is replaced by resultActivity.
        resultActivity(false);
    }

    /**
     * Both callers, the back paths with false and the delete success with true, run the same
     * steps: ViewManager's exitApp, then MainActivity opened with no extras.
     */
    private void resultActivity(boolean isdel) {
        ViewManager.getInstance().exitApp(mContext);
        openActivity(MainActivity.class, null);
    }

    /**
     * Bound to the layout as myClick; each public method is a click target there.
     */
    public class MoreSetupClickPorxy {
        //聊天背景设置
        public void clickChartBg() {
            MyChartBgSetupActivity.forward(mContext);
        }

        //举报
        public void clickReport() {
            // Only is_auth equal to 1 opens the report screen with the peer id and conversation
            // type; any other value shows the verification prompt instead.
            if (userInfoBean.getIs_auth() == 1) {
                ReportFriendsActivity.forward(mContext, chatInfo.getId(), chatInfo.getType());
            } else {
                if (shimingrenzheng != null) {
                    shimingrenzheng.show();
                }
            }
        }

        //清除聊天记录
        public void clickCleanChartMessage() {
            // Confirming this dialog starts the page-then-delete chain in initDialog.
            cleanChartMsg.show();
        }
    }

    private void initDialog() {
        //清空会话记录
        cleanChartMsg = new ShowTextDialog(getSupportFragmentManager());
        cleanChartMsg.setTitleMsg("清空聊天记录");
        cleanChartMsg.setContextMsg("确定要清空与该用户的聊天记录？");
        cleanChartMsg.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String msg) {
                //清空聊天记录操作
                showLoading();
                //获取实例
                mC2CChatManager = C2CChatManagerKit.getInstance();
                // The shared chat manager must point at this conversation before loading, or
                // loadChatMessages would page a different chat.
                mC2CChatManager.setCurrentChatInfo(chatInfo);
                // Resetting the list and anchor makes each run start from the first page and keeps
                // earlier results out of the batch.
                mdata.clear();
                mLastMessage = null;
                // The loading indicator shown above stays up until the load error or the final
                // delete callback dismisses it.
                getChatHishtoryMessageListData();
            }

            @Override
            public void clickCancle() {

            }
        });
        //删除好友
        delFriend = new ShowTextDialog(getSupportFragmentManager());
        delFriend.setTitleMsg("删除联系人");
        delFriend.setContextMsg("确定要删除该联系人？");
        delFriend.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String msg) {
                // Confirmation leads straight to the SDK deletion; nothing changes locally until
                // that call succeeds.
                delete();
            }

            @Override
            public void clickCancle() {

            }
        });
        //实名认证
        shimingrenzheng = new ShowTextDialog(getSupportFragmentManager());
        shimingrenzheng.setTitleMsg("温馨提示");
        shimingrenzheng.setContextMsg("为保证举报真实性，请实名认证后举报");
        shimingrenzheng.setBtn_confirmTxt("去认证");
        shimingrenzheng.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String msg) {
                // Empty strings are passed for both arguments; finish() removes this screen so it
                // is not returned to afterwards.
                VerifiedInformationActivity.forward(mContext, "", "");
                finish();
            }

            @Override
            public void clickCancle() {

            }
        });
        //验证消息
        addBuddyDialog = new AddBuddyDialog(getSupportFragmentManager());
        addBuddyDialog.setOnDialogListener(new AddBuddyDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String msg) {
                // msg is the verification text the user typed in the dialog.
                addFriend(msg);
            }

            @Override
            public void clickCancle() {
                LogUtil.e("取消添加好友");
            }
        });
    }

    //删除好友
    private void delete() {
        // The SDK takes a list, so the single peer id is wrapped in one.
        List<String> deleteList = new ArrayList<>();
        deleteList.add(mId);
        // V2TIM_FRIEND_TYPE_BOTH asks for a two-way removal rather than only removing the peer
        // from this user's own list.
        V2TIMManager.getFriendshipManager().deleteFromFriendList(deleteList, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "deleteFriends err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                TUIKitLog.i(TAG, "deleteFriends success");
                //删除会话
                ConversationManagerKit.getInstance().deleteConversation(mId, false);
                com.obtarel.base_library.util.ToastUtil.show("删除成功");
                // After a successful delete the screen exits the same way as the back key.
                resultActivity(true);
            }
        });
    }

    //串行获取历史记录数据
    private void getChatHishtoryMessageListData() {
        // The anchor starts as null, reset before each clear. Every later call passes the last
        // message of the previous page.
        mC2CChatManager.loadChatMessages(mLastMessage, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The result is cast to ChatProvider; deleteMessage treats a null provider as the
                // end of paging.
                deleteMessage((ChatProvider) data);
            }

            @Override
            public void onError(String module, int code, String desc) {
                // A load error ends the chain: loading is dismissed and no message collected so
                // far is deleted.
                dissLoading();
                com.obtarel.base_library.util.ToastUtil.show(desc);
            }
        });
    }

    /*****
     * 拉取历史数据，拉取完毕后删除全部已拉取的消息
     *
     * @param msgs
     */
    public void deleteMessage(ChatProvider msgs) {
        // A null provider or an empty page ends paging; if the very first page is empty, an empty
        // list is sent for deletion.
        if (msgs != null && msgs.getDataSource().size() > 0) {
            //添加到本地
            mdata.addAll(msgs.getDataSource());
            //更新
            mLastMessage = msgs.getDataSource().get(msgs.getDataSource().size() - 1);
            getChatHishtoryMessageListData();
        } else {
            // The SDK deletes V2TIMMessage objects, so each collected MessageInfo is unwrapped to
            // its underlying message.
            List<V2TIMMessage> v2TIMMessages = new ArrayList<>();
            for (MessageInfo m : mdata) {
                //收集待删除的消息
                v2TIMMessages.add(m.getTimMessage());
            }
            LogUtil.e("删除聊天记录数：" + v2TIMMessages.size());
            // One batch call deletes the whole history; the error path only logs and dismisses
            // loading, with no toast.
            V2TIMManager.getMessageManager().deleteMessages(v2TIMMessages, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    dissLoading();
                    TUIKitLog.w(TAG, "deleteMessages code:" + code + "|desc:" + desc);
                }

                @Override
                public void onSuccess() {
                    dissLoading();
                    com.obtarel.base_library.util.ToastUtil.show("清除成功");
                    TUIKitLog.i(TAG, "deleteMessages success");
                    //刷新处理
                    ConversationManagerKit.getInstance().loadConversation(null);
                }
            });
        }
    }


    //用户数据
    private void loadUserProfile() {
        // The contact starts as a non-friend with the peer id; the two queries below fill it in,
        // and each can call updateViews.
        ContactItemBean contact = new ContactItemBean();
        contact.setFriend(false);
        contact.setId(mId);
        // chatInfo.getId() is the same value as mId here, so the stored flag matches the one
        // addBlack and deleteBlack write.
        isBlackFlag = AppConfig.getInstance().getFriendBlackListFlag(chatInfo.getId());
        if (isBlackFlag) {
            mBinding.swImgJrhmd.writeSwitchButtonState(true);
        } else {
            mBinding.swImgJrhmd.writeSwitchButtonState(false);
        }
        // The switch only asks for a change; the stored flag and isBlackFlag are updated in the
        // add or remove success callbacks.
        mBinding.swImgJrhmd.setHandler(new SwitchButton.SwitchBtnOnClickListenerInterface() {
            @Override
            public void onClickSwitchBtnState(boolean state) {
                LogUtil.e("加入黑名单设置：" + state);
                if (state) {
                    addBlack();
                } else {
                    deleteBlack();
                }
            }
        });
        //获取黑名单列表
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getBlackList err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // Example: a non-empty list that contains mId stores true and turns the switch on;
                // a non-empty list without mId writes nothing.
                if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                    for (V2TIMFriendInfo friendInfo : v2TIMFriendInfos) {
                        if (!TextUtils.equals(friendInfo.getUserID(), mId)) {
                            continue;
                        }
                        contact.setBlackList(true);
                        AppConfig.getInstance().setFriendBlackList(contact.getId(), true);
                        isBlackFlag = true;
                        if (isBlackFlag) {
                            mBinding.swImgJrhmd.writeSwitchButtonState(true);
                        } else {
                            mBinding.swImgJrhmd.writeSwitchButtonState(false);
                        }
                        updateViews(contact);
                        break;
                    }
                } else {
                    // Only a null or empty blacklist clears the stored flag, and this branch
                    // leaves the switch position unchanged.
                    AppConfig.getInstance().setFriendBlackList(contact.getId(), false);
                    isBlackFlag = false;
                }
            }
        });
        // Any successful friend-list result ends in updateViews, whether or not the peer is found
        // in it.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getFriendList err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                    for (V2TIMFriendInfo friendInfo : v2TIMFriendInfos) {
                        if (!TextUtils.equals(friendInfo.getUserID(), mId)) {
                            continue;
                        }
                        contact.setFriend(true);
                        // Remark and avatar are copied only from the entry whose user id equals
                        // mId.
                        contact.setRemark(friendInfo.getFriendRemark());
                        contact.setAvatarurl(friendInfo.getUserProfile().getFaceUrl());
                        break;
                    }
                }
                updateViews(contact);
            }
        });
    }

    /**
     * The contact was built with mId, so the reassignment keeps the same id; the bottom button
     * then becomes the delete-contact action.
     */
    private void updateViews(ContactItemBean data) {
        mId = data.getId();
        mBinding.btnConfirm.setText("删除联系人");
        mBinding.btnConfirm.setOnClickListener((v) -> delFriend.show());
    }

    //获取用户数据
    private void getTIMUserInfo(String mUid) {
        if (TextUtils.isEmpty(mUid + "")) {
            dissLoading();
            com.obtarel.base_library.util.ToastUtil.show("用户id不能为空");
            return;
        }
        // The SDK lookup takes a list, so the single id is wrapped in one.
        List<String> userIds = new ArrayList<>();
        userIds.add(mUid);

        V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                dissLoading();
                LogUtil.e(TAG, "initSelfProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // An empty result only logs and returns.
                if ((v2TIMUserFullInfos == null) || (v2TIMUserFullInfos.size() == 0)) {
                    LogUtil.e(TAG, "getUsersInfo success but is empty");
                    return;
                }
                dissLoading();
                final V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                LogUtil.i(TAG, "initSelfProfile success, v2TIMUserFullInfo = " + v2TIMUserFullInfo.toString());
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(v2TIMUserFullInfo.getFaceUrl());
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(v2TIMUserFullInfo.getNickName());
                //1：需要验证，0：允许任何人添加，2：拒绝任何人添加
                int allowType = v2TIMUserFullInfo.getAllowType();
                // Need-confirm opens the verification dialog, allow-any adds at once with empty
                // wording, and deny-any only shows a toast; any other value does nothing.
                if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM) {
                    addBuddyDialog.show();
                } else if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
                    addFriend("");
                } else if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
                    com.obtarel.base_library.util.ToastUtil.show("拒绝任何人添加好友");
                }
            }
        });
    }

    private void addBlack() {
        // The id is split on commas; a plain id gives a one-element list, while "a,b" would
        // blacklist both users.
        String[] ids = mId.split(",");
        List<String> userIDList = new ArrayList<>();
        for (String id : ids) {
            userIDList.add(id);
        }
        V2TIMManager.getFriendshipManager().addToBlackList(userIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "addBlackList err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                TUIKitLog.v(TAG, "addBlackList success");
                //存入黑名单标识
                AppConfig.getInstance().setFriendBlackList(mId, true);
                isBlackFlag = true;
            }
        });
    }

    private void deleteBlack() {
        // Same comma splitting as addBlack, so both calls act on the same list of users.
        String[] ids = mId.split(",");
        List<String> userIDList = new ArrayList<>();
        for (String id : ids) {
            userIDList.add(id);
        }
        V2TIMManager.getFriendshipManager().deleteFromBlackList(userIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "deleteBlackList err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                TUIKitLog.i(TAG, "deleteBlackList success");
                //移除黑名单标识
                AppConfig.getInstance().setFriendBlackList(mId, false);
                isBlackFlag = false;
            }
        });
    }

    /**
     * Sends a friend request to the conversation's peer with msg as the wording and "android" as
     * the source; the result code picks the toast.
     */
    public void addFriend(String msg) {
        if (TextUtils.isEmpty(chatInfo.getId() + "")) {
            com.obtarel.base_library.util.ToastUtil.show("用户id不能为空");
            return;
        }
        V2TIMFriendAddApplication v2TIMFriendAddApplication = new V2TIMFriendAddApplication(chatInfo.getId() + "");
        v2TIMFriendAddApplication.setAddWording(msg);
        v2TIMFriendAddApplication.setAddSource("android");
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication,
                new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                        LogUtil.e(TAG, "addFriend success");
                        // Code 0 shows success; each listed nonzero code maps to the string
                        // resource named in its case, and an unlisted code shows the raw code and
                        // info.
                        switch (v2TIMFriendOperationResult.getResultCode()) {
                            case 0:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.success));
                                break;
                            case 30001:
                                // For 30001 the result info text decides between the
                                // have-been-friend message and the friend-limit message.
                                if (TextUtils.equals(v2TIMFriendOperationResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                                    com.obtarel.base_library.util.ToastUtil.show(getString(R.string.have_be_friend));
                                } else {
                                    com.obtarel.base_library.util.ToastUtil.show(getString(R.string.friend_limit));
                                }
                                break;
                            case 30010:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.friend_limit));
                                break;
                            case 30014:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.other_friend_limit));
                                break;
                            case 30525:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.set_in_blacklist));
                                break;
                            case 30539:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.wait_agree_friend));
                                break;
                            case 30515:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.in_blacklist));
                                break;
                            case 30516:
                                com.obtarel.base_library.util.ToastUtil.show(getString(R.string.forbid_add_friend));
                                break;
                            default:
                                com.obtarel.base_library.util.ToastUtil.show(v2TIMFriendOperationResult.getResultCode() + " "
                                        + v2TIMFriendOperationResult.getResultInfo());
                                break;
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A transport-level error shows the code and description as a toast; no
                        // retry is made.
                        LogUtil.e(TAG, "addFriend err code = " + code + ", desc = " + desc);
                        com.obtarel.base_library.util.ToastUtil.show("Error code = " + code + ", desc = " + desc);
                    }
                });
    }
}
