/*
 * Lets the user search for another user by the text in the search box, shows the first match, and
 * sends a friend request through the Tencent IM SDK. A search action on the edit field runs the
 * view model lookup. A successful result fills the result card and stores the match's id in
 * friendId and a source tag in addSource. The add button then fetches the target's IM profile, and
 * its allow type decides whether the request is sent at once, sent after the wording dialog, or
 * refused. After a success or pending result, the source text is recorded per user in the list
 * held by AppConfig.
 */
package com.obtarel.qhimserver.social.activity;

import android.Manifest;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.SoftInputUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AddFriendSourceBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityAddBuddyBinding;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.dialog.AddBuddyDialog;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddBuddyActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityAddBuddyBinding> implements EasyPermissions.PermissionCallbacks {

    private final static int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    public static int REQUEST_GALLERY = 1000;
    private String selectContent = "";
    /**
     * Last text seen by onTextChanged; afterTextChanged reads its length.
     */
    private CharSequence temp;
    /**
     * "tel" when the searched text has 11 characters, "uid" otherwise, and reset to empty on every
     * search action. It is sent to the SDK as the add source and chooses which source text gets
     * recorded.
     */
    private String addSource;
    /**
     * Id of the last matched user; a later failed search leaves it holding the previous match.
     */
    private int friendId;
    private AddBuddyDialog addBuddyDialog;

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, AddBuddyActivity.class);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    /**
     * Set once READ_CONTACTS is known to be granted. The phone contacts entry opens the contacts
     * screen only when this is true and otherwise asks for the permission again.
     */
    private boolean isAuthorization = false;

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // The title bar's right icon opens the screen that shows the user's own QR code.
        setRightImg(R.drawable.icon_ewm, new TitleRightImgOnClick() {
            @Override
            public void onClick(View v) {
                MyCodeZxingGenerateActivity.forward(mContext);
            }
        });
        setTitleBarBg(getResources().getColor(R.color.white));
        mBinding.tvSysTxt.setOnClickListener(v -> {
            MyScanZxingActivity.forward(mContext);
        });
        mBinding.tvPhoneTxt.setOnClickListener(v -> {
            if (isAuthorization){
                PhoneContactActivity.forward(mContext);
            }else{
                requestCodeQrcodePermissions();
            }
        });
        initEditView();
        // Loading stays visible until getTIMUserInfo's callbacks hide it, before they go on to
        // addFriend or the dialog.
        mBinding.btnAddBuddy.setOnClickListener(v -> {
            showLoading();
            getTIMUserInfo(friendId + "");
        });

        // Created once and reused for every add. Confirm passes the typed wording with allowType
        // false, so a pending result shows the waiting message instead of success.
        addBuddyDialog = new AddBuddyDialog(getSupportFragmentManager());
        addBuddyDialog.setOnDialogListener(new AddBuddyDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String addWording) {
                addFriend(addWording,false);
            }
            @Override
            public void clickCancle() {
                LogUtil.e("取消添加好友");
            }
        });
        // Asked on start so that isAuthorization is usually settled before the phone contacts
        // entry is tapped.
        requestCodeQrcodePermissions();
    }

    /**
     * Requests the IM profile of one user id and branches on its allow type. Allow-any sends the
     * request at once with addSource as the wording and allowType true. Need-confirm opens the
     * wording dialog, deny-any shows a toast, and any other value does nothing.
     */
    private void getTIMUserInfo(String userId) {
        if (TextUtils.isEmpty(friendId + "")) {
            dissLoading();
            ToastUtil.show("用户id不能为空");
            return;
        }
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                dissLoading();
                LogUtil.e(TAG, "initSelfProfile err code = " + code + ", desc = " + desc);
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infoList) {
                // An empty result ends with only a log and no toast for the user.
                if (infoList == null || infoList.size() == 0) {
                    LogUtil.e(TAG, "getUsersInfo success but is empty");
                    dissLoading();
                    return;
                }
                dissLoading();
                // Only one id was requested, so only the first entry is read.
                V2TIMUserFullInfo v2TIMUserFullInfo = infoList.get(0);
                LogUtil.i(TAG, "initSelfProfile success, v2TIMUserFullInfo = " + v2TIMUserFullInfo.toString());
                switch (v2TIMUserFullInfo.getAllowType()) {
                    case V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY:
                        //直接添加好友
                        addFriend(addSource + "", true);
                        break;
                    case V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM:
                        //弹出填写添加语输入框

                        addBuddyDialog.show();
                        break;
                    case V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY:
                        //不可添加好友
                        ToastUtil.show("拒绝任何人添加好友");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initEditView() {
        mBinding.etSearchTxt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftInputUtil.getInstance().hideSoftInput(mActivity);
                // The search text is read from the view model's observable field, which the layout
                // binds through the mModel variable set in initVariable.
                selectContent = mViewModel.searchContent.get();
                addSource ="";
                if (mViewModel.searchContent.get().isEmpty()) {
                    ToastUtil.show("搜索内容不能为空");
                    mBinding.llInitView.setVisibility(View.VISIBLE);
                    mBinding.rlSeachView.setVisibility(View.GONE);
                } else {
                    mBinding.llInitView.setVisibility(View.GONE);
                    mBinding.rlSeachView.setVisibility(View.VISIBLE);
                    // The lookup result arrives in this observer, tied to the activity lifecycle.
                    // A response code of 1 means success; any other code shows the server message
                    // and returns to the initial view.
                    mViewModel.getSearchUserinfoById().observe(this, integerApiResponse -> {
                        if (integerApiResponse == null)
                            return;
                        if (integerApiResponse.code != 1) {
                            ToastUtil.show(integerApiResponse.msg);
                            mBinding.llInitView.setVisibility(View.VISIBLE);
                            mBinding.rlSeachView.setVisibility(View.GONE);
                        } else if (integerApiResponse.data == null || integerApiResponse.data.size() == 0) {
                            ToastUtil.show("未查询用户相关信息");
                            mBinding.llInitView.setVisibility(View.VISIBLE);
                            mBinding.rlSeachView.setVisibility(View.GONE);
                        } else {
                            // The text length alone picks the source: "12345678901" has 11
                            // characters and gives "tel", while "12345" gives "uid".
                            if (mViewModel.searchContent.get().length() == 11) {
                                addSource = "tel";
                            }else {
                                addSource = "uid";
                            }
                            SeachUserInfoByIDBean bean = integerApiResponse.data.get(0);
                            // The avatar is loaded only for a non-empty URL, and a failed load
                            // shows the default icon.
                            if (bean.getHead_portrait() != null && !bean.getHead_portrait().equals(""))
                                Picasso.get().load(bean.getHead_portrait()).error(R.drawable.default_user_icon).into(mBinding.ivMyscanUserLog);
                            mBinding.tvMyscanUserPhone.setText("手机：" + bean.getMobile());
                            mBinding.tvMyscanUserName.setText(bean.getNickname() + "");
                            // Set last, so the add button targets this match.
                            friendId = bean.getId();

                        }
                    });
                }
                // Returning true consumes the search action; other editor actions return false and
                // keep their default handling.
                return true;
            }
            return false;
        });

        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field brings back the initial view and hides the result card.
                if (temp.length() <= 0) {
                    mBinding.llInitView.setVisibility(View.VISIBLE);
                    mBinding.rlSeachView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions runs the @AfterPermissionGranted method when the request succeeds. The
        // line below only records whether the permission is now granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        isAuthorization = EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    /**
     * If the permission is missing, EasyPermissions shows the rationale and asks for it. On a
     * grant, the annotation makes it call this method again, and the else branch then sets
     * isAuthorization.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQrcodePermissions() {
        String[] perms = {Manifest.permission.READ_CONTACTS};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "添加手机好友需要通讯录的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }else{
            isAuthorization = true;
        }
    }

    @Override
    protected String setTitleText() {
        return "添加好友";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_buddy;
    }

    /**
     * @param addWording 申请加好友的时候发送的验证信息。
     */

    public void addFriend(String addWording, boolean allowType) {
        if (TextUtils.isEmpty(friendId + "")) {
            ToastUtil.show("用户id不能为空");
            return;
        }
        // The request targets friendId as a string. Its wording comes from the dialog or, on the
        // direct path, from addSource.
        V2TIMFriendAddApplication v2TIMFriendApplication = new V2TIMFriendAddApplication(friendId + "");
        v2TIMFriendApplication.setAddWording(addWording);

        // The same tag ("tel", "uid" or empty) is sent to the server as the add source.
        v2TIMFriendApplication.setAddSource(addSource);
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "addFriend err code = " + code + ", desc = " + desc);
                ToastUtil.show("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                LogUtil.e(TAG, "addFriend success");
                // The source record is built before the result code is checked, but it is stored
                // only for code 0 and code 30539.
                AddFriendSourceBean addFriendSourceBean = new AddFriendSourceBean();
                addFriendSourceBean.setUserId(friendId + "");
                if(addSource.equals("tel")) {
                    addFriendSourceBean.setData("通过搜索手机号添加");
                }else{
                    addFriendSourceBean.setData("通过搜索ID添加");
                }
                // Each known result code maps to a string resource toast. An unknown code shows
                // the raw code and result info.
                switch (v2TIMFriendOperationResult.getResultCode()) {
                    case 0:
                        ToastUtil.show(getString(R.string.success));
                        setAddFriendBean(addFriendSourceBean);
                        break;
                    case 30010:
                        ToastUtil.show(getString(R.string.friend_limit));
                        break;
                    case 30001:
                        // Code 30001 is split by result info: that exact text shows the
                        // already-friends message, and any other info falls through to the
                        // friend_limit message.
                        if (TextUtils.equals(v2TIMFriendOperationResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtil.show(getString(R.string.have_be_friend));
                            break;
                        }
                        ToastUtil.show(getString(R.string.friend_limit));
                        break;
                    case 30515:
                        ToastUtil.show(getString(R.string.in_blacklist));
                        break;
                    case 30516:
                        ToastUtil.show(getString(R.string.forbid_add_friend));
                        break;
                    case 30539:
                        // The direct path (allowType true) reports success and the dialog path
                        // reports waiting for approval. Both record the source.
                        if (allowType)
                            ToastUtil.show(getString(R.string.success));
                        else
                            ToastUtil.show(getString(R.string.wait_agree_friend));
                        setAddFriendBean(addFriendSourceBean);
                        break;
                    case 30014:
                        ToastUtil.show(getString(R.string.other_friend_limit));
                        break;
                    case 30525:
                        ToastUtil.show(getString(R.string.set_in_blacklist));
                        break;
                    default:
                        ToastUtil.show(v2TIMFriendOperationResult.getResultCode() + " " + v2TIMFriendOperationResult.getResultInfo());
                        break;
                }
            }

        });
    }

    /**
     * Upserts the source record by userId in the list kept by AppConfig and writes the list back.
     * With [A, B] and a new record for B, the list becomes [A, B'] with B' in B's old position. A
     * new record for C gives [A, B, C]. The loop does not stop at the first match, so if ids
     * repeat, the last matching index is the one replaced.
     */
    private void setAddFriendBean(AddFriendSourceBean addFriendSourceBean) {
        List<AddFriendSourceBean> addFriendSourceListBean = AppConfig.getInstance().getAddFriendSourceListBean();
        // A missing or empty list is replaced by a fresh list holding only the new record.
        if (addFriendSourceListBean == null || addFriendSourceListBean.equals("") || addFriendSourceListBean.size() == 0) {
            List<AddFriendSourceBean> list = new ArrayList<>();
            list.add(addFriendSourceBean);
            AppConfig.getInstance().setAddFriendSourceListBean(list);
        } else {
            boolean locIndex = false;
            int locIdx = 0;
            for (int y = 0; y < addFriendSourceListBean.size(); y++) {
                if (addFriendSourceListBean.get(y).getUserId().equals(addFriendSourceBean.getUserId())) {
                    locIndex = true;
                    locIdx = y;
                }
            }
            if (locIndex) {
                addFriendSourceListBean.remove(locIdx);
                addFriendSourceListBean.add(locIdx,addFriendSourceBean);
            }else {
                addFriendSourceListBean.add(addFriendSourceBean);
            }
            AppConfig.getInstance().setAddFriendSourceListBean(addFriendSourceListBean);
        }
    }

}
