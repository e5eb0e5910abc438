/*
 * Shows the basic profile of a user opened from a group chat and offers either a one-to-one chat
 * or a friend request. main reads the user id from the intent, loads the server profile through
 * the view model, and asks the IM SDK whether that user is already a friend, which sets the button
 * text and the type field. A successful server lookup chains into getUserData, which reads the IM
 * profile's language value and splits it into digit flags; groupchat among them gates friend
 * requests. With type 2, a click fetches the target's add-friend setting and then shows the
 * wording dialog, sends a request at once, or refuses; a request answered with result code 0 or
 * 30539 is stored in the AppConfig add-source cache.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AddFriendSourceBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.databinding.ActivityFriendChatCardInfoBinding;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.dialog.AddBuddyDialog;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupChatFriendInfoActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityFriendChatCardInfoBinding> {


    /**
     * Read from the "userId" extra in main and used for the server lookup and the friend check;
     * friend requests and the chat use bean's id instead.
     */
    private String userId;

    /**
     * The extra key must stay "userId", the same key main reads back.
     */
    public static void forward(Context context, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        ForwardUtil.startActivity(context, GroupChatFriendInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_chat_card_info;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected String setTitleText() {
        return "基本资料";
    }

    /**
     * Filled from AppConfig in main; holds the signed-in user's info.
     */
    private UserInfoBean userInfoBean;
    private String userName;

    @Override
    protected void main() {
        StatusBarUtils.getIntance()
                .setStateBarTextColor(mActivity, true);

        userId = getIntent().getStringExtra("userId");
        // bean stays null until the server lookup succeeds, so early clicks return. type is 0
        // until the friend check answers, and then neither branch runs.
        mBinding.btnAddBuddy.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            if (type == 1) {
                //跳转聊天

                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                // The server bean's numeric id is turned into a string by concatenation and used
                // as the C2C conversation id.
                chatInfo.setId("" + bean.getId());
                chatInfo.setChatName(bean.getNickname());
                Intent forwardIntent = new Intent(AppApplication.instance(), ChatActivity.class);
                forwardIntent.putExtra("chatInfo", chatInfo);
                forwardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(forwardIntent);
                // Finishing here means going back from the chat skips this profile page.
                finish();

            } else if (type == 2) {
                // getTIMUserInfo calls dissLoading on each of its exit paths, which closes this
                // spinner.
                showLoading();
                getTIMUserInfo("" + bean.getId());
            }

        });
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        getRequestData();
        // Created before any click so both the NEED_CONFIRM branch and the dialog's confirm can
        // use it. Confirm passes the typed text as the request wording.
        addBuddyDialog = new AddBuddyDialog(getSupportFragmentManager());
        addBuddyDialog.setOnDialogListener(new AddBuddyDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String content) {
                addFriend(content);
            }

            @Override
            public void clickCancle() {
                LogUtil.e("取消添加好友");
            }
        });
        mBinding.btnAddBuddy.setVisibility(View.VISIBLE);

        // Runs alongside the server lookup. onFailed is empty, so on error type stays 0 and the
        // button keeps the layout's text.
        checkFollowState(userId, new TRTCLiveRoomCallback.RoomFollowStateCallback() {
            @Override
            public void isFollowed() {
                mBinding.btnAddBuddy.setText("发送消息");
                type = 1;
            }

            @Override
            public void isNotFollowed() {
                mBinding.btnAddBuddy.setText("添加好友");
                type = 2;
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }

    /**
     * Set only by getRequestData, to the first entry of a successful response.
     */
    private SeachUserInfoByIDBean bean;
    private void getRequestData() {
        showLoading();
        // Checks run in order: a null response returns silently, code other than 1 toasts msg, and
        // empty data toasts msg. Only a full success fills the views and calls getUserData, which
        // needs bean.
        mViewModel.getSearchUserinfoById(userId).observe(this, searchUserinfoByIdBeanApiResponse -> {
            dissLoading();
            if (searchUserinfoByIdBeanApiResponse == null) {
                return;
            }
            if (searchUserinfoByIdBeanApiResponse.code != 1) {
                ToastUtil.show(searchUserinfoByIdBeanApiResponse.msg);
                return;
            }
            if (searchUserinfoByIdBeanApiResponse.data == null || searchUserinfoByIdBeanApiResponse.data.size() == 0) {
                ToastUtil.show(searchUserinfoByIdBeanApiResponse.msg);
                return;
            }
            bean = searchUserinfoByIdBeanApiResponse.data.get(0);
            // The avatar is loaded only for a non-empty URL; otherwise the layout's default image
            // stays.
            if (bean.getHead_portrait() != null && !bean.getHead_portrait().equals("")) {
                Picasso.get().load(bean.getHead_portrait()).into(mBinding.ivUserLog);
            }

            mBinding.tvUserName.setText("" + bean.getNickname());
            mBinding.tvUserid.setText("ID: " + bean.getId());


            getUserData();
        });

    }

    private long setFlag;              // 状态标识
    private long groupchat;            // 为2时不允许通过群组添加好友
    /**
     * code receives the tens digit and cade the units digit of the language value in getUserData.
     */
    private long code;
    private long cade;


    /*
     * 获取后台更新信息
     * */
    private void getUserData() {
        List<String> users = new ArrayList<String>();
        users.add(""+bean.getId());
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                LogUtil.e("获取用户相关信息失败了");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {

                // One id was requested, so the first profile is taken as that user's.
                TIMUserProfile profile = timUserProfiles.get(0);

                ContactItemBean mOwner = new ContactItemBean();
                mOwner.setLocation(profile.getLocation());
                mOwner.setBirthday(profile.getBirthday());
                mOwner.setLevel(profile.getLevel());
                mOwner.setLanguage(profile.getLanguage());

                // language 字段按百位、十位、个位拆分成三个标志位
                if (mOwner.getLanguage() > 0) {
                    setFlag = mOwner.getLanguage(); //状态标识
                    groupchat = setFlag / 100;
                    code = (setFlag - groupchat * 100) / 10;
                    cade = (setFlag - groupchat * 100 - code * 10);
                } else {
                    // A language of 0 or less falls back to 111 with groupchat 1, which lets group
                    // requests through.
                    setFlag = 111;
                    groupchat = 1;
                }

                LogUtil.e("setFlag " + setFlag);

            }
        });
    }

    private void getTIMUserInfo(String toUserId) {
        if (TextUtils.isEmpty("" + toUserId)) {
            dissLoading();
            ToastUtil.show("用户id不能为空");
            return;
        }
        // groupchat holds 0 until getUserData's callback fills it, so this check passes until
        // then. The same test runs again after the user info arrives.
        if (groupchat == 2) {
            dissLoading();
            ToastUtil.show("该好友不允许通过群组添加好友");
            return;
        }

        List<String> userIDList = new ArrayList<>();
        userIDList.add(toUserId);
        V2TIMManager.getInstance().getUsersInfo(userIDList,
                new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                        if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                            dissLoading();
                            LogUtil.e(TAG, "getUsersInfo success but is empty");
                        } else {
                            dissLoading();

                            V2TIMUserFullInfo info = v2TIMUserFullInfos.get(0);
                            LogUtil.i(TAG, "initSelfProfile success, v2TIMUserFullInfo = " + info.toString());

                            // The allow type picks the path: NEED_CONFIRM opens the wording
                            // dialog, ALLOW_ANY sends a request with fixed wording, and DENY_ANY
                            // only shows a toast. Any other value does nothing beyond closing the
                            // spinner.
                            int addFriendWay = info.getAllowType();


                            if(groupchat == 2){
                                dissLoading();
                                ToastUtil.show("该好友不允许通过群组添加好友");
                                return;
                            }

                            if (addFriendWay == V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM) {
                                addBuddyDialog.show();
                            } else if (addFriendWay == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
                                addFriend("来自于Android群组");
                            } else if (addFriendWay == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
                                //不允许被添加
                                ToastUtil.show("拒绝任何人添加好友");
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        dissLoading();
                        LogUtil.e(TAG, "initSelfProfile err code = " + code + ", desc = " + desc);
                        // This error uses the UI kit's toast helper rather than the base library's
                        // ToastUtil used elsewhere in this class.
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                    }
                });
    }


    private AddBuddyDialog addBuddyDialog;

    /**
     * Set only by the checkFollowState callbacks in main; stays 0 until one of them runs.
     */
    private int type; //1 已是好友 2 不是好友
    /**
     * Sent as the add source on every request this screen makes.
     */
    private String addSource = "group";

    /**
     * Checks one id with a single-direction check and reads the first result. A result type of 0
     * calls isNotFollowed and any other value calls isFollowed. A null result list calls neither,
     * and an SDK error forwards desc to onFailed.
     */
    public void checkFollowState(String sponsorId, TRTCLiveRoomCallback.RoomFollowStateCallback callback) {
        List<String> list = new ArrayList<>();
        list.add(sponsorId);

        V2TIMManager.getFriendshipManager().checkFriend(list, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_SINGLE,
                new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                        if (v2TIMFriendCheckResults != null) {
                            int resultType = v2TIMFriendCheckResults.get(0).getResultType();
                            Log.d(TAG,
                                    "check follow state Success result type is : " + resultType);
                            if (resultType == 0) {
                                callback.isNotFollowed();
                            } else {
                                callback.isFollowed();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.d(TAG, "check follow state onError: " + code);
                        callback.onFailed(desc);
                    }
                });
    }

    public void addFriend(String content) {
        // The request targets bean's id, so bean must already be loaded; both callers run only
        // after the server lookup has set it.
        if (TextUtils.isEmpty("" + bean.getId())) {
            ToastUtil.show("用户id不能为空");
            return;
        }

        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication("" + bean.getId());
        application.setAddWording(content);
        application.setAddSource(addSource);
        V2TIMManager.getFriendshipManager().addFriend(application,
                new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                        LogUtil.e(TAG, "addFriend success");
                        // The cache record is built before the result code is known, but it is
                        // saved only in the two branches below that call setAddFriendBean.
                        AddFriendSourceBean addbean = new AddFriendSourceBean();
                        addbean.setUserId("" + bean.getId());
                        addbean.setData("通过群组添加好友");

                        // Each listed code shows its own string resource. Only 0 and 30539 store
                        // the source record. 30001 is split by the result info text, and unlisted
                        // codes show the raw code and info.
                        switch (v2TIMFriendOperationResult.getResultCode()) {
                            case 30539:
                                ToastUtil.show(getString(R.string.wait_agree_friend));
                                setAddFriendBean(addbean);
                                break;
                            case 30516:
                                ToastUtil.show(getString(R.string.forbid_add_friend));
                                break;
                            case 30515:
                                ToastUtil.show(getString(R.string.in_blacklist));
                                break;
                            case 30001:
                                if (TextUtils.equals(v2TIMFriendOperationResult.getResultInfo()
                                        , "Err_SNS_FriendAdd_Friend_Exist")) {
                                    ToastUtil.show(getString(R.string.have_be_friend));
                                } else {
                                    ToastUtil.show(getString(R.string.friend_limit));
                                }
                                break;
                            case 30010:
                                ToastUtil.show(getString(R.string.friend_limit));
                                break;
                            case 30014:
                                ToastUtil.show(getString(R.string.other_friend_limit));
                                break;
                            case 30525:
                                ToastUtil.show(getString(R.string.set_in_blacklist));
                                break;
                            case 0:
                                ToastUtil.show(getString(R.string.success));
                                setAddFriendBean(addbean);
                                break;
                            default:
                                ToastUtil.show(v2TIMFriendOperationResult.getResultCode() + " " + v2TIMFriendOperationResult.getResultInfo());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Failures at the SDK call level come here and are shown with the code and
                        // description; no cache update happens.
                        LogUtil.e(TAG, "addFriend err code = " + code + ", desc = " + desc);
                        ToastUtil.show("Error code = " + code + ", desc = " + desc);
                    }
                });
    }

    //更新好友添加缓存
    private void setAddFriendBean(AddFriendSourceBean bean) {
        List<AddFriendSourceBean> list = AppConfig.getInstance().getAddFriendSourceListBean();

        // A null or empty cache starts a fresh one-element list.
        if (list == null || list.equals("") || list.size() == 0) {
            list = new ArrayList<>();
            list.add(bean);
            AppConfig.getInstance().setAddFriendSourceListBean(list);
        } else {
            boolean isBooleanId = false;
            int isposition = 0;
            // The loop does not stop early, so if an id repeats, the last matching index is
            // replaced.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserId().equals(bean.getUserId())) {
                    isBooleanId = true;
                    isposition = i;
                }
            }
            if (isBooleanId) {
                // Removing and re-inserting at the same index keeps the entries in their order.
                list.remove(isposition);
                list.add(isposition, bean);
            } else {
                list.add(bean);
            }

            AppConfig.getInstance().setAddFriendSourceListBean(list);
        }
    }


}
