package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.view.CircleCornerForm;
import com.obtarel.qhimserver.social.activity.GroupRedPackageReceiverPersonActivity;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupManagementSetBinding;
import com.tencent.qcloud.tim.uikit.modules.group.adapter.GroupManagementsAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.bean.ManagementsBean;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid screen for setting group admins: the fetched members come first, then two action tiles that
 * open the member picker.
 */
public class MyGroupManagementSetActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityGroupManagementSetBinding> {
    ImageView ivLog;
    String groupId;
    String groupFace;
    TextView tvQunguanliTxt;
    GridView mgvView;

    private List<ManagementsBean> list = new ArrayList<>();
    private GroupManagementsAdapter adapter;

    private int selectType = 1; //1：设为管理员  0：取消管理员
    private String uId;

    /**
     * Request code for the member picker. onActivityResult only acts when this code comes back
     * with RESULT_OK.
     */
    private static final int REQUSET_CODES = 10000;

    public static void forward(Context context, GroupInfo groupInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupInfo.getId());
        bundle.putString("groupFace", groupInfo.getImgUrl());
        ForwardUtil.startActivity(context, MyGroupManagementSetActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_management_set;
    }

    @Override
    protected void initVariable() {
    }

    @Override
    public void main() {
        // Must run first: groupId and groupFace come from the intent extras, and both are read
        // below.
        groupId = getIntent().getStringExtra("groupId");
        groupFace = getIntent().getStringExtra("groupFace");
        ivLog = mBinding.ivLog;
        tvQunguanliTxt = mBinding.tvQunguanliTxt;
        mgvView = mBinding.mgvView;
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        if (!StringUtils.isEmpty(groupFace)) {
            Picasso.get().load(groupFace).transform(new CircleCornerForm()).into(ivLog);
        } else {
            ivLog.setImageResource(R.drawable.group_icon);
        }
        adapter = new GroupManagementsAdapter();
        mgvView.setAdapter(adapter);
        adapter.setOnClickItemListener(new GroupManagementsAdapter.OnClickItemListener() {
            @Override
            public void onClickItemView(ManagementsBean info) {
                // Type 0 entries are the fetched members, and tapping them does nothing. Only the
                // tiles added by initData(1, 3) (types 1 and 2) open the picker, and type 1 versus
                // any other type decides whether the pick is promoted or demoted.
                if (info.getType() != 0) {
                    if (info.getType() == 1) {
                        selectType = 1;
                    } else {
                        selectType = 0;
                    }
                    // Member picker. The chosen ids return to onActivityResult under
                    // REQUSET_CODES.
                    Intent intent = new Intent(mContext, GroupRedPackageReceiverPersonActivity.class);
                    intent.putExtra("groupId", groupId);
                    startActivityForResult(intent, REQUSET_CODES);
                }
            }
        });
        initData();
    }

    @Override
    public String setTitleText() {
        return "设置群管理员";
    }

    public void initData() {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN, 0L, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.d("======拉取失败========");
            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                LogUtils.d("======拉取成功========");
                List<ManagementsBean> cdList = new ArrayList<>();
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    V2TIMGroupMemberFullInfo res = v2TIMGroupMemberInfoResult.getMemberInfoList().get(i);
                    ManagementsBean bean = new ManagementsBean();
                    bean.setType(0);
                    bean.setUserName(res.getNickName());
                    bean.setIconUrl(res.getFaceUrl());
                    cdList.add(bean);
                }
                // The list is cleared before refilling, so the reload after a role change replaces
                // the grid contents instead of appending to them.
                list.clear();
                // The action tiles go after the members, so they always render last in the grid.
                cdList.addAll(initData(1, 3));
                list.addAll(cdList);
                adapter.setDataSource(list);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUSET_CODES && resultCode == RESULT_OK) {
            // The picker returns the ids comma-joined under "selectId"; only the first id is used.
            // An empty selection (the picker left with back) changes no role.
            String[] list = data.getStringExtra("selectId").split(",");
            if (list[0].length() != 0) {
                uId = list[0];
                resetManagementView();
            }
        }
    }

    /**
     * Uses the selectType stored when the tile was tapped: 1 sets the admin role, and anything
     * else resets the member to the plain member role.
     */
    private void resetManagementView() {
        int role = 0;
        if (selectType == 1) {
            role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
        } else {
            role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        }
        V2TIMManager.getGroupManager().setGroupMemberRole(groupId, uId, role, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("==========设置成功=========>");
                // On success the member list is fetched again, so the grid shows the new roles.
                initData();
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.d("==========设置失败=========>");
            }
        });
    }

    /**
     * Builds (endType - startType) tiles whose types run from startType to endType - 1. For example, (1, 3)
     * gives types 1 and 2. It returns an empty list when startType >= endType.
     */
    private List<ManagementsBean> initData(int startType, int endType) {
        List<ManagementsBean> list = new ArrayList<>();
        for (int i = startType; i < endType; i++) {
            ManagementsBean bean = new ManagementsBean();
            bean.setType(i);
            bean.setUserName("青橙");
            bean.setIconUrl("");
            list.add(bean);
            LogUtils.d("===========DDD============>>>" + i);
        }
        return list;
    }
}
