package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 群公告：显示并编辑群公告，“完成”后保存到群资料
 */
public class MyGroupGGActivity extends AppCompatActivity {

    private EditText etNotice;
    private String groupId;

    public static void forward(Context context, GroupInfo groupInfo) {
        Intent intent = new Intent(context, MyGroupGGActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = ((GroupInfo) getIntent().getSerializableExtra("groupInfo")).getId();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarLayout titleBar = new TitleBarLayout(this);
        titleBar.setTitle("群公告", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setTitle("完成", ITitleBarLayout.POSITION.RIGHT);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getRightTitle().setVisibility(View.VISIBLE);
        titleBar.setOnLeftClickListener(v -> finish());
        titleBar.setOnRightClickListener(v -> save());
        root.addView(titleBar);
        etNotice = new EditText(this);
        etNotice.setGravity(Gravity.TOP);
        etNotice.setMinLines(6);
        etNotice.setHint("请编辑群公告");
        root.addView(etNotice);
        setContentView(root);

        List<String> ids = new ArrayList<>();
        ids.add(groupId);
        V2TIMManager.getGroupManager().getGroupsInfo(ids, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("获取群公告失败：" + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                if (!results.isEmpty() && results.get(0).getGroupInfo() != null) {
                    etNotice.setText(results.get(0).getGroupInfo().getNotification());
                }
            }
        });
    }

    private void save() {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        info.setNotification(etNotice.getText().toString());
        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("修改群公告失败：" + desc);
            }

            @Override
            public void onSuccess() {
                ToastUtil.toastShortMessage("群公告已修改");
                finish();
            }
        });
    }
}
