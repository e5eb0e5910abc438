package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's StartGroupMemberSelectActivity: picks whom to @ in the group given
 * as "groupInfo". The result (code 3) carries "user_id_select" and "user_namecard_select".
 */
public class StartGroupMemberSelectActivity extends AppCompatActivity {

    public static final int RESULT_SELECT = 3;

    private final List<String> mIds = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarLayout titleBar = new TitleBarLayout(this);
        titleBar.setTitle("选择提醒的人", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(v -> finish());
        root.addView(titleBar);
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("user_id_select", mIds.get(position));
            data.putExtra("user_namecard_select", mNames.get(position));
            setResult(RESULT_SELECT, data);
            finish();
        });
        root.addView(list);
        setContentView(root);

        GroupInfo groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        new GroupInfoProvider().loadGroupInfo(groupInfo.getId(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mIds.add(V2TIMGroupAtInfo.AT_ALL_TAG);
                mNames.add("所有人");
                String me = V2TIMManager.getInstance().getLoginUser();
                for (GroupMemberInfo member : ((GroupInfo) data).getMemberDetails()) {
                    if (!member.getAccount().equals(me)) {
                        mIds.add(member.getAccount());
                        mNames.add(member.getNameCard());
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }
}
