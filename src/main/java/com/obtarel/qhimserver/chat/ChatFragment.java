/*
 * Runs one chat screen. On every resume it reads the ChatInfo argument, rebuilds the ChatLayout
 * and its handlers, fetches the group settings from the app server and loads the voice-room list.
 * Group chats also look up the group owner so the owner's latest text can be pinned, and send a
 * notice when someone takes a screenshot. They also run a voice-seat flow through TRTCVoiceRoom
 * and RoomManager, storing the user's seat state as JSON in AppConfig so later calls and screens
 * can restore it. Red packets, transfers, favorites, forwarding, deletion and card messages lead
 * to other activities or to server calls whose LiveData is observed on the host activity. Most
 * helpers expect initView to have run first, because mChatLayout, loading and userInfoBean are set
 * there.
 */
package com.obtarel.qhimserver.chat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.base_library.view.dialog.DialogUtil;
import com.obtarel.common_library.bean.CommontBasebean;
import com.obtarel.common_library.bean.GroupSystemMBean;
import com.obtarel.common_library.bean.MessageTipBean;
import com.obtarel.common_library.bean.MyChartBgBean;
import com.obtarel.common_library.bean.ReceiveRedPackageInfoBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.bean.SendRedPackageBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.common_library.login.RoomManager;
import com.obtarel.common_library.util.ScreenshotUtils;
import com.obtarel.common_library.view.ObjectParamCallBlack;
import com.obtarel.common_library.view.dialog.BottomListDialog;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.activity.MyGroupsShareActivity;
import com.obtarel.qhimserver.bean.FavoritesChatMessageBean;
import com.obtarel.qhimserver.my.activity.ForwardMessageInfoActivity;
import com.obtarel.qhimserver.my.activity.MyFavoritesActivity;
import com.obtarel.qhimserver.my.activity.PersonalInformationShareActivity;
import com.obtarel.qhimserver.scenes.LiveRoomAnchorActivity;
import com.obtarel.qhimserver.social.activity.FriendChatCardInfoActivity;
import com.obtarel.qhimserver.social.activity.FriendInfoActivity;
import com.obtarel.qhimserver.social.activity.GroupChatCardInfoActivity;
import com.obtarel.qhimserver.social.activity.GroupChatFriendInfoActivity;
import com.obtarel.qhimserver.social.activity.InviteJoinGroupChatActivity;
import com.obtarel.qhimserver.social.activity.ReceivePaymentActivity;
import com.obtarel.qhimserver.social.activity.ReceivePaymentCarryOutActivity;
import com.obtarel.qhimserver.social.activity.RedenvelopeGetDetailsActivity;
import com.obtarel.qhimserver.social.activity.SendGroupRedenvelopesActivity;
import com.obtarel.qhimserver.social.activity.SendRedenvelopesActivity;
import com.obtarel.qhimserver.social.activity.TransferActivity;
import com.obtarel.qhimserver.view.dialog.ShowZhenTextDialog;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.ObjectCallBlack;
import com.tencent.qcloud.tim.uikit.bean.MessageScreenshotBean;
import com.tencent.qcloud.tim.uikit.bean.MessageZhen;
import com.tencent.qcloud.tim.uikit.bean.MyWheatBean;
import com.tencent.qcloud.tim.uikit.bean.RedPacketBean;
import com.tencent.qcloud.tim.uikit.bean.TuijianInfo;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.config.Consts;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IMessageTopCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IServingWheat;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.HandleChartMessageClickListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IGetUserInfoInterface;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IRedPackageRequestDataInterface;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.TuijinMessageClickListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.network.RetrofitUtilHelper;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowRedenvelopesInfoQDialog;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowRedenvelopesQDialog;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is also the TRTCVoiceRoom delegate. Among the delegate callbacks, only onError does
 * anything; the others are empty.
 */
public class ChatFragment extends BaseFragment implements TRTCVoiceRoomDelegate {
    private static final String TAG = ChatFragment.class.getSimpleName();
    private View mBaseView;
    /**
     * Set in initView. Almost every helper reaches the message list, the input bar and the title
     * bar through this layout.
     */
    ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    /**
     * Logged-in user, read from AppConfig near the end of initView. Listeners registered earlier
     * in initView only run later, so they see the assigned value.
     */
    UserInfoBean userInfoBean;
    /**
     * Created in initView. showLoading, dissLoading and the batch favorite and delete actions all
     * use this one dialog, so they work only after initView.
     */
    protected Dialog loading;
    /**
     * Shared voice-room instance. Most methods fetch it lazily with a null check and then set this
     * fragment as its delegate.
     */
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    private Gson mGson = new Gson();
    /**
     * Voice rooms known to the server, rebuilt by getRoomList. getTRTCVoiceRoom and destroyRoom
     * search this list to map the current group to its room.
     */
    private List<RoomEntity> mRoomEntityList = new ArrayList<>();

    private ShowTextDialog showTextDialog;
    private int WheatFlag;
    private ShowZhenTextDialog showZhenTextDialog;//震屏
    private boolean initZhuanzhangFlag;
    private ShowRedenvelopesQDialog showRedenvelopesQDialog;

    private boolean initRedFlag;
    private ShowRedenvelopesInfoQDialog showRedenvelopesInfoQDialog;
    protected AudioEffectPanel mAnchorAudioPanel;
    /**
     * Group settings from the server. The field is null until that response arrives, and every
     * check on it treats null as "setting not enabled".
     */
    private GroupSystemMBean groupSystemMBean;
    /**
     * Filled in asynchronously by getGroupOwnerUserID, and only for group chats. Until then,
     * comparisons against it fail.
     */
    String groupOwnerUserID;
    private BottomListDialog selectBottomListDialog;
    private BottomListDialog stateBottomListDialog;
    /**
     * True when the server's is_top is 0, meaning only the owner and admins may take a seat. It
     * starts false and is left unchanged for any is_top value other than 0 or 1.
     */
    private boolean shangMaiFlag;
    /**
     * Written only by getAudienceList, which can return it as the fallback seat index.
     */
    private int wheatNumber = 0;

    /**
     * Only inflates the layout. All wiring happens later in initView, which onResume calls once
     * the ChatInfo argument has been read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);

        return mBaseView;
    }

    /**
     * Binds the layout to mChatInfo before anything reads the title bar or input layout from it.
     * The title-bar and long-press actions depend on the chat type. The input-menu, favorite and
     * background setup runs at the end, after userInfoBean has been loaded.
     */
    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);

        mTitleBar = mChatLayout.getTitleBar();
        mChatLayout.getInputLayout().enableAudioCall();
        mChatLayout.getInputLayout().enableVideoCall();
        loading = DialogUtil.loadingDialog(getActivity());
        // The back arrow goes through finishActivityShowWheat, so the user's voice room is
        // destroyed or exited before the screen closes.
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivityShowWheat();
            }
        });

        // In one-to-one chats the right button opens the friend's profile. In group chats the
        // screenshot watcher and the owner lookup are started instead.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {//单聊
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("content", mChatInfo);
                    getActivity().startActivity(intent);
                    // This chat activity is finished after the profile screen is launched, so
                    // returning from the profile does not land back here.
                    getActivity().finish();
                }
            });
        } else {
            //开启截屏
            ScreenshotUtils.ScreenshotView(getActivity(), new ObjectParamCallBlack() {
                @Override
                public void callBlackObject(Object object) {
                    // A screenshot notice is sent only when the callback reports a screenshot, the
                    // group settings have arrived, and is_intercept_broadcast is 1. Screenshots
                    // taken before the settings load send nothing.
                    if (String.valueOf(object).equals("用户截屏了") && groupSystemMBean != null && groupSystemMBean.getIs_intercept_broadcast() == 1) {
                        Gson gson = new Gson();
                        MessageScreenshotBean messageScreenshotBean = new MessageScreenshotBean();
                        messageScreenshotBean.setBusinessID("app:capture");
                        messageScreenshotBean.setVersion(Consts.TIM_VERSION_MSG);

                        // Display-name fallback: the nickname if it is non-null and non-empty,
                        // otherwise the numeric user id. For example, a null nickname with id 42
                        // gives "42".
                        String nick_name = userInfoBean.getNickname() == null ? "" : userInfoBean.getNickname();
                        nick_name = nick_name.equals("") ? ("" + userInfoBean.getId()) : nick_name;
                        messageScreenshotBean.setSenderName(nick_name);

                        // The notice is a custom message whose body is the Gson JSON of the bean,
                        // tagged with the business id "app:capture".
                        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(gson.toJson(messageScreenshotBean));
                        mChatLayout.getChatManager().sendMessage(messageInfo, false, new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                LogUtil.d("用户截屏消息发送成功");
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                ToastUtil.show(errMsg);
                            }
                        });
                    }
                }
            });
            //获取群主信息
            getGroupOwnerUserID();
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //因为adapter中第一条为加载条目，位置需减1
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                //群聊中群主点击成员头像查看成员信息
                if (messageInfo != null) {
                    if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {//单聊
                        return;
                    }
                    if (("" + userInfoBean.getId()).equals(groupOwnerUserID)) {//自己是群主
                        GroupChatFriendInfoActivity.forward(getActivity(), messageInfo.getFromUser());
                    }
                }
            }

            @Override
            public void onLongClickUserIcon(View view, int position, MessageInfo messageInfo) {
                //群聊中长按他人头像给其发送红包
                if (messageInfo != null) {
                    if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {//单聊
                        return;
                    }
                    if (messageInfo.isSelf()) {
                        return;
                    }
                    SendRedenvelopesActivity.forward(getActivity(), mChatInfo, 3);
                    SendRedenvelopesActivity.userID = messageInfo.getFromUser();//发送红包需要的参数
                    SendRedenvelopesActivity.userName = messageInfo.getTimMessage().getNickName();//发送红包需要的参数
                }
            }
        });
        // Loaded here, after the listeners above have been created, because the helpers called
        // next and all later callbacks read it.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        initGroupLiveRoom();
        initInputViewData();
        initZhenView();
        // The chosen chat background is downloaded off the main thread; see setMChartMessagebg.
        setMChartMessagebg();
    }

    /**
     * 上麦中提示是否下麦，确认后下麦并退出
     */
    private void initShowExitActivity(int roomId) {
        showTextDialog = new ShowTextDialog(getFragmentManager());
        showTextDialog.setTitleMsg("上麦中");
        showTextDialog.setContextMsg("当前群组上麦中，是否下麦处理？");
        showTextDialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String text) {
                leaveSeat(roomId);
                getActivity().finish();
            }

            @Override
            public void clickCancle() {
            }
        });
        showTextDialog.show();
    }

    /**
     * If this group's room exists and the current user is its anchor, the saved seat state is
     * reset to 0 with the room id, and then the room is destroyed. The activity is not finished in
     * that branch. Because the room came from mRoomEntityList, destroyRoom finds it and then
     * replaces the stored seat info with an empty string. Otherwise the user exits any room of
     * this group, ignoring the result, and the activity finishes.
     */
    private void finishActivityShowWheat() {
        RoomEntity roomEntity = getTRTCVoiceRoom();
        String myGroupWheatInfo = AppConfig.getInstance().getMyGroupWheatInfo();
        // An absent or empty stored string gives null here rather than a default bean.
        MyWheatBean myWheatBean = myGroupWheatInfo != null && !myGroupWheatInfo.equals("") ? JSON.parseObject(myGroupWheatInfo, MyWheatBean.class) : null;
        if (roomEntity != null && roomEntity.anchorId.equals("" + userInfoBean.getId())) {
            if (myWheatBean != null) {
                myWheatBean.setMyWheatState(0);
                myWheatBean.setChatInfo(null);
                myWheatBean.setNewWheatSequence(0);
                myWheatBean.setRoomId(Integer.valueOf(roomEntity.roomId));
                AppConfig.getInstance().setMyGroupWheatInfo(JSON.toJSONString(myWheatBean));
            }
            destroyRoom(Integer.valueOf(roomEntity.roomId));
        } else {
            if (mTRTCVoiceRoom != null && roomEntity != null) {
                mTRTCVoiceRoom.exitRoom(new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                    }
                });
            }
            getActivity().finish();
        }
    }


    /**
     * 根据上麦状态刷新上麦视图
     */
    private void resetWheatStateView(MyWheatBean myWheatBean) {
        if (mTRTCVoiceRoom == null) {
            mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(AppApplication.instance());
            mTRTCVoiceRoom.setDelegate(this);
        }
        AppConfig.getInstance().setMyGroupWheatInfo(JSON.toJSONString(myWheatBean));
        switch (myWheatBean.getMyWheatState()) {
            case 0://下麦状态
                mChatLayout.setDownWheat();
                break;
            case 1:
            case 2://自己房间的主播
            case 5://听筒播放状态
            case 6://扬声器播放状态
                // States 1, 2, 5 and 6 all show the on-seat view. Tapping it opens
                // initShangmaizhong for switching the audio route or leaving the seat.
                mChatLayout.setServingWheatCalling(new IServingWheat() {
                    @Override
                    public void onClikServingWheatCalling() {
                        initShangmaizhong();
                    }

                    @Override
                    public void onClickListenToServingWheat() {
                    }
                });
                break;
            case 3://听众收听状态
                // Listening state: a tap offers earpiece playback, or closing the audio, through
                // initState.
                mChatLayout.setServingWheatView(new IServingWheat() {
                    @Override
                    public void onClickListenToServingWheat() {
                        initState("听筒播放");
                    }

                    @Override
                    public void onClikServingWheatCalling() {
                    }
                });
                break;
            case 4://关闭收听
                // Closed-audio state: a tap offers speaker playback, which reopens remote audio in
                // initState.
                mChatLayout.setCloseServingWheat(new IServingWheat() {
                    @Override
                    public void onClickListenToServingWheat() {
                        initState("扬声器播放");
                    }

                    @Override
                    public void onClikServingWheatCalling() {
                    }
                });
                break;
        }
    }

    /**
     * Requests the group settings and observes the reply on the host activity. A null reply or a
     * code other than 1 only shows a toast. Otherwise the settings are stored in the field and in
     * AppConfig. The reply then drives the pinned owner banner and the shangMaiFlag rule.
     */
    private void getRequestGroupManagementData() {
        LiveData<ApiResponse<GroupSystemMBean>> observableData = getGroupSystemData();
        observableData.observe(getActivity(), new Observer<ApiResponse<GroupSystemMBean>>() {
            @Override
            public void onChanged(ApiResponse<GroupSystemMBean> response) {
                if (response == null || response.code != 1) {
                    ToastUtil.show("获取群配置失败");
                    return;
                }
                groupSystemMBean = response.data;
                if (groupSystemMBean != null) {
                    AppConfig.getInstance().setGroupSystemMBean(groupSystemMBean);
                    // With is_chat_top set to 1, the banner is shown and filled from history after
                    // a delay. An input-layout callback is also registered so that newer texts
                    // from the owner replace the banner text.
                    if (groupSystemMBean.getIs_chat_top() == 1) {
                        mChatLayout.tvGroupLordView.setVisibility(View.VISIBLE);
                        setOwnMessageTopShow();
                        mChatLayout.getInputLayout().setMessageTopCallBlack(new IMessageTopCallBack() {
                            @Override
                            public void callBlackTop(String str, String senderId, String senderName, String messageType) {
                                //只置顶显示群主的消息
                                if (senderId.equals(groupOwnerUserID) && groupSystemMBean != null && groupSystemMBean.getIs_chat_top() == 1) {
                                    System.out.print(str + " ");
                                    mChatLayout.tvGroupLordView.setText("" + str);
                                }
                            }
                        });
                    } else if (groupSystemMBean.getIs_chat_top() == 0) {
                        mChatLayout.tvGroupLordView.setVisibility(View.GONE);
                    }

                    // is_top decides who may take a seat; servingSheat reads both this flag and
                    // is_top directly.
                    int is_top = response.data.getIs_top();
                    /**
                     * 允许成员上麦：0关闭（仅群主和管理员），1开启
                     */
                    if (is_top == 0) {
                        shangMaiFlag = true;
                    } else if (is_top == 1) {
                        shangMaiFlag = false;
                    }
                }
            }
        });
    }

    //延迟查找最近一条群主消息并显示
    private void setOwnMessageTopShow() {
        // The Handler binds to the looper of the calling thread; here that is the observer's main
        // thread. The 2000 ms delay lets the adapter fill before it is scanned. The copy is
        // reversed so the loop starts from the end of the adapter list, and the first owner text
        // it finds, the last one in adapter order, is shown. If none is found, the banner text
        // stays unchanged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<MessageInfo> listMessage = new ArrayList<>();
                listMessage.addAll(mChatLayout.getMessageLayout().getAdapterData());
                Collections.reverse(listMessage);
                for (MessageInfo messageInfo : listMessage) {
                    if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT && messageInfo.getFromUser().equals(groupOwnerUserID)) {
                        System.out.print(messageInfo.getExtra().toString() + " ");
                        mChatLayout.tvGroupLordView.setText("" + messageInfo.getExtra().toString());
                        break;
                    }
                }

            }
        }, 2000);
    }

    //获取群主id
    private void getGroupOwnerUserID() {
        // Once the owner id is known, it registers an app-level callback keyed by group id and
        // owner id. The callback updates the banner only while is_chat_top is 1. Errors from the
        // owner lookup are ignored, so groupOwnerUserID stays null.
        loadGroupMembers(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                groupOwnerUserID = String.valueOf(data);
                LogUtil.e("群主id " + groupOwnerUserID);
                AppApplication.instance().setGroupOwnerMessageCallBlack(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        if (groupSystemMBean != null && groupSystemMBean.getIs_chat_top() == 1) {
                            String message = String.valueOf(data);
                            System.out.print(message + " ");
                            mChatLayout.tvGroupLordView.setText("" + message);
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                }, mChatLayout.mGroupInfo.getId(), groupOwnerUserID);

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    /**
     * Uses the owner-only member filter with sequence 0, meaning the first page, and passes the
     * first returned member's user id to the caller. The public overload below pages through all
     * members instead.
     */
    private void loadGroupMembers(IUIKitCallBack callBack) {
        //过滤条件1：只查询群主
        V2TIMManager.getGroupManager().getGroupMemberList(mChatLayout.mGroupInfo.getId(),
                V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
                        callBack.onError(TAG, code, desc);
                    }

                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                        V2TIMGroupMemberFullInfo item = v2TIMGroupMemberInfoResult.getMemberInfoList().get(0);
                        callBack.onSuccess(item.getUserID());
                    }
                });
    }

    /**
     * @return 群配置
     */
    public LiveData<ApiResponse<GroupSystemMBean>> getGroupSystemData() {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", mChatInfo.getId());
        return RetrofitUtilHelper.getApi().getGroupSystemData(params);
    }

    /**
     * 从网络加载选中的聊天背景
     */
    private void setMChartMessagebg() {
        List<MyChartBgBean> myChartBgBeanList = AppConfig.getInstance().getMyChartBgList();
        if (myChartBgBeanList != null && myChartBgBeanList.size() > 0) {
            for (MyChartBgBean myChartBgBean : myChartBgBeanList) {
                if (myChartBgBean.isChecked()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Drawable d = loadImageFromNetwork(myChartBgBean.getBackground());
                            mChatLayout.getMessageLayout().post(new Runnable() {
                                @Override
                                public void run() {
                                    mChatLayout.getMessageLayout().setBackground(d);
                                }
                            });
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Blocking network read, so it must run off the main thread; Android rejects network access on
     * the main thread. try-with-resources closes the stream. An IOException is logged and null is
     * returned.
     */
    private Drawable loadImageFromNetwork(String url) {
        Drawable drawable = null;
        try (InputStream is = new URL(url).openStream()) {
            drawable = Drawable.createFromStream(
                    is, "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }
        return drawable;
    }

    /**
     * 上麦中的操作：切换扬声器或听筒播放、下麦
     */
    private void initShangmaizhong() {
        // An absent stored state falls back to a fresh bean, so the first option becomes earpiece
        // playback.
        String myGroupWheatInfo = AppConfig.getInstance().getMyGroupWheatInfo();
        MyWheatBean myWheatBean = myGroupWheatInfo != null && !myGroupWheatInfo.equals("") ? JSON.parseObject(myGroupWheatInfo, MyWheatBean.class) : new MyWheatBean();
        if (mTRTCVoiceRoom == null) {
            mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(AppApplication.instance());
            mTRTCVoiceRoom.setDelegate(this);
        }
        // The first option is the audio route not currently in use. For example, saved state 5
        // (earpiece) gives [speaker, leave seat and close audio, leave seat]. Any other state
        // offers earpiece first.
        List<String> dialogCustomList = new ArrayList<>();
        if (myWheatBean.getMyWheatState() == 5) {//当前为听筒播放
            dialogCustomList.add("扬声器播放");
        } else { //当前为扬声器播放
            dialogCustomList.add("听筒播放");
        }
        dialogCustomList.add("下麦并关闭收听");
        dialogCustomList.add("下麦");
        selectBottomListDialog = new BottomListDialog(dialogCustomList);
        selectBottomListDialog.setOnDialogItemClickListener(new BottomListDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(String state, int position) {
                selectBottomListDialog.dismiss();
                // The chosen label is mapped to a number before acting, so the second switch
                // depends only on these four labels. Any other label leaves sendType at -1 and
                // changes nothing.
                int sendType = -1;
                switch (state) {
                    case "扬声器播放":
                        sendType = 0;
                        break;
                    case "听筒播放":
                        sendType = 1;
                        break;
                    case "下麦并关闭收听":
                        sendType = 2;
                        break;
                    case "下麦":
                        sendType = 3;
                        break;
                }
                switch (sendType) {
                    // The route options keep the user seated: speaker sets state 6, earpiece sets
                    // state 5, and both mark sequence 1.
                    case 0://扬声器播放
                        myWheatBean.setChatInfo(mChatInfo);
                        myWheatBean.setMyWheatState(6);
                        myWheatBean.setNewWheatSequence(1);
                        mTRTCVoiceRoom.setSpeaker(true);//扬声器
                        break;
                    case 1://听筒播放
                        myWheatBean.setChatInfo(mChatInfo);
                        myWheatBean.setMyWheatState(5);
                        myWheatBean.setNewWheatSequence(1);
                        mTRTCVoiceRoom.setSpeaker(false);//听筒
                        break;
                    // Both leave options run the same leaveSeat, which on success stores its own
                    // state-0 bean.
                    case 2://下麦并关闭收听
                        leaveSeat(myWheatBean.getRoomId());
                        break;
                    case 3://下麦
                        leaveSeat(myWheatBean.getRoomId());
                        break;
                }
                // Runs right after the choice. For the leave options it stores the unchanged bean
                // first; the leaveSeat callback overwrites it later.
                AppConfig.getInstance().setMyGroupWheatInfo(JSON.toJSONString(myWheatBean));
            }
        });
        selectBottomListDialog.show(getFragmentManager());
    }

    /**
     * 听众的操作列表：切换播放方式或关闭收听
     */

    private void initState(String txt) {
        if (mTRTCVoiceRoom == null) {
            mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(AppApplication.instance());
            mTRTCVoiceRoom.setDelegate(this);
        }
        String myGroupWheatInfo = AppConfig.getInstance().getMyGroupWheatInfo();
        MyWheatBean myWheatBean = myGroupWheatInfo != null && !myGroupWheatInfo.equals("") ? JSON.parseObject(myGroupWheatInfo, MyWheatBean.class) : new MyWheatBean();
        List<String> dialogCustomList = new ArrayList<>();
        dialogCustomList.add(txt);
        dialogCustomList.add("关闭收听");
        stateBottomListDialog = new BottomListDialog(dialogCustomList);
        stateBottomListDialog.setOnDialogItemClickListener(new BottomListDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(String s, int position) {
                stateBottomListDialog.dismiss();
                if (s.equals("关闭收听")) {
                    myWheatBean.setChatInfo(mChatInfo);
                    myWheatBean.setMyWheatState(4);
                    myWheatBean.setNewWheatSequence(1);
                    mTRTCVoiceRoom.muteAllRemoteAudio(true);//关闭收听
                    guanBishouting();
                    sendGroupManagementTipMessage("关闭收听");
                } else {
                    myWheatBean.setChatInfo(mChatInfo);
                    myWheatBean.setMyWheatState(3);
                    myWheatBean.setNewWheatSequence(1);
                    mTRTCVoiceRoom.startMicrophone();//开启麦克风
                    mTRTCVoiceRoom.muteAllRemoteAudio(false);//开启收听
                    if (txt.equals("听筒播放")) {
                        mTRTCVoiceRoom.setSpeaker(false);
                        sendGroupManagementTipMessage("听筒播放");
                    } else if (txt.equals("扬声器播放")) {
                        mTRTCVoiceRoom.setSpeaker(true);
                        sendGroupManagementTipMessage("扬声器播放");
                    }
                    mChatLayout.setServingWheatView(new IServingWheat() {
                        @Override
                        public void onClickListenToServingWheat() {
                            if (txt.equals("听筒播放")) {
                                initState("扬声器播放");
                            } else if (txt.equals("扬声器播放")) {
                                initState("听筒播放");
                            }
                        }

                        @Override
                        public void onClikServingWheatCalling() {
                        }
                    });
                }
                AppConfig.getInstance().setMyGroupWheatInfo(JSON.toJSONString(myWheatBean));
            }
        });
        stateBottomListDialog.show(getFragmentManager());
    }

    //关闭收听
    private void guanBishouting() {
        mChatLayout.setCloseServingWheat(new IServingWheat() {
            @Override
            public void onClickListenToServingWheat() {
                initState("听筒播放");
            }

            @Override
            public void onClikServingWheatCalling() {
            }
        });
    }

    //发送上麦相关的群提示消息
    private void sendGroupManagementTipMessage(String data) {
        MessageTipBean messageShockBean = new MessageTipBean();
        messageShockBean.setBusinessID("group_setting_tip");
        messageShockBean.setVersion(Consts.TIM_VERSION_MSG);
        messageShockBean.setContent(data);
        String nickName = userInfoBean.getNickname() == null ? "" : userInfoBean.getNickname();
        nickName = nickName.equals("") ? ("" + userInfoBean.getId()) : nickName;
        messageShockBean.setOpUser(nickName);
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(messageShockBean));
        mChatLayout.getChatManager().sendMessage(messageInfo, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("发送成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
            }
        });
    }


    /**
     * Decides how to take a seat. It always refetches the shared voice room and sets the delegate,
     * because destroyRoom may have cleared the delegate. With no room for this group: saved state
     * 0, 3 or 4 rejoins via addWheatNum using the saved room id; another saved state leaves that
     * seat; no saved state creates a new room through shangmaiServer. With an existing room: saved
     * state 0, 3 or 4, or no saved state, joins that room's seats, and any other saved state
     * leaves the saved room.
     */
    private void yangShengqi() {
        String myGroupWheatInfo = AppConfig.getInstance().getMyGroupWheatInfo();
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(AppApplication.instance());
        mTRTCVoiceRoom.setDelegate(this);
        LogUtil.e("上麦信息" + myGroupWheatInfo);
        RoomEntity roomEntity = getTRTCVoiceRoom();
        if (roomEntity == null) {//房间没有被创建
            if (myGroupWheatInfo != null && !myGroupWheatInfo.equals("")) {
                MyWheatBean myWheatBean = JSON.parseObject(myGroupWheatInfo, MyWheatBean.class);
                if (myWheatBean.getMyWheatState() == 0 || myWheatBean.getMyWheatState() == 3 || myWheatBean.getMyWheatState() == 4) {//进入房间并需要重新上麦
                    addWheatNum(myWheatBean.getRoomId());
                } else {//房间没有被创建并是上麦状态导致的   初始化状态数据
                    dissLoading();
                    leaveSeat(myWheatBean.getRoomId());
                }
            } else {
                shangmaiServer();
            }
        } else {//房间已经被创建
            if (myGroupWheatInfo != null && !myGroupWheatInfo.equals("")) {
                MyWheatBean myWheatBean = JSON.parseObject(myGroupWheatInfo, MyWheatBean.class);
                if (myWheatBean.getMyWheatState() == 0 || myWheatBean.getMyWheatState() == 3 || myWheatBean.getMyWheatState() == 4) {//进入房间并需要重新上麦
                    addWheatNum(Integer.valueOf(roomEntity.roomId));
                } else {//已是上麦状态   初始化状态数据
                    dissLoading();
                    leaveSeat(myWheatBean.getRoomId());
                }
            } else {
                addWheatNum(Integer.valueOf(roomEntity.roomId));
            }
        }
    }


    /**
     * Takes the seat whose index getAudienceList computes; loading is dismissed by takeMainSeat's
     * callback.
     */
    private void addWheatNum(int roomId) {
        getAudienceList(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                int wat = (int) data;
                LogUtil.e("加入麦序：" + wat);
                takeMainSeat(roomId, wat);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                dissLoading();
            }
        });
    }

    /**
     * 获取当前房间的用户列表并计算麦序
     */
    private void getAudienceList(IUIKitCallBack callBack) {
        if (mTRTCVoiceRoom == null) {
            mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(AppApplication.instance());
            mTRTCVoiceRoom.setDelegate(this);
        }
        mTRTCVoiceRoom.getUserInfoList(null, new TRTCVoiceRoomCallback.UserListCallback() {
            @Override
            public void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> userInfoList) {
                if (code == 0) {
                    int wheatnum = 0;
                    for (TRTCVoiceRoomDef.UserInfo userInfo : userInfoList) {
                        if (userInfo.userId.equals("" + userInfoBean.getId())) {
                            callBack.onSuccess(wheatnum);
                            return;
                        }
                        wheatNumber = wheatnum++;
                    }
                    callBack.onSuccess(wheatNumber);
                }
            }
        });
    }

    /**
     * 进入上麦房间
     */
    private void enterRoomView(RoomEntity roomEntity) {
        if (mTRTCVoiceRoom == null) {
            mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(AppApplication.instance());
            mTRTCVoiceRoom.setDelegate(this);
        }
        mTRTCVoiceRoom.enterRoom(Integer.valueOf(roomEntity.roomId), new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {//进入房间
                    mTRTCVoiceRoom.startMicrophone();
                    sendGroupManagementTipMessage("加入上麦房间");
                    mTRTCVoiceRoom.setAudioQuality(3);//音乐音质
                    String myGroupWheatInfo = AppConfig.getInstance().getMyGroupWheatInfo();
                    if (myGroupWheatInfo != null && !myGroupWheatInfo.equals("")) {
                        MyWheatBean myWheatBean = JSON.parseObject(myGroupWheatInfo, MyWheatBean.class);
                        if (roomEntity.anchorId.equals("" + userInfoBean.getId())) {//自己房间
                            myWheatBean.setMyWheatState(2);
                        } else {//其他房间被自己加入
                            myWheatBean.setMyWheatState(3);
                        }
                        mTRTCVoiceRoom.setSpeaker(true);//扬声器
                        myWheatBean.setNewWheatSequence(1);
                        resetWheatStateView(myWheatBean);
                    } else {
                        MyWheatBean myWheatBean = new MyWheatBean();
                        if (roomEntity.anchorId.equals("" + userInfoBean.getId())) {//自己房间
                            myWheatBean.setMyWheatState(2);
                        } else {//其他房间被自己加入
                            myWheatBean.setMyWheatState(3);
                        }
                        myWheatBean.setChatInfo(mChatInfo);
                        myWheatBean.setNewWheatSequence(1);
                        mTRTCVoiceRoom.setSpeaker(true);//扬声器
                        resetWheatStateView(myWheatBean);
                    }
                } else {
                    // On failure the toast shows the code and message, and the group also gets a
                    // failure tip.
                    ToastUtil.show(getString(R.string.trtcvoiceroom_toast_enter_the_room_failure, code, msg));
                    sendGroupManagementTipMessage("加入上麦房间失败");
                }
            }
        });
    }


    /**
     * Finds this group's room by comparing the room name with the chat id, because
     * internalCreateRoom names rooms after the group id. Rooms with a null or empty name seen
     * before the match are destroyed in a posted task that runs after this method returns; rooms
     * after the match are not examined. For example, for chat "g1" and rooms [name "", name "g1"],
     * the first is scheduled for destruction and the second is returned.
     */
    private RoomEntity getTRTCVoiceRoom() {
        for (RoomEntity roomEntity : mRoomEntityList) {
            if (("" + mChatInfo.getId()).equals(roomEntity.roomName)) {
                return roomEntity;
            } else if (roomEntity.roomName == null || roomEntity.roomName.equals("")) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        destroyRoom(Integer.valueOf(roomEntity.roomId));
                    }
                });

            }
        }
        return null;
    }

    /**
     * Registers a new room with the app server, then creates it in the voice SDK. Error code -1301
     * from the server is handled exactly like success. Any other failure dismisses loading and
     * shows a toast.
     */
    private void shangmaiServer() {
        showLoading();
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(AppApplication.instance());
        mTRTCVoiceRoom.setDelegate(this);
        //设置用户姓名和头像
        mTRTCVoiceRoom.setSelfProfile(userInfoBean.getNickname(), userInfoBean.getHead_portrait(), null);
        // A one-element array so the anonymous callback can read the room id.
        final int[] roomId = {getRoomId()};
        LogUtil.e("创建房间id1：  " + roomId[0]);
        //创建房间
        RoomManager.getInstance().createRoom(roomId[0], "voiceRoom", new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                //创建房间id成功
                internalCreateRoom(roomId[0]);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (code == -1301) {
                    onSuccess();
                } else {
                    dissLoading();
                    ToastUtil.show(getString(R.string.trtcvoiceroom_toast_create_live_room_failure, code, msg));
                }

            }
        });
    }

    /**
     * 下麦
     */
    private void leaveSeat(final int roomID) {
        showLoading();
        if (mTRTCVoiceRoom == null) {
            mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(AppApplication.instance());
            mTRTCVoiceRoom.setDelegate(this);
        }
        mTRTCVoiceRoom.leaveSeat(new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {//下麦成功
                    mChatLayout.setDownWheat();
                    MyWheatBean myWheatBean = new MyWheatBean();
                    myWheatBean.setChatInfo(mChatInfo);
                    myWheatBean.setMyWheatState(0);
                    myWheatBean.setNewWheatSequence(0);
                    myWheatBean.setRoomId(roomID);
                    AppConfig.getInstance().setMyGroupWheatInfo(JSON.toJSONString(myWheatBean));
                    sendGroupManagementTipMessage("下麦成功");
                    destroyRoom(roomID);
                } else {
                    dissLoading();
                    ToastUtil.show(getString(R.string.trtcvoiceroom_toast_offline_failure, msg));//提示下麦失败的文本
                }
            }
        });
    }

    /**
     * 离开销毁房间
     */
    private void destroyRoom(int roomId) {
        if (mRoomEntityList != null && mRoomEntityList.size() > 0) {
            boolean found = false;
            for (RoomEntity roomEntity : mRoomEntityList) {
                if (roomEntity.roomId.equals("" + roomId)) {
                    found = true;
                    AppConfig.getInstance().setMyGroupWheatInfo("");
                    RoomManager.getInstance().destroyRoom(roomId, "voiceRoom", new RoomManager.ActionCallback() {
                        @Override
                        public void onSuccess() {
                            dissLoading();
                            Log.d(TAG, "onSuccess: 后台销毁房间成功");
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            dissLoading();
                            Log.d(TAG, "onFailed: 后台销毁房间失败[" + code);
                        }
                    });
                    if (mTRTCVoiceRoom == null) {
                        return;
                    }
                    //销毁IM房间
                    mTRTCVoiceRoom.destroyRoom(new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            dissLoading();
                            if (code == 0) {
                                Log.d(TAG, "IM销毁房间成功");
                            } else {
                                Log.d(TAG, "IM销毁房间失败:" + msg);
                            }
                        }
                    });
                    // After this, the lazy null checks elsewhere no longer re-attach the delegate,
                    // because the field is still non-null. Only yangShengqi and shangmaiServer set
                    // it unconditionally.
                    mTRTCVoiceRoom.setDelegate(null);
                }
            }
            if (!found) {
                dissLoading();
            }
        } else {
            dissLoading();
        }
    }

    /**
     * 以登录用户id的hashcode为房间id
     */
    private int getRoomId() {
        String strRoomId = userInfoBean.getId() + "_voice_room";
        return strRoomId.hashCode() & 0x7FFFFFFF;
    }


    //根据房间id创建房间
    private void internalCreateRoom(int roomID) {
        TRTCVoiceRoomDef.RoomParam roomParam = new TRTCVoiceRoomDef.RoomParam();
        roomParam.roomName = mChatInfo.getId();
        roomParam.needRequest = false;
        roomParam.seatCount = 9;
        roomParam.coverUrl = userInfoBean.getHead_portrait();
        mTRTCVoiceRoom.createRoom(roomID, roomParam, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {//创建房间成功
                    mTRTCVoiceRoom.setAudioQuality(3);//音乐音质
                    mTRTCVoiceRoom.startMicrophone();
                    takeMainSeat(roomID, 0);
                } else {
                    dissLoading();
                    ToastUtil.show(msg);
                    LogUtil.e(code + "-------------------------" + msg);
                }
            }
        });
    }

    /**
     * 上麦
     */
    private void takeMainSeat(int roomID, int index) {
        if (mTRTCVoiceRoom == null) {
            mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(AppApplication.instance());
            mTRTCVoiceRoom.setDelegate(this);
        }
        mTRTCVoiceRoom.enterSeat(index, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                dissLoading();
                if (code == 0) {
                    LogUtil.e("上麦成功");
                    sendGroupManagementTipMessage("上麦成功");
                    mTRTCVoiceRoom.setSpeaker(true);//扬声器
                    MyWheatBean myWheatBean = new MyWheatBean();
                    myWheatBean.setChatInfo(mChatInfo);
                    myWheatBean.setMyWheatState(6);//加入上麦成功自动进入扬声器播放状态
                    myWheatBean.setNewWheatSequence(1);
                    myWheatBean.setRoomId(roomID);
                    AppConfig.getInstance().setMyGroupWheatInfo(JSON.toJSONString(myWheatBean));
                    mChatLayout.setServingWheatCalling(new IServingWheat() {
                        @Override
                        public void onClikServingWheatCalling() {
                            mTRTCVoiceRoom.setSpeaker(false);
                            initShangmaizhong();
                        }

                        @Override
                        public void onClickListenToServingWheat() {
                        }
                    });
                } else {
                    dissLoading();
                    ToastUtil.show(getString(R.string.trtcvoiceroom_toast_owner_failed_to_occupy_the_seat, code, msg));//上麦
                    sendGroupManagementTipMessage("上麦失败");
                }
            }
        });
    }

    /**
     * One-to-one and group chats get different confirmation titles. Confirming sends a custom
     * message with business id "app:shockMessage" and a default text when the input is null or
     * empty. After a successful send the phone vibrates, unless the stored message settings turn
     * that prompt off or are absent.
     */
    private void initZhenView() {
        showZhenTextDialog = new ShowZhenTextDialog(getFragmentManager());
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {//群聊
            showZhenTextDialog.setTitleMsg("您要震群内所有人吗？");
        } else if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {//单聊
            showZhenTextDialog.setTitleMsg("您要震用户昵称上线吗？");
        }
        showZhenTextDialog.setOnDialogListener(new ShowZhenTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String text) {
                String content = (text == null) || (text.equals("")) ? "上线了" : text;
                Gson gson = new Gson();
                MessageZhen messageZhen = new MessageZhen();
                messageZhen.setBusinessID("app:shockMessage");
                messageZhen.setContent(content);
                messageZhen.setVersion(Consts.TIM_VERSION_MSG);
                MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(messageZhen));
                mChatLayout.getChatManager().sendMessage(info, false, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The vibration pattern is: no delay, vibrate 1000 ms, pause 2000 ms,
                        // vibrate 50 ms. The -1 means the pattern is not repeated.
                        if (AppConfig.getInstance().getMessageBean() != null && !AppConfig.getInstance().getMessageBean().isCloseAppShockPrompt()) {
                            ((Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE)).vibrate(new long[]{0, 1000, 2000, 50}, -1);
                        }//震动
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.show(errMsg);
                    }
                });
            }

            @Override
            public void clickCancle() {
            }
        });
    }

    /**
     * Looks up the sender's profile first so the dialog can show a name and avatar; the name falls
     * back to the user id when the nickname is empty. Lookup errors only toast and log, so no
     * dialog appears. On confirm, the string the dialog returns is passed on as the red-packet id
     * to claim.
     */
    private void initShowRedenvelopesQDialog(RedPacketBean dataBean) {
        List<String> userIDs = new ArrayList<>();
        userIDs.add("" + dataBean.getSenderId());
        V2TIMManager.getInstance().getUsersInfo(userIDs, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "initSelfProfile err code = " + code + ", desc = " + desc);
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                    LogUtil.e(TAG, "getUsersInfo success but is empty");
                    return;
                }
                V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                String nick_name = v2TIMUserFullInfo.getNickName() != null && !v2TIMUserFullInfo.getNickName().equals("") ? v2TIMUserFullInfo.getNickName() : v2TIMUserFullInfo.getUserID();
                showRedenvelopesQDialog = new ShowRedenvelopesQDialog(getFragmentManager());
                showRedenvelopesQDialog.setUserid("" + dataBean.getPacketId());
                showRedenvelopesQDialog.setUserName(nick_name);
                showRedenvelopesQDialog.setImgPath(v2TIMUserFullInfo.getFaceUrl());
                showRedenvelopesQDialog.setMsg(dataBean.getDataDict());
                showRedenvelopesQDialog.setOnDialogListener(new ShowRedenvelopesQDialog.OnDialogListener() {
                    @Override
                    public void clickConfirm(String text) {
                        getReceiveRedPackageChart(text, dataBean.getSenderId(), nick_name);//抢红包
                    }

                    @Override
                    public void getDetails() {
                        RedenvelopeGetDetailsActivity.forward(getActivity(), "" + dataBean.getPacketId());
                    }

                    @Override
                    public void clickCancle() {

                    }
                });
                showRedenvelopesQDialog.show();
            }
        });
    }

    /**
     * Claims the packet on the server. Failure shows the server message. Success announces the
     * claim to the chat with both the sender and the current user, then shows the amount in the
     * result dialog.
     */
    private void getReceiveRedPackageChart(String redid, String userid, String userName) {
        LiveData<ApiResponse<SendRedPackageBean>> observableData = receiveRedPackageChart(redid);
        observableData.observe(getActivity(), new Observer<ApiResponse<SendRedPackageBean>>() {
            @Override
            public void onChanged(ApiResponse<SendRedPackageBean> response) {
                if (response == null || response.code != 1) {
                    ToastUtil.show("" + (response == null ? "" : response.msg));
                    return;
                }
                SendRedPackageBean data = response.data;
                LogUtil.e("红包领取成功");
                String nick_name = userInfoBean.getNickname() == null ? "" : userInfoBean.getNickname();
                nick_name = nick_name.equals("") ? ("" + userInfoBean.getId()) : nick_name;
                sendRedPackageTipMessage(userid, userName, "" + userInfoBean.getId(), nick_name);//发送红包领取提示消息
                initShowRedenvelopesInfoQDialog(redid, userName, data.getMoney() + "", true);
            }
        });
    }

    /**
     * senderId：发送者id  senderName：发送者名称
     * userID：领取者id    nick_name：领取者昵称
     */
    //红包领取后发送领取提示消息
    private void sendRedPackageTipMessage(String senderId, String senderName, String userID, String nick_name) {
        RedPacketBean messageShockBean = new RedPacketBean();
        messageShockBean.setAcceptId(userID);
        messageShockBean.setAcceptName(nick_name);
        messageShockBean.setVersion(Consts.TIM_VERSION_MSG);
        messageShockBean.setBusinessID("app:redPacketAccept");
        messageShockBean.setSendId(senderId);
        messageShockBean.setSendName(senderName);
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(messageShockBean));
        mChatLayout.getChatManager().sendMessage(messageInfo, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("发送成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.e("发送失败" + errMsg);
                ToastUtil.show(errMsg);

            }
        });
    }

    /**
     * @return 红包领取
     */
    public LiveData<ApiResponse<SendRedPackageBean>> receiveRedPackageChart(String reds_id) {
        Map<String, String> params = new HashMap<>();
        params.put("reds_id", reds_id);
        return com.obtarel.qhimserver.network.RetrofitUtilHelper.getApi().receiveRedPackageChart(params);
    }

    /**
     * isType picks between the claimed layout with the amount and the sold-out layout. In this
     * file it is called only with true. Confirm opens the packet's details.
     */
    private void initShowRedenvelopesInfoQDialog(String redid, String userName, String money, boolean isType) {
        showRedenvelopesInfoQDialog = new ShowRedenvelopesInfoQDialog(getFragmentManager());
        if (isType) {
            showRedenvelopesInfoQDialog.setIvlog(R.drawable.icon_xx_qb);
            showRedenvelopesInfoQDialog.setText1("恭喜你");
            showRedenvelopesInfoQDialog.setText2("抢到 " + userName + " 发的红包");
            showRedenvelopesInfoQDialog.setMoney_vlaue(money);
        } else {
            showRedenvelopesInfoQDialog.setIvlog(R.drawable.icon_xxx_wqd);
            showRedenvelopesInfoQDialog.setText1("手慢了，红包已抢完");
            showRedenvelopesInfoQDialog.setText2("抢到 " + userName + " 发的红包");
        }
        showRedenvelopesInfoQDialog.setOnDialogListener(new ShowRedenvelopesInfoQDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String text) {
                RedenvelopeGetDetailsActivity.forward(getActivity(), redid);
            }

            @Override
            public void clickCancle() {

            }
        });
        showRedenvelopesInfoQDialog.show();
    }

    /**
     * The @-member picker uses request code 1, which onActivityResult handles. Returning true from
     * the live-room handler tells the input layout that the action was taken care of here.
     */
    private void initGroupLiveRoom() {
        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.onStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                Intent intent = new Intent(AppApplication.instance(), StartGroupMemberSelectActivity.class);
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setId(mChatInfo.getId());
                groupInfo.setChatName(mChatInfo.getChatName());
                intent.putExtra("groupInfo", groupInfo);
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean handleStartGroupLiveActivity() {
                LiveRoomAnchorActivity.start(AppApplication.instance(), mChatInfo.getId());
                return true;
            }
        });
    }

    //判断当前用户是否为群主或管理员
    private boolean isAdminAndManagers(GroupInfo groupInfo) {
        if (groupInfo == null) {
            return false;
        }
        UserInfoBean userInfoBean = AppConfig.getInstance().getUserInfoBean();
        List<GroupMemberInfo> groupMemberInfoList = groupInfo.getMemberDetails();
        for (GroupMemberInfo groupMemberInfo : groupMemberInfoList) {
            if (groupMemberInfo.getAccount().equals("" + userInfoBean.getId()) && groupMemberInfo.getMemberType() == 400) {//群主
                return true;
            } else if (groupMemberInfo.getAccount().equals("" + userInfoBean.getId()) && groupMemberInfo.getMemberType() == 300) {//管理员
                return true;
            }
        }
        return false;
    }

    //加载群聊信息
    public void loadGroupPublicInfo(final ObjectCallBlack object) {
        List<String> groupIDList = new ArrayList<>();
        groupIDList.add(mChatLayout.mGroupInfo.getId() + "");
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupPublicInfo failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults.size() > 0) {
                    V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                    TUIKitLog.i(TAG, v2TIMGroupInfoResult.toString());
                    object.callBlackObject(v2TIMGroupInfoResult);
                }

            }
        });
    }

    // 分页加载全部群成员
    public void loadGroupMembers(final long nextSeq, final IUIKitCallBack callBack) {
        //过滤条件0：查询全部成员
        V2TIMManager.getGroupManager().getGroupMemberList(mChatLayout.mGroupInfo.getId(),
                V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
                        callBack.onError(TAG, code, desc);
                    }

                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                        List<GroupMemberInfo> memberInfoList = new ArrayList<>();
                        if (nextSeq != 0 && mChatLayout.mGroupInfo.getMemberDetails() != null) {
                            memberInfoList.addAll(mChatLayout.mGroupInfo.getMemberDetails());
                        }

                        for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                            memberInfoList.add(new GroupMemberInfo().covertTIMGroupMemberInfo(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i)));
                        }
                        mChatLayout.mGroupInfo.setMemberDetails(memberInfoList);
                        if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                            loadGroupMembers(v2TIMGroupMemberInfoResult.getNextSeq(), callBack);
                        } else {
                            callBack.onSuccess(mChatLayout.mGroupInfo);
                        }
                    }
                });
    }

    //自定义的输入框视图数据
    private void initInputViewData() {
        mChatLayout.getInputLayout().setMoreOnClickListener(new InputLayout.MoreOnClickListenerInterface() {
            @Override
            public void redEnvelopes() {//发送红包item
                if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {//单聊
                    SendRedenvelopesActivity.forward(getActivity(), mChatInfo, 0);//单聊发送红包
                } else if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {//群聊
                    SendGroupRedenvelopesActivity.forward(getActivity(), mChatInfo);//发送群红包
                }
            }

            @Override
            public void sendLocation() {//发送位置
                Intent intent = new Intent(getContext(), LocationActivity.class);
                intent.putExtra("data", mChatInfo);
                getContext().startActivity(intent);
            }

            @Override
            public void transfer() {//转账
                TransferActivity.forward(getActivity(), mChatInfo);
            }

            @Override
            public void servingSheat() {
                //上麦
                showLoading();
                // The worker thread only starts the asynchronous SDK requests; their callbacks
                // drive the rest.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loadGroupPublicInfo(new ObjectCallBlack() {
                            @Override
                            public void callBlackObject(Object object) {
                                // Group details, the pinned-conversation flag and the full member
                                // list are refreshed before the seat permission is checked.
                                mChatLayout.mGroupInfo.covertTIMGroupDetailInfo((V2TIMGroupInfoResult) object);
                                boolean isChadTop = ConversationManagerKit.getInstance().isTopConversation(mChatLayout.mGroupInfo.getId());//是否设置置顶聊天
                                mChatLayout.mGroupInfo.setTopChat(isChadTop);
                                loadGroupMembers(0, new IUIKitCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // With is_top 1 anyone may take a seat. Otherwise
                                        // shangMaiFlag being true requires owner or admin rights,
                                        // and a false flag lets anyone through, which includes the
                                        // case where settings never loaded. For example, is_top 0
                                        // for an ordinary member shows the "owner and admins only"
                                        // toast.
                                        if (groupSystemMBean != null && groupSystemMBean.getIs_top() == 1) {
                                            yangShengqi();
                                        } else {
                                            boolean isAdminAndManagers = isAdminAndManagers((GroupInfo) data);
                                            if (shangMaiFlag && isAdminAndManagers) {
                                                yangShengqi();
                                            } else if (!shangMaiFlag) {
                                                yangShengqi();
                                            } else {
                                                dissLoading();
                                                ToastUtil.show("仅群主和管理员可以上麦");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        dissLoading();
                                        ToastUtil.show(errMsg);
                                    }
                                });
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void businessCard() {//个人名片
                PersonalInformationShareActivity.forward(getActivity(), mChatInfo);
            }

            @Override
            public void favorites() {//收藏
                MyFavoritesActivity.forward(getActivity(), mChatInfo);
            }

            @Override
            public void shock() {//震屏
                showZhenTextDialog.show();
            }

            @Override
            public void inviteGroupChat() {//邀请入群
                inviteGroupChatStartActivity();
            }
        });
        mChatLayout.setPopBlackHandler(new AbsChatLayout.PoPBlackInterface() {
            @Override
            public void onMoreClick(View view, int index, MessageInfo messageInfo) {//更多选项
                mChatLayout.showMoreOperating();
                mChatLayout.getTitleBar().setTitle("取消", ITitleBarLayout.POSITION.RIGHT);
                mChatLayout.getTitleBar().getRightIcon().setVisibility(View.GONE);
                mChatLayout.getTitleBar().getRightTitle().setVisibility(View.VISIBLE);
                mChatLayout.getTitleBar().getRightTitle().setOnClickListener(view1 -> {
                    resetMessageData();
                });
                resetShowMessageData();
                moreOnClickListener();
            }

            @Override
            public void onFavoritesClick(int index, MessageInfo messageInfo) {//收藏单个消息
                // A single favorite is uploaded as a one-element JSON list, the same format the
                // batch path sends. On error the toast shows the module string, which
                // favoritesChatMessage fills with a readable reason.
                favoritesChatMessage(messageInfo, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        loading.show();
                        List<FavoritesChatMessageBean> messageBeanList = new ArrayList<>();
                        messageBeanList.add((FavoritesChatMessageBean) data);
                        String message = mGson.toJson(messageBeanList);
                        addCollection(message);// 上传服务器
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.show(module);
                    }
                });
            }

            @Override
            public void onForwardClick(int index, MessageInfo messageInfo) {//转发消息
                // The target activity is started first, and the message is handed over through a
                // static setter right after.
                ForwardMessageInfoActivity.forward(getActivity(), mChatInfo);
                ForwardMessageInfoActivity.setMesageInfo(messageInfo);

            }
        });
    }

    /**
     * mCount is the position in mmlist of the next message to convert during a batch favorite.
     */
    private int mCount = 0;
    private List<MessageInfo> mmlist = new ArrayList<>();
    /**
     * Converted favorites gathered during a batch, uploaded together at the end.
     */
    private List<FavoritesChatMessageBean> messageBeanList2 = new ArrayList<>();
    /**
     * Unselected messages captured by the last getMessageList call; deleteMessage puts them back
     * into the adapter after a successful delete.
     */
    private List<MessageInfo> messageInfoList2 = new ArrayList<>();

    /**
     * Returns the next message to convert, or null once mCount reaches the end of mmlist.
     */
    private MessageInfo getMroeMessage() {
        if (mCount >= mmlist.size()) {
            return null;
        }
        return mmlist.get(mCount);
    }

    /**
     * 批量收藏 转发 删除
     */
    private void moreOnClickListener() {
        mCount = 0;
        messageBeanList2.clear();
        mChatLayout.getTvDelete().setOnClickListener(view -> {//删除
            List<MessageInfo> messageInfoList = getMessageList();
            deleteMessage(messageInfoList);
        });
        mChatLayout.getTvFavoritesd().setOnClickListener(view -> {//收藏
            mmlist = getMessageList();
            if (mmlist.size() <= 0) {
                ToastUtil.show("请选择要收藏的记录");
                return;
            }
            loading.show();
            favoritesList();
        });
        mChatLayout.getTvForward().setOnClickListener(view -> {//转发
            List<MessageInfo> messageInfoList = getMessageList();
            if (messageInfoList.size() <= 0) {
                ToastUtil.show("请选择要转发的记录");
                return;
            }
            resetMessageData();
            ForwardMessageInfoActivity.forward(getActivity(), mChatInfo);
            ForwardMessageInfoActivity.setMesageInfoList(messageInfoList);
        });

    }

    /**
     * Converts the selected messages one at a time; each callback advances mCount and calls this
     * method again. A failed item is skipped after a toast. When the list runs out, every
     * collected bean is uploaded in one request. For example, with 3 selected and the second
     * failing, 2 beans are uploaded.
     */
    private void favoritesList() {
        MessageInfo messageInfo = getMroeMessage();
        if (messageInfo != null) {
            favoritesChatMessage(messageInfo, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    messageBeanList2.add((FavoritesChatMessageBean) data);
                    mCount++;
                    favoritesList();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.show(module);
                    mCount++;
                    favoritesList();
                }
            });
        } else {
            LogUtil.e("收藏文件遍历完毕");
            addCollection(mGson.toJson(messageBeanList2));// 上传服务器
        }
    }

    //删除消息
    private void deleteMessage(List<MessageInfo> messageInfoList) {
        if (messageInfoList.size() <= 0) {
            ToastUtil.show("请选择要删除的记录");
            return;
        }
        loading.show();
        resetMessageData();
        List<V2TIMMessage> v2TIMMessages = new ArrayList<>();
        for (MessageInfo messageInfo : messageInfoList) {
            v2TIMMessages.add(messageInfo.getTimMessage());
        }
        LogUtil.e("删除聊天记录数：" + v2TIMMessages.size());
        V2TIMManager.getMessageManager().deleteMessages(v2TIMMessages, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                loading.dismiss();
                ToastUtil.show("删除失败" + desc);
                TUIKitLog.w(TAG, "deleteMessages code:" + code + "|desc:" + desc);
            }

            @Override
            public void onSuccess() {
                loading.dismiss();
                ToastUtil.show("删除成功");
                TUIKitLog.i(TAG, "deleteMessages success");
                ConversationManagerKit.getInstance().loadConversation(null);
                mChatLayout.getMessageLayout().setAdapterData(messageInfoList2);
            }
        });

    }

    /**
     * Besides returning the selected messages, this clears the checkbox flags on every unselected
     * message and refills messageInfoList2 with them. Selected messages keep their flags.
     */
    private List<MessageInfo> getMessageList() {
        List<MessageInfo> messageInfoList1 = mChatLayout.getMessageLayout().getAdapterData();
        List<MessageInfo> messageInfoList = new ArrayList<>();
        messageInfoList2.clear();
        for (MessageInfo messageInfo : messageInfoList1) {
            if (messageInfo.isSelect()) {
                LogUtil.e("选中消息：" + messageInfo.getId() + "   ----" + messageInfo.getMsgType());
                messageInfoList.add(messageInfo);
            } else {
                messageInfo.setShowSelect(false);
                messageInfo.setSelect(false);
                messageInfoList2.add(messageInfo);
            }
        }
        return messageInfoList;
    }

    /**
     * Shows a checkbox on every message with none ticked, and hands the adapter a new list holding
     * the same items.
     */
    private void resetShowMessageData() {
        List<MessageInfo> messageInfoList1 = mChatLayout.getMessageLayout().getAdapterData();
        List<MessageInfo> messageInfoList = new ArrayList<>();
        for (MessageInfo messageInfo : messageInfoList1) {
            messageInfo.setSelect(false);
            messageInfo.setShowSelect(true);
            messageInfoList.add(messageInfo);
        }
        mChatLayout.getMessageLayout().setAdapterData(messageInfoList);
    }


    /**
     * Restores the title bar, hides the operation bar and clears all selection flags.
     */
    private void resetMessageData() {
        mChatLayout.getTitleBar().getRightIcon().setVisibility(View.VISIBLE);
        mChatLayout.getTitleBar().getRightTitle().setVisibility(View.GONE);
        mChatLayout.hideMoreOperating();
        List<MessageInfo> messageInfoList1 = mChatLayout.getMessageLayout().getAdapterData();
        List<MessageInfo> messageInfoList = new ArrayList<>();
        for (MessageInfo messageInfo : messageInfoList1) {
            messageInfo.setSelect(false);
            messageInfo.setShowSelect(false);
            messageInfoList.add(messageInfo);
        }
        mChatLayout.getMessageLayout().setAdapterData(messageInfoList);
    }

    /**
     * Turns a message into a favorite bean. Names come from the text after the last "/" of the
     * URL, for example "a/b/c.jpg" gives "c.jpg". Sizes are whole kilobytes by integer division,
     * so 1536 bytes gives "1". The type number is 1 for images, videos and files ending in mp4,
     * jpg, png or jpeg, 5 for mp3 files, 2 for other files, 4 for text and 3 for audio. Other
     * message types match no branch, so the callback is not invoked.
     */
    private void favoritesChatMessage(MessageInfo messageInfo, IUIKitCallBack callBack) {
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_IMAGE) {//图片文件
            // Only the first entry in the image list is used for the URL and size.
            V2TIMImageElem.V2TIMImage mTimImage = messageInfo.getTimMessage().getImageElem().getImageList().get(0);
            String nick_name = mTimImage.getUrl().substring(mTimImage.getUrl().lastIndexOf("/") + 1);
            FavoritesChatMessageBean favoritesChatMessageBean = addData(nick_name, nick_name, mTimImage.getUrl(), "" + mTimImage.getSize() / 1024, 1);
            callBack.onSuccess(favoritesChatMessageBean);
        } else if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_VIDEO) {//视频文件
            messageInfo.getTimMessage().getVideoElem().getVideoUrl(new V2TIMValueCallback<String>() {
                @Override
                public void onError(int code, String desc) {
                    LogUtil.e("收藏获取视频地址失败   " + desc);
                    callBack.onError("收藏获取视频地址失败", code, desc);
                }

                @Override
                public void onSuccess(String url) {
                    String nick_name = url.substring(url.lastIndexOf("/") + 1);
                    FavoritesChatMessageBean favoritesChatMessageBean = addData(nick_name, nick_name, url, "" + messageInfo.getTimMessage().getVideoElem().getVideoSize() / 1024, 1);
                    callBack.onSuccess(favoritesChatMessageBean);
                }
            });
        } else if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_FILE) {//文件
            messageInfo.getTimMessage().getFileElem().getUrl(new V2TIMValueCallback<String>() {
                @Override
                public void onError(int code, String desc) {
                    LogUtil.e("收藏获取文件地址失败   " + desc);
                    callBack.onError("收藏获取文件地址失败", code, desc);
                }

                @Override
                public void onSuccess(String url) {
                    String nick_name = messageInfo.getTimMessage().getFileElem().getFileName();
                    // The extension test is case-sensitive and uses the text after the last dot.
                    // "song.MP3" therefore falls into the other-file branch, and a name without a
                    // dot is compared as a whole.
                    String type = nick_name.substring(nick_name.lastIndexOf(".") + 1);
                    if (type.equals("mp3")) {//音乐文件
                        FavoritesChatMessageBean favoritesChatMessageBean = addData(nick_name, nick_name, url, "" + messageInfo.getTimMessage().getFileElem().getFileSize() / 1024, 5);
                        callBack.onSuccess(favoritesChatMessageBean);
                    } else if (type.equals("mp4")||type.equals("jpg")||type.equals("png")||type.equals("jpeg")) {//视频或图片
                        FavoritesChatMessageBean favoritesChatMessageBean = addData(nick_name, nick_name, url, "" + messageInfo.getTimMessage().getFileElem().getFileSize() / 1024, 1);
                        callBack.onSuccess(favoritesChatMessageBean);
                    } else {
                        FavoritesChatMessageBean favoritesChatMessageBean = addData(nick_name, nick_name, url, "" + messageInfo.getTimMessage().getFileElem().getFileSize() / 1024, 2);
                        callBack.onSuccess(favoritesChatMessageBean);
                    }
                }
            });
        } else if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {//文本文件
            String content = messageInfo.getTimMessage().getTextElem().getText();
            // Text favorites have no URL, use the text as both title and name, and report a fixed
            // size of "1".
            FavoritesChatMessageBean addData = addData(content, content, "", "" + 1, 4);
            callBack.onSuccess(addData);
        } else if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_AUDIO) {//语音短信
            messageInfo.getTimMessage().getSoundElem().getUrl(new V2TIMValueCallback<String>() {
                @Override
                public void onError(int code, String desc) {
                    LogUtil.e("收藏获取语音地址失败   " + desc);
                    callBack.onError("收藏获取语音地址失败", code, desc);
                }

                @Override
                public void onSuccess(String url) {
                    // Audio favorites are titled with their length from timeParse, for example 65
                    // seconds gives "01:05".
                    String content = timeParse(messageInfo.getTimMessage().getSoundElem().getDuration());
                    FavoritesChatMessageBean addData = addData(content, content, url, "" + messageInfo.getTimMessage().getSoundElem().getDataSize() / 1024, 3);
                    callBack.onSuccess(addData);
                }
            });
        }

    }

    /**
     * 将时长转化成 "分:余数" 格式的文本
     */
    public static String timeParse(long duration) {
        // The duration is in seconds. The minutes are duration / 60 and the second part is the
        // remainder after whole minutes. Each part gets one leading zero when it is below 10. For
        // example, 125 gives "02:05".
        String time = "";
        // Minutes are not wrapped at 60, so 3725 seconds gives "62:05".
        long minute = duration / 60;
        long seconds = Math.round((duration % 60));
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (seconds < 10) {
            time += "0";
        }
        time += seconds;
        return time;
    }

    /**
     * The content becomes the title and msg_state becomes the size field. The type number is
     * stored exactly as the caller passes it.
     */
    private FavoritesChatMessageBean addData(String content, String nick_name, String url, String msg_state, int type) {
        FavoritesChatMessageBean messageBean = new FavoritesChatMessageBean();
        messageBean.setTitle(content);
        messageBean.setName(nick_name);
        messageBean.setUrl(url);
        messageBean.setSize(msg_state);
        messageBean.setType(type);
        return messageBean;
    }


    /**
     * Loading is dismissed on any reply. Failure shows the server message, or an empty toast when
     * there is no reply.
     */
    private void addCollection(String data) {
        LiveData<ApiResponse<CommontBasebean>> observableData = addCollectionData(data);
        observableData.observe(getActivity(), new Observer<ApiResponse<CommontBasebean>>() {
            @Override
            public void onChanged(ApiResponse<CommontBasebean> response) {
                loading.dismiss();
                if (response == null || response.code != 1) {
                    ToastUtil.show(response == null ? "" : response.msg);
                    return;
                }
                ToastUtil.show("收藏成功");
            }
        });
    }

    /**
     * @return 批量收藏
     */
    public LiveData<ApiResponse<CommontBasebean>> addCollectionData(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
        return com.obtarel.qhimserver.network.RetrofitUtilHelper.getApi().addCollectionData(params);
    }

    /**
     * In groups, the latest group details and members are loaded before checking is_invite. 0
     * requires owner or admin, 1 lets anyone invite, and missing settings show the refusal toast.
     * One-to-one chats open the group-sharing screen with the chat info.
     */
    private void inviteGroupChatStartActivity() {
        //哪些人可以邀请群成员入群：全体人，仅管理员，群主：全体人
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {//群聊
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadGroupPublicInfo(new ObjectCallBlack() {
                        @Override
                        public void callBlackObject(Object object) {
                            mChatLayout.mGroupInfo.covertTIMGroupDetailInfo((V2TIMGroupInfoResult) object);
                            boolean isChadTop = ConversationManagerKit.getInstance().isTopConversation(mChatLayout.mGroupInfo.getId());//是否设置置顶聊天
                            mChatLayout.mGroupInfo.setTopChat(isChadTop);
                            loadGroupMembers(0, new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    boolean isAdminAndManagers = isAdminAndManagers((GroupInfo) data);//群主或管理员
                                    if (groupSystemMBean != null && groupSystemMBean.getIs_invite() == 0 && isAdminAndManagers) {//管理员
                                        InviteJoinGroupChatActivity.forward(getActivity(), mChatLayout.mGroupInfo);
                                    } else if (groupSystemMBean != null && groupSystemMBean.getIs_invite() == 1) {//普通人
                                        InviteJoinGroupChatActivity.forward(getActivity(), mChatLayout.mGroupInfo);
                                    } else {
                                        ToastUtil.show("仅群主和管理员可以邀请联系人入群");
                                    }
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    ToastUtil.show(errMsg);
                                }
                            });
                        }
                    });
                }
            }).start();
        } else if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {//单聊
            MyGroupsShareActivity.forward(getActivity(), mChatLayout.getChatInfo());
        }
    }

    private void updateAtInfoLayout() {
        int type = getAtInfoType(mChatInfo.getAtInfoList());
        switch (type) {
            case 1:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(AppApplication.instance().getString(R.string.ui_at_me));
                break;
            case 2:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(AppApplication.instance().getString(R.string.ui_at_all));
                break;
            case 3:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(AppApplication.instance().getString(R.string.ui_at_all_me));
                break;
            default:
                mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Merges every entry into two flags and then encodes them. For example, entries of type 1 and
     * type 2 give 3, and a null or empty list gives 0. Types other than 1 to 3 are ignored.
     */
    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        if (atInfoList == null || atInfoList.isEmpty()) {
            return 0;
        }
        boolean atMe = false;
        boolean atAll = false;
        for (V2TIMGroupAtInfo info : atInfoList) {
            if (info.getAtType() == 1) {//@我
                atMe = true;
            } else if (info.getAtType() == 2) {//@所有人
                atAll = true;
            } else if (info.getAtType() == 3) {//@所有人并@我
                atMe = true;
                atAll = true;
            }
        }
        if (atMe && atAll) {
            return 3;
        } else if (atAll) {
            return 2;
        } else if (atMe) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the member picker started with request code 1. Result code 3 carries the chosen
        // user's id and name card, which are inserted into the input as a mention.
        if (requestCode == 1 && resultCode == 3) {
            String id = data.getStringExtra("user_id_select");
            String userName = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(userName, id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The argument is read again and the whole view rebuilt on every resume, so handlers and
        // dialogs are recreated each time. A missing ChatInfo leaves the screen unwired.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        // 初始化消息列表
        initView();
        getRequestGroupManagementData();
        initRedenvelopeOnClickListener();//红包点击
        initLocationOnClickListener();//地理位置点击
        getRoomList();
    }

    /**
     * Fetches the room ids from the app server, skips any that are not integers, then asks the SDK
     * for their details. On success the cache is rebuilt and initShowWheatView runs. An empty
     * server list clears the cache and skips the seat view; failures are only logged.
     */
    private void getRoomList() {
        RoomManager.getInstance().getRoomList("voiceRoom", new RoomManager.GetRoomListCallback() {
            @Override
            public void onSuccess(List<String> data) {
                if (CollectionUtils.isEmpty(data)) {
                    mRoomEntityList.clear();
                    return;
                }
                List<Integer> roomIdList = new ArrayList<>();
                for (String roomId : data) {
                    try {
                        roomIdList.add(Integer.parseInt(roomId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                TRTCVoiceRoom.sharedInstance(getActivity()).getRoomInfoList(roomIdList, new TRTCVoiceRoomCallback.RoomInfoCallback() {
                    @Override
                    public void onCallback(int code, String msg, List<TRTCVoiceRoomDef.RoomInfo> list) {
                        if (code == 0) {
                            mRoomEntityList.clear();
                            for (TRTCVoiceRoomDef.RoomInfo roomInfo : list) {
                                RoomEntity roomEntity = new RoomEntity();
                                roomEntity.anchorId = roomInfo.ownerId;
                                roomEntity.anchorName = roomInfo.ownerName;
                                roomEntity.coverUrl = roomInfo.coverUrl;
                                roomEntity.roomId = String.valueOf(roomInfo.roomId);
                                roomEntity.roomName = roomInfo.roomName;
                                roomEntity.audiencesNum = roomInfo.memberCount;
                                mRoomEntityList.add(roomEntity);
                            }
                            initShowWheatView();
                        }
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtil.e("--" + msg);
            }
        });
    }


    /**
     * If this group's room exists, it is not the user's own, and a seat state is stored, it saves
     * state 0 for that room and then leaves the seat.
     */
    private void leaveSeatView() {
        RoomEntity roomEntity = getTRTCVoiceRoom();
        String myGroupWheatInfo = AppConfig.getInstance().getMyGroupWheatInfo();
        if (roomEntity != null && myGroupWheatInfo != null && !myGroupWheatInfo.equals("")) {
            MyWheatBean myWheatBean = JSON.parseObject(myGroupWheatInfo, MyWheatBean.class);
            if (!roomEntity.anchorId.equals("" + userInfoBean.getId())) {//不是自己房间
                if (roomEntity.roomName.equals(mChatInfo.getId())) {//是这个群的房间  执行下麦
                    myWheatBean.setMyWheatState(0);
                    myWheatBean.setChatInfo(mChatInfo);
                    myWheatBean.setNewWheatSequence(0);
                    myWheatBean.setRoomId(Integer.valueOf(roomEntity.roomId));
                    AppConfig.getInstance().setMyGroupWheatInfo(JSON.toJSONString(myWheatBean));
                    leaveSeat(Integer.valueOf(roomEntity.roomId));
                }
            }
        }
    }

    /**
     * 初始化上麦视图
     */
    private void initShowWheatView() {
        RoomEntity roomEntity = getTRTCVoiceRoom();
        String myGroupWheatInfo = AppConfig.getInstance().getMyGroupWheatInfo();
        MyWheatBean myWheatBean = myGroupWheatInfo != null && !myGroupWheatInfo.equals("") ? JSON.parseObject(myGroupWheatInfo, MyWheatBean.class) : null;
        if (roomEntity != null) {//房间已经被创建
            if (myWheatBean != null) {
                if (myWheatBean.getMyWheatState() == 0) {//下麦状态时更新为听众收听状态
                    myWheatBean.setMyWheatState(3);
                    myWheatBean.setChatInfo(mChatInfo);
                    myWheatBean.setNewWheatSequence(1);
                    myWheatBean.setRoomId(Integer.valueOf(roomEntity.roomId));
                }
                resetWheatStateView(myWheatBean);
            }
            if (roomEntity.anchorId.equals("" + userInfoBean.getId())) {
                yangShengqi();
            } else {
                enterRoomView(roomEntity);
            }
        }
        if (roomEntity == null && myWheatBean != null) {
            leaveSeat(myWheatBean.getRoomId());
        }
    }

    //地理位置点击事件
    private void initLocationOnClickListener() {
        // The tapped location's point is passed to the map screen under "data".
        mChatLayout.getMessageLayout().setHandleLocationClickListener((data, position) -> {
            Intent intent = new Intent(getContext(), MapActivity.class);
            intent.putExtra("data", data.getPoint());
            startActivity(intent);
        });
    }

    //点击红包
    private void initRedenvelopeOnClickListener() {
        // Packet taps go to onRedenvelopesClick and transfer taps to onZhuanzhangClick. Detail
        // requests from message holders are answered only for successful server replies; failures
        // stay silent.
        mChatLayout.getMessageLayout().setHandleChartMessageClickListener(new HandleChartMessageClickListener() {
            @Override
            public void chartMessageClickListener(RedPacketBean dataBean, MessageInfo info) {
                onRedenvelopesClick(dataBean, info);
            }

            @Override
            public void transferMessageClickListener(RedPacketBean dataBean, MessageInfo info) {
                onZhuanzhangClick(dataBean, info);
            }

            @Override
            public void getReceiveRedPackageChart(String content, IRedPackageRequestDataInterface iRedPackageRequestDataInterface) {
                //初始化请求红包详情数据
                LiveData<ApiResponse<ReceiveRedPackageInfoBean>> observableData = getReceiveRedPackageChartInfo(content);
                observableData.observe(getActivity(), new Observer<ApiResponse<ReceiveRedPackageInfoBean>>() {
                    @Override
                    public void onChanged(ApiResponse<ReceiveRedPackageInfoBean> response) {
                        if (response == null || response.code != 1) {
                            return;
                        }
                        iRedPackageRequestDataInterface.resultRedPackageRequestData(response.data);
                    }
                });
            }
        });
        initShareCard();
    }


    /**
     * Card type 2 opens the group card. Any other type is treated as a personal card: the avatar
     * is refreshed from a user search by card id before opening. A failed search opens nothing.
     */
    private void initShareCard() {
        //点击名片群推荐
        mChatLayout.getMessageLayout().setTuijinMessageClickListener(new TuijinMessageClickListener() {
            @Override
            public void tuijianMessageClickListener(TuijianInfo dataBean, MessageInfo messageInfo) {
                LogUtil.e("点击了" + dataBean.getCardName());
                if (dataBean.getCardType() != 2) {//个人名片
                    LiveData<ApiResponse<List<SeachUserInfoByIDBean>>> observableData = getSearchUserinfoById(dataBean.getCardId());
                    observableData.observe(getActivity(), new Observer<ApiResponse<List<SeachUserInfoByIDBean>>>() {
                        @Override
                        public void onChanged(ApiResponse<List<SeachUserInfoByIDBean>> response) {
                            if (response == null || response.code != 1) {//查询失败直接取消
                                LogUtil.e("查询用户信息失败" + dataBean.getCardId());
                                return;
                            }
                            if (response.data != null && response.data.size() > 0) {
                                dataBean.setCardAvatar(response.data.get(0).getHead_portrait());
                            }
                            FriendChatCardInfoActivity.forward(getActivity(), dataBean, messageInfo.getExtra().toString());
                        }
                    });


                } else {//群名片
                    GroupChatCardInfoActivity.forward(getActivity(), dataBean);
                }
            }

            @Override
            public void getUserInfo(String userId, IGetUserInfoInterface iGetUserInfoInterface) {
                //查询用户
                LiveData<ApiResponse<List<SeachUserInfoByIDBean>>> observableData = getSearchUserinfoById(userId);
                observableData.observe(getActivity(), new Observer<ApiResponse<List<SeachUserInfoByIDBean>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<SeachUserInfoByIDBean>> response) {
                        if (response == null || response.code != 1) {//查询失败直接取消
                            LogUtil.e("查询用户信息失败" + userId);
                            return;
                        }
                        if (response.data != null && response.data.size() > 0) {
                            iGetUserInfoInterface.getUserInfoResult(response.data.get(0));
                        }
                    }
                });
            }
        });
    }

    /**
     * @param userId
     * @return 根据userID查询用户
     */
    public LiveData<ApiResponse<List<SeachUserInfoByIDBean>>> getSearchUserinfoById(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", userId);
        return com.obtarel.qhimserver.network.RetrofitUtilHelper.getApi().getSearchUserinfoById(params);
    }


    /**
     * 红包列表详情
     */
    public LiveData<ApiResponse<ReceiveRedPackageInfoBean>> getReceiveRedPackageChartInfo(String reds_id) {
        Map<String, String> params = new HashMap<>();
        params.put("reds_id", reds_id);
        return com.obtarel.qhimserver.network.RetrofitUtilHelper.getApi().receiveRedPackageChartInfo(params);
    }

    //点击红包
    private void onRedenvelopesClick(RedPacketBean dataBean, MessageInfo info) {
        if (info.isSelf() && (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C)) {//单聊中自己发的红包
            RedenvelopeGetDetailsActivity.forward(getActivity(), dataBean.getPacketId());
        } else if ((dataBean.getIsOpen().equals("YES") || (dataBean.getIsOpen().equals("true") || dataBean.getIsOpen().equals("yes"))) && dataBean.getPacketType() == 1) {
            RedenvelopeGetDetailsActivity.forward(getActivity(), dataBean.getPacketId());
        } else if ((dataBean.getIsOpen().equals("YES") || (dataBean.getIsOpen().equals("true") || dataBean.getIsOpen().equals("yes"))) && info.isSelf()) {
            RedenvelopeGetDetailsActivity.forward(getActivity(), dataBean.getPacketId());
        } else if (!(dataBean.getIsOpen().equals("YES") || (dataBean.getIsOpen().equals("true") || dataBean.getIsOpen().equals("yes")))) {//红包未领取
            //判断指定领取人中是否包含自己
            boolean goodNumber = false;
            String[] arrayString = null;
            String rid = dataBean.getReceiveIds();
            if (rid != null && !rid.equals("")) {
                arrayString = rid.split(",");
                for (String id : arrayString) {
                    if (id.equals("" + userInfoBean.getId())) {
                        goodNumber = true;
                    }
                }
            }
            if (dataBean.getPacketType() == 1 || (rid == null || rid.equals(""))) {//所有人都可以领取
                initShowRedenvelopesQDialog(dataBean);
            } else if (arrayString != null && goodNumber == true) {//自己是指定领取人
                initShowRedenvelopesQDialog(dataBean);
            } else if (info.isSelf()) {
                RedenvelopeGetDetailsActivity.forward(getActivity(), dataBean.getPacketId());
            } else {
                ToastUtil.show("抱歉，该红包您没有领取权限");
            }
        }
    }

    //点击转账
    private void onZhuanzhangClick(RedPacketBean dataBean, MessageInfo info) {
        // Here info.isSelf() is true, so the flag passed on is false when the current user is the
        // sender id and true otherwise. Unaccepted transfers the user sent do nothing.
        if (info.isSelf()) {//自己发送消息
            if (dataBean.getIsOpen().equals("YES") || dataBean.getIsOpen().equals("true") || (dataBean.getIsOpen().equals("yes")) || dataBean.isAccept()) {//转账已经领取
                if (dataBean.getSendId().equals("" + userInfoBean.getId()) && info.isSelf()) {
                    ReceivePaymentCarryOutActivity.forward(getActivity(), dataBean.getTransId(), false);
                } else if (dataBean.getSendId().equals("" + userInfoBean.getId()) && !info.isSelf()) {
                    ReceivePaymentCarryOutActivity.forward(getActivity(), dataBean.getTransId(), true);
                } else if (!dataBean.getSendId().equals("" + userInfoBean.getId()) && info.isSelf()) {
                    ReceivePaymentCarryOutActivity.forward(getActivity(), dataBean.getTransId(), true);
                } else {
                    ReceivePaymentCarryOutActivity.forward(getActivity(), dataBean.getTransId(), false);
                }
            }
        } else {//别人发送消息
            if (dataBean.getIsOpen().equals("YES") || dataBean.getIsOpen().equals("true") || (dataBean.getIsOpen().equals("yes")) || dataBean.isAccept()) {//转账已经领取
                if (dataBean.getSendId().equals("" + userInfoBean.getId()) && info.isSelf()) {
                    ReceivePaymentCarryOutActivity.forward(getActivity(), dataBean.getTransId(), false);
                } else if (dataBean.getSendId().equals("" + userInfoBean.getId()) && !info.isSelf()) {
                    ReceivePaymentCarryOutActivity.forward(getActivity(), dataBean.getTransId(), true);
                } else if (!dataBean.getSendId().equals("" + userInfoBean.getId()) && info.isSelf()) {
                    ReceivePaymentCarryOutActivity.forward(getActivity(), dataBean.getTransId(), true);
                } else {
                    ReceivePaymentCarryOutActivity.forward(getActivity(), dataBean.getTransId(), false);
                }
            } else {//转账未领取，进入收款页面
                ReceivePaymentActivity.forward(getActivity(), dataBean, mChatInfo, info);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message that is still playing when the screen leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        // Removes the screenshot watcher for groups, leaves the chat and releases the audio panel.
        // Any exception thrown here is caught and ignored.
        try {
            if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {//群聊
                ScreenshotUtils.onDestroyScreenshot();
            }
            super.onDestroy();
            if (mChatLayout != null) {
                mChatLayout.exitChat();
            }
            if (mAnchorAudioPanel != null) {
                mAnchorAudioPanel.unInit();
                mAnchorAudioPanel = null;
            }
        } catch (Exception e) {
        }
    }

    public void showLoading() {
        loading.show();
    }

    public void dissLoading() {
        loading.dismiss();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        LogUtil.e("组件出错信息，请务必监听并处理" + errorCode + " msessge " + errorMessage);
        ToastUtil.show(errorMessage);
    }

    @Override
    public void onWarning(int warningCode, String warningMessage) {

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onRoomDestroy(String roomId) {

    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {

    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {

    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
    }

    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
    }

    @Override
    public void onSeatMute(int index, boolean isMute) {
    }

    @Override
    public void onSeatClose(int index, boolean isClose) {

    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onReceiveNewInvitation(String id, String inviter, String cmd, String desc) {

    }

    @Override
    public void onInviteeAccepted(String id, String invitee) {

    }

    @Override
    public void onInviteeRejected(String id, String invitee) {

    }

    @Override
    public void onInvitationCancelled(String id, String invitee) {

    }

    @Override
    public void onUserVolumeUpdate(String userId, int volume) {

    }

    /**
     * A flattened copy of the SDK room info. roomId is kept as a String, so code compares it with
     * "" + an int and converts it back with Integer.valueOf for SDK calls. roomName holds the chat
     * id that internalCreateRoom gives each room.
     */
    private static class RoomEntity {
        public String roomId;
        public String roomName;
        public String coverUrl;
        public String anchorId;
        public String anchorName;
        public int audiencesNum;
    }

}
