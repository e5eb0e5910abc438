/*
 * Lists requests to join a group and lets the user accept or reject each one. The group arrives in
 * the "data" extra, and sendHttpRequest loads the requests for its id into the adapter. Each row's
 * accept or reject button goes through addFriendData, which posts the decision and, after a
 * successful accept, sends a welcome text into the group through the IM SDK. Both requests open
 * the loading dialog before the call and close it on either outcome.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obtarel.base_library.base.activity.BaseActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.view.custom.TitleBar;
import com.obtarel.common_library.bean.InviteJoinGroupChatBean;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.adapter.GroupNewFriendsAdapter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.network.RetrofitUtilHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 申请入群列表
 */
public class InviteGroupPersonalInforListActivity extends BaseActivity {
    RecyclerView rvView;

    private GroupNewFriendsAdapter adapter;
    private int page = 1;
    private int limit = 40;
    private List<InviteJoinGroupChatBean> mList = new ArrayList<>();

    /**
     * Group read from the intent in main(). Its id serves both as the group_id of the list request
     * and as the target of the welcome message.
     */
    private GroupInfo mCurrentGroupInfo;

    public static void forward(Context context, GroupInfo groupInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", groupInfo);
        ForwardUtil.startActivity(context, InviteGroupPersonalInforListActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the title bar and list are looked up. main() runs last
        // because it uses rvView.
        setContentView(getLayoutId());
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleCenter(setTitleText());
        titleBar.getImgTitleLeft().setImageResource(R.mipmap.nav_back);
        titleBar.getImgTitleLeft().setOnClickListener(v -> finish());
        rvView = findViewById(R.id.rv_view);
        main();
    }

    @Override
    public void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        mCurrentGroupInfo = (GroupInfo) getIntent().getSerializableExtra("data");

        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setType(V2TIMConversation.V2TIM_GROUP);
        groupInfo.setId(mCurrentGroupInfo.getId());
        groupInfo.setGroupName(mCurrentGroupInfo.getChatName());
        groupInfo.setChatName(mCurrentGroupInfo.getChatName());

        // The adapter starts on the empty mList, and rows appear only when sendHttpRequest calls
        // setList.
        adapter = new GroupNewFriendsAdapter(R.layout.item_group_new_friend_adapter, mList);
        rvView.setLayoutManager(new LinearLayoutManager(mContext));
        rvView.setAdapter(adapter);

        adapter.setHandler(new GroupNewFriendsAdapter.AgentInterfaceCallBlack() {
            @Override
            public void onClickBut(int position, InviteJoinGroupChatBean data) {
                // Accept and reject share addFriendData and are told apart only by the isAgree
                // flag.
                addFriendData(data, true);
            }

            @Override
            public void onClickCancelBut(int position, InviteJoinGroupChatBean data) {
                addFriendData(data, false);
            }
        });
        sendHttpRequest();
    }

    private void addFriendData(final InviteJoinGroupChatBean data, final boolean isAgree) {
        HashMap<String, String> map = new HashMap<>();
        map.put("invite_id", "" + data.getInvite_id());
        // type is "1" to accept and "2" to reject; invite_id picks which request is answered.
        map.put("type", isAgree ? "1" : "2");
        // The dialog opens with the request, and both the success and error paths close it.
        showLoading();
        RetrofitUtilHelper.getApi()
                .agreeInviteJoinGroupChatData(map)
                .observe(this, bean -> {
                    // Code 1 marks success. Any other code shows the server's msg as a toast.
                    if (bean.code == 1) {
                        dissLoading();
                        LogUtils.d("同意申请成功");
                        if (isAgree){
                            // The welcome text quotes the applicant's nickname from the request
                            // row.
                            String welcome = "欢迎'" + data.getNickname() + "'加入群聊,现在可以开始聊天了";
                            V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(welcome);
                            // A null receiver together with the group id sends to the group. The
                            // message goes at default priority, to all members rather than only
                            // online ones, with no offline push info, and its outcome is only
                            // logged.
                            V2TIMManager.getMessageManager().sendMessage(message, null, mCurrentGroupInfo.getId(), V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    LogUtils.d("发送成功");
                                }

                                @Override
                                public void onError(int i, String s) {
                                    LogUtils.e("发送失败");
                                }

                                @Override
                                public void onProgress(int i) {

                                }
                            });
                        }
                    } else {
                        dissLoading();
                        ToastUtils.showShort(bean.msg);
                    }
                });

    }

    private void sendHttpRequest() {
        HashMap<String, String> map = new HashMap<>();
        // Asks for the first page, with up to 50 requests for this group.
        map.put("page", "1");
        map.put("limit", "50");
        map.put("group_id", mCurrentGroupInfo.getId());
        showLoading();
        RetrofitUtilHelper.getApi()
                .getInviteJoinGroupChatList(map)
                .observe(this, bean -> {
                    if (bean.code == 1) {
                        dissLoading();
                        LogUtils.d("获取列表成功");
                        mList.clear();
                        // mList now refers to the list from the response, which may be null.
                        // setList is called only when that list has rows, so an empty or null
                        // result does not reach the adapter.
                        mList = bean.data;
                        if (mList != null && mList.size() > 0) {
                            adapter.setList(mList);

                        }
                    } else {
                        dissLoading();
                        ToastUtils.showShort(bean.msg);
                    }
                });
    }

    public String setTitleText() {
        return "申请入群列表";
    }

    public int getLayoutId() {
        return R.layout.activity_invite_group_personal_list;
    }
}
