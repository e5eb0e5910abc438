/*
 * Shows a scanned QR payload as either a user to befriend or a group to join, and sends that
 * request through the Tencent IM SDK. initView parses the injected JSON into a QRCodeBean and
 * branches on its type: "1" loads the user's profile from the app server, "2" loads group info and
 * then pages through the members to see whether the logged-in user already belongs. The single
 * button reuses the same type. For users it first reads the target's allowType to choose a direct
 * request, a reason dialog or a refusal. For groups it always asks for a reason.
 */
package com.obtarel.qhimserver.my;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.AddFriendSourceBean;
import com.common.bean.BaseArrayBean;
import com.common.bean.SeachUserInfoByIDBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiArrayCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.util.glide.GlideUtil;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.QRCodeBean;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加好友
 */
public class MyScanZxingAddBuddyActivity extends BaseActivity {

    /**
     * mData holds the raw QR JSON and mTitle the screen title; both are only filled once
     * Router.injectParams runs in initView.
     */
    String mData;
    String mTitle;

    @BindView(R.id.btn_add_buddy)
    Button btnAddBuddy;
    @BindView(R.id.tv_myscan_user_phone)
    TextView tvMyscanUserPhone;
    @BindView(R.id.tv_myscan_user_name)
    TextView tvMyscanUserName;
    @BindView(R.id.iv_myscan_user_log)
    ImageView ivMyscanUserLog;

    /**
     * qrCodeBean is the parsed scan result read by the lookup and request methods; userInfoBean is
     * the logged-in user, whose id is matched against group member IDs.
     */
    private UserInfoBean userInfoBean;
    private QRCodeBean qrCodeBean;
    /**
     * Set per type in initView and read only by showInputDialog, so the dialog wording depends on
     * initView having chosen a branch first.
     */
    private String inputText;
    private String dialogTitle;
    private long groupchat;
    private long setFlag;
    /**
     * Stored with the target uid in AppConfig after a successful or pending request; this is
     * separate from the "code" source string handed to the IM SDK.
     */
    private String addSource = "通过扫一扫添加";

    @Override
    public int getLayoutId() {
        return R.layout.activity_myscan_add_buddy;
    }

    @Override
    public void initView() {
        // Must run before the Gson parse below, because mData is only populated by the parameter
        // injector.
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);
        LogUtils.e("扫描数据： " + mData);

        // The type field selects the branch both here and in the click handler. Any value other
        // than "1" or "2" leaves the views unfilled and makes the button do nothing.
        qrCodeBean = new Gson().fromJson(mData, QRCodeBean.class);
        userInfoBean = AppConfig.getInstance().getUserInfoBean();

        // The user path shows a progress dialog before getTIMUserInfo, which dismisses it on every
        // outcome. The group path goes straight to the reason dialog.
        btnAddBuddy.setOnClickListener(v -> {
            //类型 1 用户 2群聊
            if ("1".equals(qrCodeBean.getType())) {
                showProgressDialog(null);
                getTIMUserInfo(qrCodeBean.getUid());
            } else if ("2".equals(qrCodeBean.getType())) {
                showInputDialog();
            }
        });

        // These strings feed showInputDialog; the load calls fill the avatar and the two text
        // views asynchronously.
        if ("1".equals(qrCodeBean.getType())) {
            dialogTitle = "申请添加好友";
            inputText = "请输入好友申请";
            btnAddBuddy.setText("添加好友");
            getFriendsData();
        } else if ("2".equals(qrCodeBean.getType())) {
            dialogTitle = "申请加入群组";
            inputText = "请输入申请理由";
            btnAddBuddy.setText("加入群组");
            loadGroupPublicInfo();
        }
        // Enabled unconditionally here; checkFollowState or a duplicate-friend result can disable
        // it later.
        btnAddBuddy.setEnabled(true);
    }

    /**
     * Shared by both paths. The OK handler rejects empty input with a toast, and otherwise
     * dispatches to addFriend or addGroup by the same type check used in initView.
     */
    private void showInputDialog() {
        new InputDialog(dialogTitle, "", "确定", "取消", inputText)
                .setCancelable(false)
                .setOkButton((OnInputDialogButtonClickListener<InputDialog>) (baseDialog, v, inputStr) -> {
                    if (StringUtils.isEmpty(inputStr)) {
                        ToastUtils.showShort("请填写您的申请理由");
                        return false;
                    } else {
                        if ("1".equals(qrCodeBean.getType())) {
                            addFriend(inputStr);
                        } else if ("2".equals(qrCodeBean.getType())) {
                            addGroup(inputStr);
                        }
                    }

                    return false;
                })
                .show();
    }

    @Override
    public String setTitleText() {
        return mTitle;
    }

    /**
     * 获取用户资料
     */
    private void getFriendsData() {
        // The uid is sent as "keyword" in a body built by NetUtils.getBody. Results are observed
        // on the main thread so the callbacks can touch the views.
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", qrCodeBean.getUid());
        RetrofitClient.getInstance()
                .getApi()
                .getSearchUserinfoById(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiArrayCallBack<BaseArrayBean<SeachUserInfoByIDBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress appears on subscription; both onSuccess and onErrorMsg dismiss
                        // it.
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseArrayBean<SeachUserInfoByIDBean> result) {
                        dismissProgressDialog();
                        LogUtils.d("======获取成功======>");
                        // A missing or empty list shows the server message instead of data;
                        // otherwise only the first match is displayed, and the avatar is loaded
                        // only when its URL is non-empty.
                        if (result.data == null || result.data.size() == 0) {
                            ToastUtils.showShort(result.msg);
                        } else {
                            SeachUserInfoByIDBean seachUserInfoByIDBean = result.data.get(0);
                            if (!TextUtils.isEmpty(seachUserInfoByIDBean.getHead_portrait())) {
                                GlideUtil.loadRoundHead(seachUserInfoByIDBean.getHead_portrait(), ivMyscanUserLog);
                            }
                            tvMyscanUserPhone.setText("手机：" + seachUserInfoByIDBean.getMobile());
                            tvMyscanUserName.setText("" + seachUserInfoByIDBean.getNickname());
                        }
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                        LogUtils.e("获取失败" + msg);

                    }
                });

        // Called right after subscribing, not after the server answers, so this IM lookup runs
        // alongside the HTTP request.
        getUserData();

    }

    /**
     * 获取用户信息
     */
    private void getUserData() {
        List<String> userIDList = new ArrayList<>();
        // Concatenating with "" turns a null uid into the text "null" rather than a null list
        // entry.
        userIDList.add("" + qrCodeBean.getUid());
        V2TIMManager.getFriendshipManager().getFriendsInfo(userIDList, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
            }
        });
    }

    /**
     * 获取群组信息
     */
    public void loadGroupPublicInfo() {
        List<String> groupIdList = new ArrayList<>();
        // Same "" concatenation as for user IDs: a null group id becomes the string "null".
        groupIdList.add("" + qrCodeBean.getGroupId());
        V2TIMManager.getGroupManager().getGroupsInfo(groupIdList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d("loadGroupPublicInfo failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                // Only the first result is used. An empty list leaves the views untouched and
                // skips the membership check, so the button stays enabled.
                if (v2TIMGroupInfoResults.size() > 0) {
                    V2TIMGroupInfoResult result = v2TIMGroupInfoResults.get(0);
                    LogUtils.d(result.toString());

                    if (!TextUtils.isEmpty(result.getGroupInfo().getFaceUrl())) {
                        GlideUtil.loadRoundHead(result.getGroupInfo().getFaceUrl(), ivMyscanUserLog);
                    }
                    // On the group path the group notification goes into the view that shows the
                    // phone number on the user path.
                    tvMyscanUserPhone.setText("" + result.getGroupInfo().getNotification());
                    tvMyscanUserName.setText("" + result.getGroupInfo().getGroupName());

                    // The membership scan starts only after group info has loaded successfully.
                    checkFollowState();
                }
            }
        });
    }

    /**
     * 申请添加好友
     *
     * @param msg 申请理由
     */
    public void addFriend(String msg) {

        if (TextUtils.isEmpty("" + qrCodeBean.getUid())) {
            ToastUtils.showShort("用户id不能为空");
            return;
        }

        // The request targets the scanned uid, uses the dialog text or the fixed wording as its
        // message, and sends "code" as the SDK-side add source.
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication("" + qrCodeBean.getUid());
        application.setAddWording(msg);
        application.setAddSource("code");
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("addFriend err code = " + code + ", desc = " + desc);
                ToastUtils.showShort("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                LogUtils.e("addFriend success");
                // This bean pairs the uid with addSource; it is saved only for result codes 0 and
                // 30539 below.
                AddFriendSourceBean bean = new AddFriendSourceBean();
                bean.setUserId(qrCodeBean.getUid());
                bean.setData(addSource);

                // Worked cases: code 30001 with info "Err_SNS_FriendAdd_Friend_Exist" shows
                // have_be_friend and disables the button. Code 30001 with any other info shows
                // friend_limit, the same as 30010. An unlisted code such as 123 with info "x"
                // toasts "123 x".
                switch (v2TIMFriendOperationResult.getResultCode()) {
                    case 0:
                        ToastUtils.showShort(getString(R.string.success));
                        setAddFriendBean(bean);
                        break;
                    case 30001:
                        if (TextUtils.equals(v2TIMFriendOperationResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtils.showShort(getString(R.string.have_be_friend));
                            btnAddBuddy.setText("已添加对方好友");
                            btnAddBuddy.setEnabled(false);
                        } else {
                            ToastUtils.showShort(getString(R.string.friend_limit));
                        }
                        break;
                    case 30010:
                        ToastUtils.showShort(getString(R.string.friend_limit));
                        break;
                    case 30014:
                        ToastUtils.showShort(getString(R.string.other_friend_limit));
                        break;
                    case 30525:
                        ToastUtils.showShort(getString(R.string.set_in_blacklist));
                        break;
                    case 30539:
                        ToastUtils.showShort(getString(R.string.wait_agree_friend));
                        setAddFriendBean(bean);
                        break;
                    case 30515:
                        ToastUtils.showShort(getString(R.string.in_blacklist));
                        break;
                    case 30516:
                        ToastUtils.showShort(getString(R.string.forbid_add_friend));
                        break;
                    default:
                        ToastUtils.showShort(v2TIMFriendOperationResult.getResultCode() + " " + v2TIMFriendOperationResult.getResultInfo());
                        break;
                }
            }
        });
    }

    /**
     * 申请加入群组
     */
    public void addGroup(String message) {
        // An empty group id returns silently, with no toast and no request.
        if (TextUtils.isEmpty(qrCodeBean.getGroupId())) {
            return;
        }
        V2TIMManager.getInstance().joinGroup(qrCodeBean.getGroupId(), message, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {

                // Code 10013 is routed into onSuccess, so it also toasts send_request and closes
                // the activity.
                if (code == 10013) {
                    LogUtils.e("已经是群成员");
                    onSuccess();
                } else {
                    ToastUtils.showShort("Error code = " + code + ", desc = " + desc);
                }
            }

            @Override
            public void onSuccess() {
                LogUtils.e("addGroup success");
                ToastUtils.showShort(getString(R.string.send_request));
                // Closing ends the flow. On a failed join the activity stays open, so the button
                // can be pressed again.
                finish();
            }
        });
    }

    /*****************添加好友***********************/
    private void getTIMUserInfo(String userId) {
        if (TextUtils.isEmpty("" + qrCodeBean.getUid())) {
            dismissProgressDialog();
            ToastUtils.showShort("用户id不能为空");
            return;
        }
        List<String> userIDList = new ArrayList<>();
        userIDList.add(userId);
        // Every path of this callback dismisses the progress dialog that the button click showed.
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("TAG", "initSelfProfile err code = " + code + ", desc = " + desc);
                dismissProgressDialog();
                ToastUtils.showShort("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // An empty result dismisses the progress dialog and returns.
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                    LogUtils.e("TAG", "getUsersInfo success but is empty");
                    dismissProgressDialog();
                    return;
                }
                dismissProgressDialog();
                V2TIMUserFullInfo info = v2TIMUserFullInfos.get(0);
                LogUtils.i("TAG", "initSelfProfile success, v2TIMUserFullInfo = " + info.toString());

                // allowType 1 asks for wording, 0 sends at once with fixed wording, and 2 only
                // toasts. Any other value does nothing after the dialog is dismissed.
                int allowType = info.getAllowType();
                if (allowType == 1) {//需要验证

                    showInputDialog();
                } else if (allowType == 0) {//允许任何人添加好友

                    addFriend("通过扫一扫添加");
                } else if (allowType == 2) {//拒绝任何人添加好友

                    ToastUtils.showShort("拒绝任何人添加好友");
                }
            }
        });
    }

    /**
     * Result callback for the paged member scan; onSuccess receives the Boolean membership flag.
     */
    public interface IUIKitCallBack {
        /**
         * 回调回去的数据
         *
         * @param data 回调数据
         */
        void onSuccess(Object data);

        /**
         * 回调的异常，用于处理
         *
         * @param module  模块
         * @param errCode 错误码
         * @param errMsg  错误信息
         */
        void onError(String module, int errCode, String errMsg);
    }

    /**
     * Accumulates membership across the pages of one loadGroupMembers scan, and is shared by all
     * of its recursive calls.
     */
    private boolean inGroupInfo;

    //群聊信息 =========================================
    public void loadGroupMembers(final long nextSeq, final IUIKitCallBack callBack) {
        // Only the first call of a scan resets the flag, so a match found on an earlier page is
        // not lost when later pages load.
        if (nextSeq == 0) {
            inGroupInfo = false;
        }
        V2TIMManager.getGroupManager().getGroupMemberList(qrCodeBean.getGroupId(), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d("loadGroupMembers failed, code: " + code + "|desc: " + desc);
                // An error on any page stops the scan; checkFollowState only logs it, leaving the
                // button in its current state.
                callBack.onError("TAG", code, desc);
            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    V2TIMGroupMemberFullInfo info = v2TIMGroupMemberInfoResult.getMemberInfoList().get(i);
                    // Member IDs are strings, so the logged-in user's id is converted with ""
                    // before comparing.
                    if (info.getUserID().equals("" + userInfoBean.getId())) {
                        inGroupInfo = true;
                    }
                }

                // Trace: checkFollowState calls with 0, which resets the flag. If a page returns
                // nextSeq 50, loadGroupMembers(50) runs without a reset. When a page returns 0,
                // the accumulated flag is delivered. The recursion depth equals the page count.
                if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                    loadGroupMembers(v2TIMGroupMemberInfoResult.getNextSeq(), callBack);
                } else {
                    callBack.onSuccess(inGroupInfo);
                }
            }
        });
    }

    public void checkFollowState() {
        loadGroupMembers(0, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // true marks the user as already a member and disables the button; false
                // re-enables it with the join label.
                if ((boolean) data) {
                    btnAddBuddy.setText("已加入群组");
                    btnAddBuddy.setEnabled(false);
                } else {
                    btnAddBuddy.setEnabled(true);
                    btnAddBuddy.setText("加入群组");
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("获取群资料失败");
            }
        });
    }

    /**
     * 设置好友来源
     **/
    private void setAddFriendBean(AddFriendSourceBean addFriendBean) {
        // The whole list is read from AppConfig, changed in place and written back.
        List<AddFriendSourceBean> addFriendSourceListBean = AppConfig.getInstance().getAddFriendSourceListBean();

        if (addFriendSourceListBean != null
                && !"".equals(addFriendSourceListBean)
                && addFriendSourceListBean.size() != 0) {

            //如果已有数据就更新
            boolean has = false;
            int index = 0;
            // The loop does not break, so if several entries share the uid, the index of the last
            // one wins.
            for (int i = 0; i < addFriendSourceListBean.size(); i++) {
                if (addFriendSourceListBean.get(i).getUserId().equals(addFriendBean.getUserId())) {
                    has = true;
                    index = i;
                }
            }
            // Example: with [A, B] and a new bean for B, index 1 is removed and the new bean
            // inserted there, giving [A, B'] in the same order; an unknown uid is appended
            // instead.
            if (has) {
                addFriendSourceListBean.remove(index);
                addFriendSourceListBean.add(index, addFriendBean);
            } else {
                addFriendSourceListBean.add(addFriendBean);
            }

            AppConfig.getInstance().setAddFriendSourceListBean(addFriendSourceListBean);
        } else {
            // A null or empty stored list is replaced by a fresh one-entry list.
            List<AddFriendSourceBean> list = new ArrayList<>();
            list.add(addFriendBean);
            AppConfig.getInstance().setAddFriendSourceListBean(list);
        }

    }

}
