/*
 * Shows a recommended group's card from the TuijianInfo passed under "tuijian", and lets the
 * current user ask to join it. main fills in the avatar, name, id and intro, builds the join
 * dialog, and then checkFollowState pages through the group's full member list looking for the
 * logged-in user's id. If the id is found, the join button is hidden. Otherwise the button opens
 * the dialog, and its reason text goes to joinGroup. The paging callbacks and the button listener
 * share inGroupInfo.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.databinding.ActivityFriendChatCardInfoBinding;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.dialog.AddBuddyDialog;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.bean.TuijianInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

//加入群聊
public class GroupChatCardInfoActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityFriendChatCardInfoBinding> {
    private AddBuddyDialog addBuddyDialog;
    private TuijianInfo bean;
    /**
     * Set true by any member page that contains the current user, and reset only when paging
     * restarts at seq 0.
     */
    private boolean inGroupInfo;
    private int type;
    private UserInfoBean userInfoBean;

    /**
     * main reads the card back under the same "tuijian" key.
     */
    public static void forward(Context context, TuijianInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tuijian", info);
        ForwardUtil.startActivity(context, GroupChatCardInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_chat_card_info;
    }

    @Override
    protected String setTitleText() {
        return "基本资料";
    }



    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        bean = (TuijianInfo) getIntent().getSerializableExtra("tuijian");
        // The listener reads addBuddyDialog and inGroupInfo only at click time, so it can be set
        // before the dialog is created further down in main.
        mBinding.btnAddBuddy.setOnClickListener(v -> {
            if (inGroupInfo) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(bean.getCardType());
                chatInfo.setId(bean.getCardId());
                chatInfo.setChatName(bean.getCardName());
                Intent intent = new Intent(AppApplication.instance(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                addBuddyDialog.show();
            }

        });


        // Without an avatar url the layout image stays. A failed load shows img_yhzjtp.
        if (bean.getCardAvatar() != null && !bean.getCardAvatar().equals("")) {
            Picasso.get().load(bean.getCardAvatar()).error(R.drawable.img_yhzjtp).into(mBinding.ivUserLog);
        }
        // The logged-in user's info, whose id loadGroupMembers searches for, so it has to be read
        // before checkFollowState runs.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        mBinding.tvUserName.setText("" + bean.getCardName());
        mBinding.tvUserid.setText("ID: " + bean.getCardId());
        mBinding.tvGxqm.setText("" + bean.getCardIntro());
        //初始化申请加群dialog
        addBuddyDialog = new AddBuddyDialog(getSupportFragmentManager());
        //设置标题
        addBuddyDialog.setTitleMsg("申请加入群组");
        //设置提示内容
        addBuddyDialog.setContext("请输入申请理由");
        //实现接口监听
        addBuddyDialog.setOnDialogListener(new AddBuddyDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String content) {
                addGroup(bean.getCardId() + "", content);
            }

            @Override
            public void clickCancle() {
                LogUtil.e("取消添加群组");
            }
        });

        mBinding.btnAddBuddy.setText("加入群组");
        checkFollowState();

    }


    /**
     * 初始化请求数据
     */
    public void checkFollowState() {
        // Starts at seq 0, which clears inGroupInfo. The callback receives a Boolean once every
        // page has been read, and the button is shown only when the user was not found. On error
        // the button keeps its current visibility.
        loadGroupMembers(0, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if ((Boolean) data) {
                    mBinding.btnAddBuddy.setVisibility(View.GONE);
                } else {
                    mBinding.btnAddBuddy.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.e("获取群资料失败");
            }
        });
    }

    public void loadGroupMembers(long seq, final IUIKitCallBack callBack) {
        // 只在第一页重置，后续分页累积结果
        if (seq == 0) {
            inGroupInfo = false;
        }
        // Each page is searched for the current user's id, compared as a string. For example,
        // pages that return nextSeq 100 and then 0 make two requests and a single onSuccess call
        // with the combined result. An error on any page stops paging and is passed to the
        // callback.
        V2TIMManager.getGroupManager().getGroupMemberList(bean.getCardId(), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, seq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {


            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    if (v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID().equals(userInfoBean.getId() + "")) {
                        inGroupInfo = true;
                    }
                }
                // A nonzero nextSeq requests the next page with the same callback, so callBack is
                // reached only after the last page.
                if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                    loadGroupMembers(v2TIMGroupMemberInfoResult.getNextSeq(), callBack);
                } else {
                    callBack.onSuccess(inGroupInfo);
                }
            }
        });
    }


    public void addGroup(String id, String messsage) {
        // An empty id returns silently, with no request and no message.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        V2TIMManager.getInstance().joinGroup(id, messsage, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "addGroup success");
                ToastUtil.show(getString(R.string.send_request));
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                // Code 10013 is logged and routed through onSuccess, so it gets the same toast and
                // finish as a successful request. Any other code shows its code and description.
                if (code == 10013) {
                    LogUtil.e("已经是群成员");
                    onSuccess();
                } else {
                    ToastUtil.show("Error code = " + code + ", desc = " + desc);
                }
            }
        });
    }
}
