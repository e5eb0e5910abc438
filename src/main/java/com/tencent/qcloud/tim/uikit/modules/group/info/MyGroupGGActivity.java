/*
 * Lets the user read and edit a group's announcement. main takes the group id from the serialized
 * GroupInfo that forward placed in the extras. It then adds a "完成" title button that calls save
 * and asks the IM SDK for that group's info to fill the text box with the current notification.
 * save sends a group info holding only the id and the text. The page closes only after the SDK
 * reports success; on failure a toast shows the SDK's description and the page stays open.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.forward.ForwardUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupGgBinding;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 群公告：显示并编辑群公告，“完成”后保存到群资料
 */
public class MyGroupGGActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityGroupGgBinding> {

    private String groupId;

    public static void forward(Context context, GroupInfo groupInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupInfo", groupInfo);
        ForwardUtil.startActivity(context, MyGroupGGActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_gg;
    }

    @Override
    protected String setTitleText() {
        return "群公告";
    }

    @Override
    protected void initVariable() {
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // Only the id is kept from the passed GroupInfo; the text comes fresh from the SDK below.
        groupId = ((GroupInfo) getIntent().getSerializableExtra("groupInfo")).getId();
        setRightText("完成", ContextCompat.getColor(this, R.color.black_font_color), v -> save());

        List<String> ids = new ArrayList<>();
        ids.add(groupId);
        V2TIMManager.getGroupManager().getGroupsInfo(ids, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.show("获取群公告失败：" + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                // A reply with no entries or no group info leaves the box untouched, so editing
                // starts from empty text.
                if (!results.isEmpty() && results.get(0).getGroupInfo() != null) {
                    mBinding.etGroupGg.setText(results.get(0).getGroupInfo().getNotification());
                }
            }
        });
    }

    private void save() {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        // The box is sent exactly as typed, so an empty box sets an empty announcement.
        info.setNotification(mBinding.etGroupGg.getText().toString());
        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.show("修改群公告失败：" + desc);
            }

            @Override
            public void onSuccess() {
                ToastUtil.show("群公告已修改");
                finish();
            }
        });
    }
}
