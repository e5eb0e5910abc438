/*
 * Lets a user choose which members of an IM group are administrators. On open, getData chains SDK
 * calls: the group profile, then every page of members, then friend profiles for those member IDs,
 * building one SetGroupPersonBean row per non-owner member into list. Tapping a row in either the
 * full list or the search list flips its edit flag, and list2 holds references into list so both
 * stay in step. The confirm button sends one role change per flagged row through requestData, and
 * finishRoleRequest closes the screen with the group ID once every request has answered without
 * error.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.forward.ForwardUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.ObjectCallBlack;
import com.tencent.qcloud.tim.uikit.bean.SetGroupPersonBean;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupInfoManagementBinding;
import com.tencent.qcloud.tim.uikit.modules.group.adapter.SetGroupManagementAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员选择
 *
 * */
public class CopyGroupManagementPersonalInformationShareActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityGroupInfoManagementBinding> {

    private String selectContent = "";
    //数据列表
    private List<SetGroupPersonBean> list = new ArrayList<>();
    private SetGroupManagementAdapter adapter;
    private SetGroupManagementAdapter selectAdapter;
    /**
     * Search results; resetAdapter fills it with the same bean objects held in list, not copies,
     * so a change made through either list is seen by both.
     */
    private List<SetGroupPersonBean> list2 = new ArrayList<>();

    private String groupId;

    /**
     * Filled first from the group profile, then replaced by the object loadGroupMembers hands
     * back; its member details are read when building rows and when later pages append members.
     */
    private GroupInfo groupInfo = new GroupInfo();

    /**
     * Last text seen by onTextChanged, read by afterTextChanged, which the TextWatcher always
     * calls after it.
     */
    private CharSequence temp;

    /**
     * The group is passed under the "data" key, and its ID under the "id" key that main() reads.
     */
    public static void forward(Context context, GroupInfo groupInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", groupInfo);
        bundle.putString("id", groupInfo.getId());
        ForwardUtil.startActivity(context, CopyGroupManagementPersonalInformationShareActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_info_management;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel,mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        setTitleBarBg(getResources().getColor(R.color.colorbg));

        //获取传递过来的群ID
        groupId = getIntent().getStringExtra("id");

        setRightText("确定", getResources().getColor(R.color.select_item_color), new TitleRightImgOnClick() {
            @Override
            public void onClick(View view) {
                // The full list is always sent, so edits made in either list are included. With
                // nothing loaded, the user is asked to pick.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list2.size() > 0){
                            requestData(list);
                        }else if (list.size() > 0){
                            requestData(list);
                        }else {
                            ToastUtil.show("请选择管理员");
                        }

                    }
                });
            }
        });

        initEditView();

        //初始化成员列表数据
        adapter = new SetGroupManagementAdapter();
        mBinding.contactListView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.contactListView.setAdapter(adapter);
        // A tap toggles the row's edit flag, so a second tap on the same row clears it and no
        // request is sent for that row. The row is replaced in place and the whole adapter list is
        // reset so the new state is drawn.
        adapter.setHandler(new SetGroupManagementAdapter.CheckedInterfaceCallBlack() {
            @Override
            public void onClickBut(int position, SetGroupPersonBean bean) {
                if (list.get(position).isEditFlag()){
                    bean.setEditFlag(false);
                }else {
                    bean.setEditFlag(true);
                }
                list.remove(position);
                list.add(position, bean);
                adapter.remove();
                adapter.setList(list);
            }
        });

        //初始化搜索成员数据
        selectAdapter = new SetGroupManagementAdapter();
        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerFuzzySearchList.setAdapter(selectAdapter);
        selectAdapter.setHandler(new SetGroupManagementAdapter.CheckedInterfaceCallBlack() {
            @Override
            public void onClickBut(int position, SetGroupPersonBean bean) {
                if (list2.get(position).isEditFlag()){
                    bean.setEditFlag(false);
                }else {
                    bean.setEditFlag(true);
                }
                // list2 holds the same objects as list, so indexOf finds the matching row in the
                // full list; writing it there keeps the full list, which the confirm button sends,
                // in step with the search view.
                list.set(list.indexOf(list2.get(position)), bean);
                list2.remove(position);
                list2.add(position, bean);
                selectAdapter.remove();
                selectAdapter.setList(list2);
            }
        });

        // Loading is asynchronous; rows appear only when the last SDK callback has filled list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });

    }

    /**
     * Chain of four async steps: group profile, then member pages, then friend profiles for those
     * IDs, then list rows. If any step fails, later steps do not run. A failure in any step shows
     * a message to the user.
     */
    private void getData(){
        loadGroupPublicInfo(groupId, new ObjectCallBlack() {
            @Override
            public void callBlackObject(Object bena) {

                LogUtil.e("ob"+bena);
                // The cast relies on loadGroupPublicInfo passing a V2TIMGroupInfoResult. Member
                // paging starts at sequence 0, so a fresh member list is built.
                groupInfo.covertTIMGroupDetailInfo((V2TIMGroupInfoResult) bena);
                loadGroupMembers(0, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // loadGroupMembers hands back the same groupInfo field it filled, now
                        // holding every page of members.
                        groupInfo = (GroupInfo) o;
                        LogUtil.e("bean"+groupInfo.getMemberDetails().size());
                        // Member accounts become the user IDs for the friend-profile lookup.
                        List<String> ids = new ArrayList<>();
                        for (GroupMemberInfo bean : groupInfo.getMemberDetails()){
                            ids.add(bean.getAccount());
                        }

                        getGroupFriendInfoList(ids, new GroupInfoProvider.TIMFriendInfoInterface() {
                            @Override
                            public void tIMFriendInfoResult(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                                LogUtil.e("v2TIMFriendInfoResults: "+v2TIMFriendInfoResults.size());
                                for (V2TIMFriendInfoResult bean : v2TIMFriendInfoResults){
                                    SetGroupPersonBean personBean = new SetGroupPersonBean();
                                    personBean.setGroupId(groupId);
                                    personBean.setIconUrl(groupInfo.getImgUrl());
                                    personBean.setUserId(bean.getFriendInfo().getUserID());
                                    personBean.setNickName(bean.getFriendInfo().getUserProfile().getNickName());
                                    personBean.setFaceUrl(bean.getFriendInfo().getUserProfile().getFaceUrl());
                                    // Each friend profile is matched back to its member by user ID
                                    // to learn the role; a profile with no matching member gets no
                                    // row. The owner is flagged but never added to list, so the
                                    // owner gets no row to toggle.
                                    for (GroupMemberInfo bean2 : groupInfo.getMemberDetails()){
                                        if (bean2.getAccount().equals(bean.getFriendInfo().getUserProfile().getUserID())){
                                            personBean.setMemberType(bean2.getMemberType());
                                            // 400 群主, 300 管理员
                                            if (bean2.getMemberType() == 400){
                                                personBean.setOwner(true);
                                            }else if (bean2.getMemberType() == 300){
                                                // Existing admins start ticked. Only the edit flag,
                                                // set by tapping, marks a row for sending, so
                                                // untouched rows cause no request.
                                                personBean.setChecked(true);
                                                list.add(personBean);
                                            }else {
                                                personBean.setChecked(false);
                                                list.add(personBean);
                                            }
                                        }
                                    }

                                }

                                LogUtil.e("list"+list.size());
                                adapter.setList(list);
                            }
                        });
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.show(errMsg);
                    }
                });
            }
        });
    }

    /********************** 获取群好友信息 **********************/
    private void getGroupFriendInfoList(List<String> ids, GroupInfoProvider.TIMFriendInfoInterface inter){
        // Only success continues the chain; on error the message is shown and the callback is
        // never called.
        V2TIMManager.getFriendshipManager().getFriendsInfo(ids, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onError(int i, String s) {
                Log.e("demo", "获取群好友信息失败");
                ToastUtil.show(s);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                Log.e("demo", "获取群好友信息成功");
                inter.tIMFriendInfoResult(v2TIMFriendInfoResults);
            }
        });
    }

    /**
     * 加载群成员列表
     *
     * @param nextSeq 分页拉取标志，第一次拉取可以填0
     */
    public void loadGroupMembers(final long nextSeq, final IUIKitCallBack callBack) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                // Sequence 0 means a fresh load, so earlier members are dropped; later pages copy
                // what is already stored and append to it. Example: a first page of 50 with a
                // non-zero next sequence stores 50, then the recursive call copies those 50 and
                // adds the next page.
                List<GroupMemberInfo> memberInfos = nextSeq == 0 ? new ArrayList<>() : new ArrayList<>(groupInfo.getMemberDetails());
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    memberInfos.add(new GroupMemberInfo().covertTIMGroupMemberInfo((V2TIMGroupMemberInfo) v2TIMGroupMemberInfoResult.getMemberInfoList().get(i)));
                }
                groupInfo.setMemberDetails(memberInfos);
                // The server returns 0 as the next sequence when no pages remain; only then is the
                // caller told, once, with the complete member list.
                if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                    // 分页拉取
                    loadGroupMembers(v2TIMGroupMemberInfoResult.getNextSeq(), callBack);
                } else {
                    callBack.onSuccess(groupInfo);
                }

            }
        });
    }

    public void loadGroupPublicInfo(String groupID, ObjectCallBlack objectCallBlack){

        List<String> groupIDList = new ArrayList<>();
        // The SDK takes a list of group IDs, so the single ID is wrapped in one.
        groupIDList.add(groupID + "");
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupPublicInfo failed, code: " + code + "|desc: " + desc);
                ToastUtil.show(desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                // An empty result calls nothing back, so the load chain stops without any message.
                if (v2TIMGroupInfoResults.size() > 0) {
                    V2TIMGroupInfoResult groupResult = v2TIMGroupInfoResults.get(0);
                    TUIKitLog.i(TAG, groupResult.toString());
                    objectCallBlack.callBlackObject(groupResult);
                }
            }
        });
    }

    /**
     * 设置管理员网络请求
     *
     * */
    private void requestData(List<SetGroupPersonBean> data){
        showLoading();
        // Counters are one-element arrays because the anonymous callbacks can only capture
        // effectively final locals yet must still change the count. pending starts at the number
        // of flagged rows and each callback lowers it by one.
        final int[] pending = {0};
        final boolean[] failed = {false};
        for (SetGroupPersonBean p : data){
            if (p.isEditFlag()){
                pending[0]++;
            }
        }
        final int edits = pending[0];
        for (int i = 0; i < data.size(); i++){
            SetGroupPersonBean b = data.get(i);

            if (b.isEditFlag()){
                // 300 管理员, 200 普通成员
                int role = b.isChecked()?V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN:V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                // A ticked row is promoted to admin and an unticked one set back to ordinary
                // member; rows without the edit flag get no request.
                V2TIMManager.getGroupManager().setGroupMemberRole(groupId, b.getUserId(), role, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        finishRoleRequest(pending, failed);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The failure toast names the row's nickname, which the callback captures
                        // from b.
                        ToastUtil.show(b.getNickName()+"设置失败"+desc);
                        failed[0] = true;
                        finishRoleRequest(pending, failed);
                    }
                });
            }

            // With no flagged rows no callback will ever finish the screen, so the last loop pass
            // does it directly, returning the group ID as the result.
            if (i == data.size() - 1 && edits == 0){
                dissLoading();
                Intent intent = new Intent();
                intent.putExtra("id", groupId);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    private void finishRoleRequest(int[] pending, boolean[] failed){
        // Example: three flagged rows start pending at 3; the first two answers lower it to 2 and
        // 1 and return, the third reaches 0 and hides the loading view. If any answer failed, the
        // screen stays open after its error toast instead of returning a result.
        pending[0]--;
        if (pending[0] > 0){
            return;
        }
        dissLoading();
        if (!failed[0]){
            Intent intent = new Intent();
            intent.putExtra("id", groupId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected String setTitleText() {
        return "选择管理员";
    }

    private void initEditView(){

        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                temp = charSequence;
                String key = charSequence.toString();
                // Every keystroke reruns the search over the full list.
                resetAdapter(key);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text also clears the search list and hides the search panel.
                if (list != null && list.size() > 0){
                    // The panel is toggled only once members are loaded; before that, typing
                    // changes nothing here.
                    if (temp.length() > 0){
                        mBinding.layoutFuzzySearch.setVisibility(View.VISIBLE);
                    }else {
                        list2.clear();
                        mBinding.layoutFuzzySearch.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Case-sensitive substring match on nickname or user ID. Empty or null input empties the
     * results. When nothing matches, the search adapter is emptied.
     */
    private void resetAdapter(String key){
        if (list == null || list.size() == 0){
            return;
        }
        list2.clear();
        if (key == null || key.equals("")){
            list2.clear();
            selectAdapter.remove();
            return;
        }

        for (int i = 0; i < list.size(); i++){
            SetGroupPersonBean str = list.get(i);
            // Example: key "an" matches nickname "Dan" and user ID "an01" but not nickname "Anna",
            // since the match is case-sensitive.
            if (str.getNickName().contains(key) || str.getUserId().contains(key)){
                list2.add(str);
            }
        }
        // The adapter is emptied first; if nothing matched it stays empty.
        selectAdapter.remove();
        if (list2.size() > 0){
            selectAdapter.setList(list2);
        }

    }

}
