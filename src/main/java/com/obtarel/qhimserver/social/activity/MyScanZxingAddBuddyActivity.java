/*
 * Shows the person or group encoded in a scanned QR payload and lets the current user send a
 * friend request or a group join request. The JSON payload arrives as the "data" extra and is
 * parsed into a QRCodeBean; its type picks the path, "1" for a user and "2" for a group. For a
 * user, a backend lookup fills the header and an IM profile fetch decodes the target's settings
 * into the fields setFlag, groupchat, code and cade. Pressing the button then checks the target's
 * IM allow type before calling addFriend. For a group, the public group info fills the header and
 * a paged member scan decides whether the button stays enabled for addGroup.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AddFriendSourceBean;
import com.obtarel.common_library.bean.QRCodeBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyscanAddBuddyBinding;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.dialog.AddBuddyDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

public class MyScanZxingAddBuddyActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityMyscanAddBuddyBinding> {
    /**
     * Static, so forward must set it before the activity starts; setTitleText reads it when the
     * title bar is built.
     */
    public static String mTitle = "";

    /**
     * The title travels through the static field rather than the Bundle; only the raw QR string
     * goes in as the "data" extra that main reads back.
     */
    public static void forward(Context page, String data, String mTitle) {
        MyScanZxingAddBuddyActivity.mTitle = mTitle;
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        ForwardUtil.startActivity(page, MyScanZxingAddBuddyActivity.class, bundle);
    }

    private String mData;
    private QRCodeBean qrCodeBean;
    private UserInfoBean userInfoBean;

    @Override
    protected String setTitleText() {
        return "" + mTitle;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    private String addSource = "通过扫一扫添加";

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.white));
        // The payload must be valid QRCodeBean JSON; a null or malformed extra leaves qrCodeBean
        // unusable, and every later type check dereferences it.
        mData = getIntent().getStringExtra("data");
        LogUtil.e("扫描数据： " + mData);
        qrCodeBean = new Gson().fromJson(mData, QRCodeBean.class);
        // The logged-in user's id is compared against group member ids in loadGroupMembers.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        // The listener reads addBuddyDialog only when clicked, by which point the assignment a few
        // lines below has run. For a user the allow-type check decides whether the dialog opens;
        // for a group the dialog opens at once. Any other type makes the click do nothing.
        mBinding.btnAddBuddy.setOnClickListener(v -> {
            if (qrCodeBean.getType().equals("1")) {
                showLoading();
                getTIMUserInfo(qrCodeBean.getUid());
            } else if (qrCodeBean.getType().equals("2")) {
                addBuddyDialog.show();
            }
        });
        // Enabled up front; for groups, checkFollowState may later disable it once membership is
        // known.
        mBinding.btnAddBuddy.setEnabled(true);

        addBuddyDialog = new AddBuddyDialog(getSupportFragmentManager());
        if (qrCodeBean.getType().equals("1")) {
            addBuddyDialog.setTitleMsg("申请添加好友");
            addBuddyDialog.setContext("请输入好友申请");
            mBinding.btnAddBuddy.setText("添加好友");
            getFriendsData();
        } else if (qrCodeBean.getType().equals("2")) {
            addBuddyDialog.setTitleMsg("申请加入群组");
            addBuddyDialog.setContext("请输入申请理由");
            mBinding.btnAddBuddy.setText("加入群组");
            loadGroupPublicInfo();
        }

        // The confirm text becomes the friend-request wording or the group join reason, routed by
        // the same type test as the button.
        addBuddyDialog.setOnDialogListener(new AddBuddyDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String content) {
                if (qrCodeBean.getType().equals("1")) {
                    addFriend(content);
                } else if (qrCodeBean.getType().equals("2")) {
                    addGroup(content);
                }


            }

            @Override
            public void clickCancle() {
                LogUtil.e("取消添加好友");
            }
        });

    }

    /**
     * Fetches the target's IM profile through the older TIM API and unpacks the packed settings
     * kept in the language field into the digit fields below. It runs concurrently with the
     * backend lookup in getFriendsData.
     */
    private void getUserData() {
        List<String> list = new ArrayList<>();
        list.add(qrCodeBean.getUid() + "");
        TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                LogUtil.e("获取用户相关信息失败了");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // Only the first profile is read. One id was requested, so one result is expected,
                // and an empty list would throw here.
                TIMUserProfile timUserProfile = timUserProfiles.get(0);

                ContactItemBean contactItemBean1 = new ContactItemBean();
                contactItemBean1.setLocation(timUserProfile.getLocation());

                contactItemBean1.setBirthday(timUserProfile.getBirthday());
                contactItemBean1.setLevel(timUserProfile.getLevel());

                contactItemBean1.setLanguage(timUserProfile.getLanguage());

                // Example: language 121 gives groupchat 121/100 = 1, code (121-100)/10 = 2, cade
                // 121-100-20 = 1. A zero or negative value falls back to 111 with code and cade
                // set to 1, which leaves the QR add allowed.
                if (contactItemBean1.getLanguage() > 0) {
                    // language 字段按百位、十位、个位存放三个设置
                    setFlag = contactItemBean1.getLanguage();
                    groupchat = setFlag / 100;
                    code = (setFlag - groupchat * 100) / 10; // 加好友方式
                    cade = setFlag - groupchat * 100 - code * 10;
                } else {
                    setFlag = 111;
                    code = 1;
                    cade = 1;
                }

                LogUtil.e("setFlag " + setFlag);

            }
        });
    }

    /**
     * Runs on a button press for a user code. It refuses early when the decoded code digit is 2,
     * then asks the IM SDK for the target's allow type and branches on it. Until getUserData's
     * callback arrives, code keeps its default 0 and the early refusal cannot trigger.
     */
    private void getTIMUserInfo(String userid) {
        if (TextUtils.isEmpty(qrCodeBean.getUid() + "")) {
            dissLoading();
            ToastUtil.show("用户id不能为空");
            return;
        } else {
            if (code == 2) {
                dissLoading();
                ToastUtil.show("该好友不允许通过二维码添加好友");
                return;
            }
        }
        List<String> list = new ArrayList<>();
        list.add(userid);
        // Uses the V2 SDK, unlike getUserData, because only the V2 full info exposes the allow
        // type tested below.
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfoList) {

                // An empty result only dismisses the loading indicator, with no message to the
                // user.
                if ((v2TIMUserFullInfoList == null) || (v2TIMUserFullInfoList.size() == 0)) {
                    LogUtil.e(TAG, "getUsersInfo success but is empty");
                    dissLoading();
                    return;
                }
                // Loading is dismissed before branching, so each of the three outcomes below ends
                // with the indicator hidden.
                dissLoading();
                V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfoList.get(0);
                LogUtil.i(TAG, "initSelfProfile success, v2TIMUserFullInfo = " + v2TIMUserFullInfo.toString());
                int recAllowType = v2TIMUserFullInfo.getAllowType(); // 好友验证方式  0.允许所有用户  1.需要验证  2.拒绝任何人加好友
                // Only the need-confirm branch opens the dialog so the user can type a request
                // wording. Allow-any sends a fixed wording directly, and deny-any only shows a
                // toast.
                if (recAllowType == V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM) {
                    // The code check is repeated here because the profile callback may have set
                    // code after the early check ran.
                    if (code == 2){
                        dissLoading();
                        ToastUtil.show("该好友不允许通过二维码添加好友");
                        return;
                    }
                    addBuddyDialog.show();
                } else if (recAllowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
                    ToastUtil.show("拒绝任何人添加好友");
                } else if (recAllowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
                    addFriend("通过扫一扫添加");
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "initSelfProfile err code = " + i + ", desc = " + s);
                dissLoading();
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + s);
            }
        });
    }

    /**
     * Built in main with text chosen by the QR type; shared by the button click and
     * getTIMUserInfo.
     */
    private AddBuddyDialog addBuddyDialog;
    /**
     * The packed value from the profile's language field, or 111 when that field is not positive.
     */
    private long setFlag;
    /**
     * Hundreds digit of setFlag; stored but not read anywhere in this class.
     */
    private long groupchat;
    /**
     * Tens digit of setFlag; 2 blocks adding through the QR code. It is 0 until getUserData's
     * callback runs.
     */
    private long code;
    /**
     * Units digit of setFlag; stored but not read anywhere in this class.
     */
    private long cade;

    /**
     * Fills the header from the app backend, then starts getUserData at once without waiting for
     * the LiveData result.
     */
    private void getFriendsData() {
        showLoading();
        // The observer is bound to this activity's lifecycle; each emission dismisses loading
        // before any check, so a null response still hides the spinner.
        mViewModel.getSearchUserinfoById(qrCodeBean.getUid()).observe(this, apiResponse -> {
            dissLoading();
            if (apiResponse == null) return;
            // Only code 1 with a non-empty list updates the view; both other outcomes show the
            // server message.
            if (apiResponse.code == 1) {
                if ((apiResponse.data != null) && (apiResponse.data.size() != 0)) {
                    SeachUserInfoByIDBean seachUserInfoByIDBean = apiResponse.data.get(0);
                    // An empty or null avatar URL keeps the layout's default image rather than
                    // asking Picasso to load nothing.
                    if ((seachUserInfoByIDBean.getHead_portrait() != null) && (!seachUserInfoByIDBean.getHead_portrait().equals(""))) {
                        Picasso.get().load(seachUserInfoByIDBean.getHead_portrait()).into(mBinding.ivMyscanUserLog);
                    }
                    mBinding.tvMyscanUserPhone.setText("手机：" + seachUserInfoByIDBean.getMobile());
                    mBinding.tvMyscanUserName.setText(seachUserInfoByIDBean.getNickname() + "");
                } else {
                    ToastUtil.show(apiResponse.msg);
                }
            } else {
                ToastUtil.show(apiResponse.msg);
            }
        });

        getUserData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myscan_add_buddy;
    }

    /**
     * 添加好友
     */
    public void addFriend(String remark) {
        final String identifier = qrCodeBean.getUid() + "";
        if (TextUtils.isEmpty(qrCodeBean.getUid() + "")) {
            ToastUtil.show("用户id不能为空");
            return;
        }
        // The application's add source is the fixed tag "code", while the wording is the remark
        // from the dialog or the fixed text from the allow-any path.
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(identifier);
        application.setAddWording(remark);
        application.setAddSource("code");
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                LogUtil.e(TAG, "addFriend success");
                // Built before the result is known but saved only for result codes 0 and 30539,
                // which record this user as added through scanning.
                AddFriendSourceBean addFriendSourceBean = new AddFriendSourceBean();
                addFriendSourceBean.setUserId(qrCodeBean.getUid());
                addFriendSourceBean.setData("通过扫一扫添加");
                int resultCode = v2TIMFriendOperationResult.getResultCode();
                switch (resultCode) {
                    case 0:
                        ToastUtil.show(getString(R.string.success));
                        setAddFriendBean(addFriendSourceBean);
                        break;
                    // Shows the wait_agree_friend message and records the source, the same as code
                    // 0.
                    case 30539: {
                        ToastUtil.show(getString(R.string.wait_agree_friend));
                        setAddFriendBean(addFriendSourceBean);
                        break;
                    }
                    case 30515:
                        ToastUtil.show(getString(R.string.in_blacklist));
                        break;
                    case 30525:
                        ToastUtil.show(getString(R.string.set_in_blacklist));
                        break;
                    case 30516:
                        ToastUtil.show(getString(R.string.forbid_add_friend));
                        break;
                    case 30014:
                        ToastUtil.show(getString(R.string.other_friend_limit));
                        break;
                    case 30010:
                        ToastUtil.show(getString(R.string.friend_limit));
                        break;
                    // Only the result info Err_SNS_FriendAdd_Friend_Exist marks the target as
                    // already a friend and disables the button; any other info under this code
                    // shows the friend_limit message.
                    case 30001:
                        if (TextUtils.equals(v2TIMFriendOperationResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtil.show(getString(R.string.have_be_friend));
                            mBinding.btnAddBuddy.setText("已添加对方好友");
                            mBinding.btnAddBuddy.setEnabled(false);
                        } else {
                            ToastUtil.show(getString(R.string.friend_limit));
                        }
                        break;
                    default:
                        ToastUtil.show(v2TIMFriendOperationResult.getResultCode() + " " + v2TIMFriendOperationResult.getResultInfo());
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
     * Keeps one source record per user id in AppConfig's stored list, replacing an existing record
     * in place or appending a new one. Example: stored [A, B] plus a new B' gives [A, B'], while a
     * new C gives [A, B, C].
     */
    private void setAddFriendBean(AddFriendSourceBean addFriendSourceBean) {
        List<AddFriendSourceBean> userinfoBeanList = AppConfig.getInstance().getAddFriendSourceListBean();
        if ((userinfoBeanList != null) && (!userinfoBeanList.equals("")) && (userinfoBeanList.size() != 0)) {
            // 去重
            boolean isReturn = false; // 是否已保存过该用户
            int index = 0; // 已保存记录的位置
            // The loop does not stop early, so if duplicates already exist, index ends at the last
            // match and only that one is replaced.
            for (int i = 0; i < userinfoBeanList.size(); i++) {
                if (userinfoBeanList.get(i).getUserId().equals(addFriendSourceBean.getUserId())) {
                    isReturn = true;
                    index = i;
                }
            }
            if (isReturn) {
                // Removing then inserting at the same index keeps the record's position in the
                // list.
                userinfoBeanList.remove(index);
                userinfoBeanList.add(index, addFriendSourceBean);
            } else {
                userinfoBeanList.add(addFriendSourceBean);
            }
            AppConfig.getInstance().setAddFriendSourceListBean(userinfoBeanList);
        } else {
            // A null or empty stored list is replaced by a fresh list holding just this record.
            List<AddFriendSourceBean> userinfoBeanList1 = new ArrayList<>();
            userinfoBeanList1.add(addFriendSourceBean);
            AppConfig.getInstance().setAddFriendSourceListBean(userinfoBeanList1);
        }
    }


    /**
     * 拉取群资料
     */
    public void loadGroupPublicInfo() {
        String groupID = qrCodeBean.getGroupId();
        List<String> groupIDList = new ArrayList<>();
        groupIDList.add(groupID + "");
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults.size() > 0) {
                    V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                    TUIKitLog.i(TAG, v2TIMGroupInfoResult.toString());
                    if ((v2TIMGroupInfoResult.getGroupInfo().getFaceUrl() != null) && (!v2TIMGroupInfoResult.getGroupInfo().getFaceUrl().equals(""))) {
                        Picasso.get().load(v2TIMGroupInfoResult.getGroupInfo().getFaceUrl()).into(mBinding.ivMyscanUserLog);
                    }
                    mBinding.tvMyscanUserPhone.setText(v2TIMGroupInfoResult.getGroupInfo().getNotification() + "");
                    mBinding.tvMyscanUserName.setText(v2TIMGroupInfoResult.getGroupInfo().getGroupName() + "");
                    // Called only after the info loads, so a failed info request never disables
                    // the button.
                    checkFollowState();
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupPublicInfo failed, code: " + code + "|desc: " + desc);
            }
        });
    }


    /**
     * 是否已加入该群
     */
    private boolean inGroupInfo;

    /**
     * Turns the boolean from loadGroupMembers into button state: a member sees a disabled "already
     * joined" button, and anyone else keeps an enabled join button. On error the button is left as
     * main set it.
     */
    public void checkFollowState() {
        loadGroupMembers(0, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                boolean result = (boolean) data;

                if (result) {
                    mBinding.btnAddBuddy.setText("已加入群组");
                    mBinding.btnAddBuddy.setEnabled(false);
                } else {
                    mBinding.btnAddBuddy.setEnabled(true);
                    mBinding.btnAddBuddy.setText("加入群组");
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.e("获取群资料失败");
            }
        });
    }

    /**
     * 判断群成员列表中是否存在自己
     *
     * @param nextSeq       list seq
     * @param callBack      拉取结果回调
     */
    public void loadGroupMembers(long nextSeq, IUIKitCallBack callBack) {
        // Resetting only on the first page lets a match found on an earlier page survive the
        // recursive calls for later pages.
        if (nextSeq == 0) {
            inGroupInfo = false;
        }
        // Pages through all members. Each call passes the previous result's next seq, and the
        // callback fires once, after the page whose next seq is 0.
        V2TIMManager.getGroupManager().getGroupMemberList(qrCodeBean.getGroupId(), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    // Ids are compared as strings, so the user's numeric id is turned into a
                    // string to match the SDK's user ID.
                    if (v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID().equals(userInfoBean.getId() + "")) {
                        inGroupInfo = true;
                    }
                }
                if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                    loadGroupMembers(v2TIMGroupMemberInfoResult.getNextSeq(), callBack);
                } else {
                    callBack.onSuccess(inGroupInfo);
                }

            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);

                // A failure on any page stops the scan and reports the error, discarding matches
                // already found.
                callBack.onError(TAG, code, desc);
            }
        });
    }

    public void addGroup(String remark) {
        // An empty group id returns silently, without a toast.
        if (TextUtils.isEmpty(qrCodeBean.getGroupId())) {
            return;
        }
        V2TIMManager.getInstance().joinGroup(qrCodeBean.getGroupId(), remark, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "addGroup success");
                ToastUtil.show(getString(R.string.send_request));
                // Closes the page after a successful request, so the user returns to the screen
                // that launched this one.
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                if (code == 10013) { // 表示已经是群成员
                    LogUtil.e("已经是群成员");
                    // Reuses the success path, so this case also shows the send_request message
                    // and closes the page.
                    onSuccess();
                } else {
                    ToastUtil.show("Error code = " + code + ", desc = " + desc);
                }

            }
        });
    }
}
