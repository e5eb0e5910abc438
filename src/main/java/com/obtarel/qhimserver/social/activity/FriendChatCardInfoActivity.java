/*
 * Shows a contact card passed in through the intent and, depending on how the viewer relates to
 * the card's user, hides the action button, opens a chat, or runs an add-friend flow. main reads
 * the extras, fills the header, and starts two independent SDK calls: checkFollowState, which sets
 * the button label and the type field, and getUserData, which unpacks the user's privacy digits
 * into fields such as cade. A tap in the add state goes through getTIMUserInfo, which picks a
 * dialog, a direct request or a refusal from the user's allow type. Successful or pending requests
 * are recorded by setAddFriendBean in the list kept by AppConfig.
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
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.qcloud.tim.uikit.bean.TuijianInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class FriendChatCardInfoActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityFriendChatCardInfoBinding> {

    /**
     * Card data read from the "tuijian" extra in main; every later method reads the card id and
     * name from it.
     */
    private TuijianInfo bean;
    private UserInfoBean userInfoBean;
    private String json;
    /**
     * Sent as the add source with every friend application this screen creates.
     */
    private String addSource = "card";
    /**
     * setFlag keeps the raw language value, and groupchat, code and cade hold its hundreds, tens
     * and ones digits; cade keeps its default 0 until getUserData succeeds.
     */
    private long setFlag;
    private long groupchat;
    private long code;
    private long cade;
    private AddBuddyDialog addBuddyDialog;
    /**
     * 0 means own card or relation not yet known (tap does nothing), 1 means related so the button
     * opens a chat, 2 means no relation so the button starts the add flow.
     */
    private int type;

    /**
     * The bundle keys "tuijian" and "json" are the ones main reads back from the intent.
     */
    public static void forward(Context activity, TuijianInfo data, String json) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tuijian", data);
        bundle.putString("json", json);
        ForwardUtil.startActivity(activity, FriendChatCardInfoActivity.class, bundle);
    }


    @Override
    protected void initVariable() {
        // Binds the view model to the layout variable mModel.
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        bean = (TuijianInfo) getIntent().getSerializableExtra("tuijian");
        json = getIntent().getStringExtra("json");
        mBinding.btnAddBuddy.setOnClickListener(v -> {

            // Branches on type, which is only set once checkFollowState answers or the card is
            // found to be the user's own.
            if (type == 1) {
                // Builds the chat target from the card's type, id and name, then finishes this
                // page so going back skips the card.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(bean.getCardType());
                chatInfo.setId(bean.getCardId());
                chatInfo.setChatName(bean.getCardName());

                Intent intent = new Intent(AppApplication.instance(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else if (type == 2) {
                // Each return path of getTIMUserInfo, including both SDK callbacks, dismisses this
                // loading indicator.
                showLoading();
                getTIMUserInfo("" + bean.getCardId());
            }
        });

        // An empty or null avatar leaves the layout's image in place; a failed load shows the
        // fallback drawable.
        if (bean.getCardAvatar() != null && !bean.getCardAvatar().equals("")) {
            Picasso.get().load(bean.getCardAvatar()).error(R.drawable.img_yhzjtp).into(mBinding.ivUserLog);
        }

        // The logged-in user, whose numeric id is compared as a string with card ids here and in
        // getTIMUserInfo.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        mBinding.tvUserName.setText("" + bean.getCardName());
        mBinding.tvUserid.setText("ID: " + bean.getCardId());



        // Created once and shown only when the target requires confirmation; the confirm callback
        // passes the typed wording straight to addFriend.
        addBuddyDialog = new AddBuddyDialog(getSupportFragmentManager());
        addBuddyDialog.setOnDialogListener(new AddBuddyDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String addWording) {
                addFriend(addWording);
            }

            @Override
            public void clickCancle() {
                LogUtil.e("取消添加好友");
            }
        });

        // The user's own card: the button is hidden and type stays 0, so no relation check is
        // made.
        if (bean.getCardId().equals("" + userInfoBean.getId())) {
            type = 0;
            mBinding.btnAddBuddy.setVisibility(View.GONE);

        } else {
            mBinding.btnAddBuddy.setVisibility(View.VISIBLE);
            // The label and type are set together in the callback, so the button text always
            // matches what a tap will do.
            checkFollowState(bean.getCardId(), new TRTCLiveRoomCallback.RoomFollowStateCallback() {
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

                // On failure the button keeps its layout text and type stays 0, so taps have no
                // effect.
                @Override
                public void onFailed(String err) {
                }
            });


        }
        getUserData();
    }

    /**
     * Loads the card user's profile to read the privacy settings packed into its language field;
     * only the first returned profile is used.
     */
    private void getUserData() {
        List<String> cardid = new ArrayList<>();
        cardid.add("" + bean.getCardId());
        TIMFriendshipManager.getInstance().getUsersProfile(cardid, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("获取用户相关信息失败了");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                if (timUserProfiles == null || timUserProfiles.isEmpty()) {
                    return;
                }
                TIMUserProfile profile = timUserProfiles.get(0);
                ContactItemBean contactItemBean = new ContactItemBean();
                contactItemBean.setLocation(profile.getLocation());
                contactItemBean.setBirthday(profile.getBirthday());
                contactItemBean.setLevel(profile.getLevel());
                contactItemBean.setLanguage(profile.getLanguage());
                // The language field packs three settings as decimal digits (hundreds, tens, ones)
                if (contactItemBean.getLanguage() > 0) {
                    setFlag = contactItemBean.getLanguage();
                    // For example 213 gives groupchat 213 / 100 = 2, code (213 - 200) / 10 = 1 and
                    // cade 213 - 200 - 10 = 3.
                    groupchat = setFlag / 100;
                    code = (setFlag - groupchat * 100) / 10;
                    cade = setFlag - groupchat * 100 - code * 10;
                } else {
                    // A zero or negative value falls back to 111 with cade 1, which allows adding
                    // by card; groupchat and code keep their earlier values.
                    setFlag = 111;
                    cade = 1;
                }
                LogUtil.e("setFlag " + setFlag);
            }
        });

    }

    /**
     * Decides how to add the card user; called only from the button in state 2, after showLoading.
     */
    private void getTIMUserInfo(String userid) {
        // Prefixing "" turns a null id into "null", so only an empty string is caught here.
        if (TextUtils.isEmpty("" + userid)) {
            dissLoading();
            ToastUtil.show("用户id不能为空");
            return;
        }

        // Checked before the request and again in onSuccess, so a cade value that arrives from
        // getUserData while the request is running still blocks the add.
        if (cade == 2) {
            dissLoading();
            ToastUtil.show("该好友不允许通过名片添加好友");
            return;
        }

        List<String> identifiers = new ArrayList<>();
        identifiers.add(userid);
        V2TIMManager.getInstance().getUsersInfo(identifiers, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                    LogUtil.e(TAG, "getUsersInfo success but is empty");
                    dissLoading();
                    return;
                }
                dissLoading();
                V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                LogUtil.i(TAG, "initSelfProfile success, v2TIMUserFullInfo = " + v2TIMUserFullInfo.toString());
                // When the fetched user is the logged-in user, the TUIKit general config takes its
                // face URL and nickname.
                if (TextUtils.equals(v2TIMUserFullInfo.getUserID(), "" + userInfoBean.getId())) {
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(v2TIMUserFullInfo.getFaceUrl());
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(v2TIMUserFullInfo.getNickName());
                }
                int allowType = v2TIMUserFullInfo.getAllowType();

                if (cade == 2) {
                    dissLoading();
                    ToastUtil.show("该好友不允许通过名片添加好友");
                    return;
                }
                // Need-confirm opens the wording dialog, allow-any sends a request with fixed
                // wording, deny-any only shows a message; any other value does nothing.
                if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM) {
                    addBuddyDialog.show();
                } else if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
                    addFriend("来自于Android名片");
                } else if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
                    ToastUtil.show("拒绝任何人添加好友");
                }
            }

            @Override
            public void onError(int i, String s) {
                dissLoading();
                LogUtil.e(TAG, "initSelfProfile err code = " + i + ", desc = " + s);
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + s);
            }
        });
    }


    /**
     * Reports the single-direction friend check for one user through the callback; only the first
     * result is read, and a null list produces no callback at all.
     */
    public void checkFollowState(String userID, TRTCLiveRoomCallback.RoomFollowStateCallback callback) {
        List<String> cardAddress = new ArrayList<>();
        cardAddress.add(userID);
        V2TIMManager.getFriendshipManager().checkFriend(cardAddress, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_SINGLE, new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                if (v2TIMFriendCheckResults != null) {
                    int result = v2TIMFriendCheckResults.get(0).getResultType();
                    Log.d(TAG, "check follow state Success result type is : " + result);
                    // Only the no-relation type counts as not followed; every other relation type,
                    // one-way included, opens the chat path.
                    if (result == V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE) {
                        callback.isNotFollowed();
                    } else {
                        callback.isFollowed();
                    }
                }
            }

            @Override

            public void onError(int i, String s) {
                Log.d(TAG, "check follow state onError: " + i);
                callback.onFailed(s);
            }
        });
    }


    /**
     * Sends a friend application carrying the given wording and this screen's add source, then
     * maps the result code to a message.
     */
    public void addFriend(String beizhu) {
        if (TextUtils.isEmpty("" + bean.getCardId())) {
            ToastUtil.show("用户id不能为空");
            return;
        }
        V2TIMFriendAddApplication v2TIMFriendAddApplication = new V2TIMFriendAddApplication("" + bean.getCardId());
        v2TIMFriendAddApplication.setAddWording(beizhu);
        v2TIMFriendAddApplication.setAddSource(addSource);
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                LogUtil.e(TAG, "addFriend success");
                AddFriendSourceBean addFriendSourceBean = new AddFriendSourceBean();
                addFriendSourceBean.setUserId("" + bean.getCardId());
                addFriendSourceBean.setData("通过好友名片添加");
                // Only 0 (added) and 30539 (waiting for approval) record the source; every other
                // code just shows a message.
                switch (v2TIMFriendOperationResult.getResultCode()) {
                    case 0:
                        ToastUtil.show(getString(R.string.success));
                        setAddFriendBean(addFriendSourceBean);
                        break;
                    // 30001 counts as already friends only when the info string names that case;
                    // any other 30001 shares the friend-limit message of 30010.
                    case 30001:
                        if (TextUtils.equals(v2TIMFriendOperationResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtil.show(getString(R.string.have_be_friend));
                            break;
                        }
                        // otherwise falls through to the friend limit message
                    case 30010:
                        ToastUtil.show(getString(R.string.friend_limit));
                        break;
                    case 30014:
                        ToastUtil.show(getString(R.string.other_friend_limit));
                        break;
                    case 30539:
                        ToastUtil.show(getString(R.string.wait_agree_friend));
                        setAddFriendBean(addFriendSourceBean);
                        break;
                    case 30525:
                        ToastUtil.show(getString(R.string.set_in_blacklist));
                        break;
                    case 30515:
                        ToastUtil.show(getString(R.string.in_blacklist));
                        break;
                    case 30516:
                        ToastUtil.show(getString(R.string.forbid_add_friend));
                        break;
                    default:
                        // Unlisted codes show the raw code and info text.
                        ToastUtil.show(v2TIMFriendOperationResult.getResultCode() + " " + v2TIMFriendOperationResult.getResultInfo());
                        break;
                }

            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "addFriend err code = " + code + ", desc = " + desc);
                ToastUtil.show("Error code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * Inserts or replaces the source record for one user id in the list held by AppConfig, then
     * hands the list back to AppConfig.
     */
    private void setAddFriendBean(AddFriendSourceBean addFriendSourceBean) {
        List<AddFriendSourceBean> listbean = AppConfig.getInstance().getAddFriendSourceListBean();

        // A null or empty list is replaced by a new one-element list.
        if (listbean == null || listbean.equals("") || listbean.size() == 0) {
            List<AddFriendSourceBean> list = new ArrayList<>();
            list.add(addFriendSourceBean);
            AppConfig.getInstance().setAddFriendSourceListBean(list);
        } else {


            boolean found = false;
            int index = 0;
            // The loop has no break, so with duplicate ids index ends at the last match, and only
            // that entry is replaced.
            for (int i = 0; i < listbean.size(); i++) {
                if (listbean.get(i).getUserId().equals(addFriendSourceBean.getUserId())) {
                    found = true;
                    index = i;

                }
            }

            if (found == true) {
                // Removing and re-adding at the same index keeps the entry's position; an id not
                // yet present is appended at the end.
                listbean.remove(index);
                listbean.add(index, addFriendSourceBean);
            } else {

                listbean.add(addFriendSourceBean);
            }
            AppConfig.getInstance().setAddFriendSourceListBean(listbean);

        }
    }

    @Override
    protected int getLayoutId() {
        // The layout whose generated binding class, ActivityFriendChatCardInfoBinding, is the type
        // of mBinding.
        return R.layout.activity_friend_chat_card_info;
    }

    @Override
    protected String setTitleText() {
        return "基本资料";
    }
}
