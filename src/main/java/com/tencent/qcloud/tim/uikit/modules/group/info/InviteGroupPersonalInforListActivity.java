package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.obtarel.common_library.bean.CommontBasebean;
import com.obtarel.common_library.bean.InviteJoinGroupChatBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.network.RetrofitUtilHelper;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入群申请：群成员邀请入群的申请列表；点一项选择同意或拒绝，同意后在群里发一条欢迎消息
 */
public class InviteGroupPersonalInforListActivity extends AppCompatActivity {

    private static final String TAG = "InviteGroupPersonalInforListActivity";
    private GroupInfo mGroupInfo;
    private final List<InviteJoinGroupChatBean> mList = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static void forward(Context context, GroupInfo groupInfo) {
        Intent intent = new Intent(context, InviteGroupPersonalInforListActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarLayout titleBar = new TitleBarLayout(this);
        titleBar.setTitle("申请入群列表", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(v -> finish());
        root.addView(titleBar);
        ListView listView = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> showAnswer(mList.get(position)));
        root.addView(listView);
        setContentView(root);
        loadList();
    }

    private void loadList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "50");
        map.put("group_id", mGroupInfo.getId());
        RetrofitUtilHelper.getApi().getInviteJoinGroupChatList(map).observe(this, response -> {
            if (response == null || response.code != 1) {
                ToastUtil.toastShortMessage(response == null ? "获取申请列表失败" : response.msg);
                return;
            }
            mList.clear();
            List<String> rows = new ArrayList<>();
            if (response.data != null) {
                for (InviteJoinGroupChatBean bean : response.data) {
                    mList.add(bean);
                    rows.add(bean.getNickname() + "（" + bean.getInviter_name() + " 邀请）");
                }
            }
            mAdapter.clear();
            mAdapter.addAll(rows);
        });
    }

    private void showAnswer(final InviteJoinGroupChatBean bean) {
        new AlertDialog.Builder(this)
                .setTitle("入群申请")
                .setMessage(bean.getNickname() + " 申请加入本群")
                .setPositiveButton("同意", (dialog, which) -> answer(bean, true))
                .setNegativeButton("拒绝", (dialog, which) -> answer(bean, false))
                .show();
    }

    private void answer(final InviteJoinGroupChatBean bean, final boolean agree) {
        Map<String, String> map = new HashMap<>();
        map.put("invite_id", "" + bean.getInvite_id());
        map.put("type", agree ? "1" : "2");
        RetrofitUtilHelper.getApi().agreeInviteJoinGroupChatData(map).observe(this, (ApiResponse<CommontBasebean> response) -> {
            if (response == null || response.code != 1) {
                ToastUtil.toastShortMessage(response == null ? "操作失败" : response.msg);
                return;
            }
            ToastUtil.toastShortMessage(agree ? "已同意" : "已拒绝");
            if (agree) {
                sendWelcome(bean.getNickname());
            }
            loadList();
        });
    }

    private void sendWelcome(String nickname) {
        String welcome = "欢迎'" + nickname + "'加入群聊,现在可以开始聊天了";
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(welcome);
        V2TIMManager.getMessageManager().sendMessage(message, null, mGroupInfo.getId(), V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "send welcome failed " + code + " " + desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                    }
                });
    }
}
