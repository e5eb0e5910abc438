/*
 * Edits two per-group red-packet rule lists: members barred from receiving (ban_get) and members
 * barred from sending (ban_send). On start it pages through the full IM group member list and,
 * separately, fetches the current rules through the view model, then splits them into the two
 * lists shown as names. Tapping a row sets banGet/banSend to mark which list is being edited and
 * opens GroupMemSelectActivity with the members and that list's current entries. The returned
 * choice replaces that list, both lists are committed as comma-joined user ids, and a successful
 * commit reloads the rules. The fields are shared state between these asynchronous callbacks.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.forward.ForwardUtil;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupRuleBinding;
import com.tencent.qcloud.tim.uikit.modules.group.bean.GroupMemberBean;
import com.tencent.qcloud.tim.uikit.modules.group.bean.GroupRedListBean;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

import java.util.ArrayList;
import java.util.List;

public class GroupRedRuleActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityGroupRuleBinding> {

    /**
     * Filled page by page as IM callbacks arrive, so a row tapped before paging finishes offers
     * only the members loaded so far.
     */
    List<V2TIMGroupMemberFullInfo> members = new ArrayList<>();


    private String groupId = "";
    List<GroupMemberBean> tempMembers = new ArrayList<>();

    //标记当前编辑的是禁发名单(banSend)还是禁领名单(banGet)
    private int banSend = 0;
    /**
     * The click handlers always set these two as a complementary pair (1/0 or 0/1). Until a row is
     * tapped, both stay 0.
     */
    private int banGet = 0;
    private List<GroupMemberBean> selectedList = new ArrayList<>();
    /**
     * Rebuilt from the server by getGroupListData, or overwritten in place by coverData with the
     * picker's result.
     */
    private List<GroupRedListBean> groupRedGetList = new ArrayList<>();
    private List<GroupRedListBean> groupRedSendList = new ArrayList<>();


    public static void forward(Context context, String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        ForwardUtil.startActivity(context, GroupRedRuleActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_rule;
    }

    @Override
    protected String setTitleText() {
        return "红包权限";
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        groupId = getIntent().getStringExtra("groupId");

        // The member paging and the rule request start independently, and neither waits for the
        // other.
        getGroupMembers();
        getGroupRedList();
        mBinding.llayoutGetrule.setOnClickListener(v -> {
            banGet = 1;
            banSend = 0;
            forwardFomat();
        });
        mBinding.llayoutPutrule.setOnClickListener(v -> {
            banGet = 0;
            banSend = 1;
            forwardFomat();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the request code used by GroupMemSelectActivity.forward. A null selection leaves
        // both lists and the server untouched.
        if (resultCode == RESULT_OK && requestCode == 103 && data != null) {
            selectedList = (List<GroupMemberBean>) data.getSerializableExtra("selectList");
            if (selectedList != null) {
                // banSend, set by the last tapped row, chooses which list the picker result
                // replaces. The other list is sent unchanged, so the server always receives both.
                if (banSend == 1) {
                    if (selectedList.size() == 0) {
                        groupRedSendList.clear();
                    }
                    coverData(groupRedSendList);
                } else {
                    if (selectedList.size() == 0) {
                        groupRedGetList.clear();
                    }
                    coverData(groupRedGetList);
                }
                String sendStr = getSelectsStr(groupRedSendList);
                String getStr = getSelectsStr(groupRedGetList);
                // The flags go as strings. For example, after editing the receive list the call
                // gets banSend "0", banGet "1", put = the current send ids and get = the newly
                // picked ids.
                commitRuleSetting(groupId, banSend + "", banGet + "", sendStr, getStr);
            }

        }
    }

    /**
     * Replaces the list's contents in place with id/name pairs copied from selectedList. Other
     * fields of the new beans keep their defaults.
     */
    private void coverData(List<GroupRedListBean> list) {
        if (list == null) {
            return;
        }
        list.clear();
        for (GroupMemberBean bean : selectedList) {
            GroupRedListBean bean1 = new GroupRedListBean();
            bean1.setUser_id(bean.getUserId());
            bean1.setUser_name(bean.getName());
            list.add(bean1);
        }
    }

    private void commitRuleSetting(String groupId, String banSend, String banGet,
                                   String put, String get) {

        // observeForever has no lifecycle owner, so the callback runs regardless of the activity's
        // state. The server message is toasted every time, but the rules are reloaded only when
        // code is 1.
        mViewModel.modifyGroupRedRule(groupId, banSend, banGet, put, get).observeForever(groupRedListBean -> {
            dissLoading();
            ToastUtil.show(groupRedListBean.msg);
            if (groupRedListBean.code == 1) {
                getGroupRedList();
            }
        });
    }

    private void getGroupRedList() {
        mViewModel.getGroupRedList(groupId).observe(this, data -> {
            List<GroupRedListBean> listData = data.data;
            getGroupListData(listData);
        });

    }

    /**
     * A null response keeps the previous lists. A bean with both flags set lands in both lists.
     */
    private void getGroupListData(List<GroupRedListBean> listData) {
        if (listData == null) {
            return;
        }
        groupRedSendList.clear();
        groupRedGetList.clear();
        for (GroupRedListBean bean : listData) {
            if (bean.getBan_get() == 1) {
                groupRedGetList.add(bean);
            }
            if (bean.getBan_send() == 1) {
                groupRedSendList.add(bean);
            }
        }
        mBinding.tvGetNames.setText(getSelectsNameStr(groupRedGetList));
        mBinding.tvPutNames.setText(getSelectsNameStr(groupRedSendList));
    }

    /**
     * Joins user ids with commas and no trailing comma, for example [u1, u2, u3] gives "u1,u2,u3".
     * An empty list gives "".
     */
    private String getSelectsStr(List<GroupRedListBean> list) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            GroupRedListBean bean = list.get(i);
            if (i == list.size() - 1) {
                buffer.append(bean.getUser_id());
            } else {
                buffer.append(bean.getUser_id() + ",");
            }

        }
        return buffer.toString();
    }

    /**
     * Same joining as getSelectsStr, but over user names, for the two name labels.
     */
    private String getSelectsNameStr(List<GroupRedListBean> list) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            GroupRedListBean bean = list.get(i);
            if (i == list.size() - 1) {
                buffer.append(bean.getUser_name());
            } else {
                buffer.append(bean.getUser_name() + ",");
            }

        }
        return buffer.toString();
    }

    /**
     * banGet == 0 means the send row was tapped, so the picker is seeded with groupRedSendList.
     * Otherwise it gets groupRedGetList. The ban value is echoed back in the result.
     */
    private void forwardFomat() {
        formatData();
        if (banGet == 0) {
            GroupMemSelectActivity.forward(GroupRedRuleActivity.this, tempMembers, groupRedSendList, banGet);
        } else {
            GroupMemSelectActivity.forward(GroupRedRuleActivity.this, tempMembers, groupRedGetList, banGet);
        }
    }

    private void getGroupMembers() {
        members.clear();
        // Pages are fetched from seq 0, following the next-page seq in each result until it is 0.
        loadGroupMembers(0L);
    }

    /**
     * Each successful page triggers the next request with the returned seq. Any error toasts its
     * message and stops paging, leaving members partly filled.
     */
    private void loadGroupMembers(long nextSeq) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId,
                V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL,
                nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                        for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                            members.add(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i));
                        }
                        if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                            loadGroupMembers(v2TIMGroupMemberInfoResult.getNextSeq());
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.show(s);
                    }
                });
    }

    /**
     * Builds fresh picker beans every time with select cleared, so the only ticks in the picker
     * come from the rule list passed alongside.
     */
    private void formatData() {
        if (members == null) {
            return;
        }
        tempMembers.clear();
        for (int i = 0; i < members.size(); i++) {
            GroupMemberBean selectData = new GroupMemberBean();
            selectData.setName(members.get(i).getNickName());
            selectData.setUserId(members.get(i).getUserID());
            selectData.setSelect(false);
            tempMembers.add(selectData);
        }
    }

}
