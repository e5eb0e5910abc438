/*
 * Lets a user choose which group members may not send and which may not receive red packets in a
 * group. On start it pages through the group's member list from the IM SDK into members, and
 * fetches the server's current rule list, which it splits into a send ban list and a get ban list
 * and shows as comma-joined names. Tapping either row sets the banGet/banSend flags, turns members
 * into unselected beans and opens the "GroupMemSelect" page with request code 103, passing the
 * matching current list as oldMembers. The returned selection replaces that list, and both lists
 * are posted as comma-separated user IDs. On success the rule list is fetched again to refresh the
 * names.
 */
package com.obtarel.qhimserver.my.group;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseArrayBean;
import com.common.bean.BaseObjectBean;
import com.common.bean.GroupRedListBean;
import com.common.net.ApiArrayCallBack;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.GroupMemberBean;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群组红包权限
 */
public class GroupRedRuleActivity extends BaseActivity {

    /**
     * Assigned by the generated view binding. The two rows open the selector, and the two text
     * views show the comma-joined names of the get and send ban lists.
     */
    @BindView(R.id.llayout_getrule)
    LinearLayoutCompat llayoutGetrule;
    @BindView(R.id.llayout_putrule)
    LinearLayoutCompat llayoutPutrule;
    @BindView(R.id.tv_get_names)
    TextView tvGetNames;
    @BindView(R.id.tv_put_names)
    TextView tvPutNames;
    /**
     * 所有群成员列表
     */
    List<V2TIMGroupMemberFullInfo> members = new ArrayList<>();
    /**
     * 展示用的数据列表
     */
    List<GroupMemberBean> tempMembers = new ArrayList<>();
    /**
     * 跳转时归属权限
     */
    private int banSend = 0;
    /**
     * The row click handlers set this together with banSend, so exactly one of the two is 1.
     * forwardFomat reads banGet to choose which list to pass, and onActivityResult reads banSend
     * to choose which list to overwrite.
     */
    private int banGet = 0;
    /**
     * 选择后回调的数据
     */
    private List<GroupMemberBean> selectedList = new ArrayList<>();
    /**
     * 禁止领取列表
     */
    private List<GroupRedListBean> groupRedGetList = new ArrayList<>();
    /**
     * 禁止发送列表
     */
    private List<GroupRedListBean> groupRedSendList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_red_rule;
    }

    @Override
    public String setTitleText() {
        return "红包权限";
    }

    /**
     * Filled by Router.injectParams from the "groupId" extra. The member query and both server
     * requests key on it, so it has to be injected before any of them runs.
     */
    String groupId;

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        // Must come before getGroupMembers and getGroupRedList below, because both read groupId.
        Router.injectParams(this);

        // Paging appends to members, so the list starts empty before the first page arrives.
        members.clear();
        // Starts paging at sequence 0. The callback requests each later page itself until the SDK
        // returns a next sequence of 0.
        getGroupMembers(0L);

        //获取已经改变过红包规则的列表
        getGroupRedList();

        // Get-ban row: banGet=1 and banSend=0 make forwardFomat pass groupRedGetList, and make the
        // returned selection overwrite that list.
        llayoutGetrule.setOnClickListener(v -> {
            banGet = 1;
            banSend = 0;
            forwardFomat();
        });

        // Send-ban row: the flags are the reverse of the get row, so groupRedSendList is the list
        // passed and later overwritten.
        llayoutPutrule.setOnClickListener(v -> {
            banGet = 0;
            banSend = 1;
            forwardFomat();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 103 is the request code that forwardFomat passes when opening the selector for
            // either ban.
            if (requestCode == 103) {
                if (data != null) {
                    // The selection comes back under "selectList". selectedList is assigned before
                    // the null check, but a null list returns before anything reads it.
                    List<GroupMemberBean> tempList = (List<GroupMemberBean>) data.getSerializableExtra("selectList");
                    this.selectedList = tempList;
                    if (tempList == null) {
                        return;
                    }
                    //返回的选择列表为空时，清空对应的禁止名单
                    if (banSend == 1) {
                        // coverData also clears the list before refilling it. An empty selection
                        // therefore leaves the list empty, and an empty ID string is posted for
                        // it.
                        if (tempList.size() == 0) {
                            groupRedSendList.clear();
                        }

                        coverData(groupRedSendList);
                    } else {
                        if (tempList.size() == 0) {
                            groupRedGetList.clear();
                        }

                        coverData(groupRedGetList);
                    }

                    // Both lists are posted on every change, so the list that was not edited goes
                    // out as last loaded from the server. For example, send list [5,8] with a new
                    // get selection [3] posts "5,8" and "3".
                    String selectsSendStr = getSelectsStr(groupRedSendList);
                    String selectsGetStr = getSelectsStr(groupRedGetList);

                    commitRuleSetting(groupId, banSend + "", banGet + "", selectsSendStr, selectsGetStr);
                }
            }
        }
    }

    /**
     * 覆盖数据操作
     */
    private void coverData(List<GroupRedListBean> tempList) {
        // Replaces the given list's contents in place with selectedList converted to
        // GroupRedListBean, keeping only user ID and name. Callers pass one of the two ban-list
        // fields, so the change lands directly in that field.
        if (tempList == null) {
            return;
        }

        tempList.clear();

        for (GroupMemberBean bean : selectedList) {
            GroupRedListBean bean1 = new GroupRedListBean();
            bean1.setUser_id(bean.getUserId());
            bean1.setUser_name(bean.getName());
            tempList.add(bean1);
        }
    }

    /**
     * 提交禁止设置结果
     */
    private void commitRuleSetting(String group_id, String ban_send, String ban_get, String userSendId, String userGetId) {
        // Only group_id and the two comma-separated ID strings go into the request body. On
        // success the rule list is fetched again, so the labels show what the server stored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", group_id);
        map.put("ban_send_user_id", userSendId);
        map.put("ban_get_user_id", userGetId);

        RetrofitClient.getInstance().getApi().modifyGroupRedRule(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog opens on subscribe and is dismissed in both the
                        // success and the error paths.
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("操作成功");
                        getGroupRedList();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort("操作失败" + msg);
                    }
                });
    }

    //=========================获取禁止名单的名称数据数据=============================

    /**
     * 获取红包禁止名单
     */
    private void getGroupRedList() {
        HashMap<String, Object> map = new HashMap<>();
        // The response lists members that have rules in this group. Each entry carries separate
        // ban_get and ban_send flags.
        map.put("group_id", groupId);

        RetrofitClient.getInstance().getApi().getGroupRedSettingList(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiArrayCallBack<BaseArrayBean<GroupRedListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseArrayBean<GroupRedListBean> bean) {
                        dismissProgressDialog();
                        LogUtils.d("操作成功");
                        // If bean.data is null, getGroupListData returns at once and both lists
                        // and labels keep their previous contents.
                        getGroupListData(bean.data);
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort("操作失败" + msg);
                    }
                });
    }

    /**
     * 拿到群列表数据
     */
    private void getGroupListData(List<GroupRedListBean> tempList) {
        if (tempList == null) {
            return;
        }

        // Both lists are cleared before refilling, so the server response alone decides their
        // contents.
        groupRedSendList.clear();
        groupRedGetList.clear();

        // An entry with both flags at 1 goes into both lists, and one with both at 0 goes into
        // neither.
        for (GroupRedListBean bean : tempList) {
            if (bean.getBan_get() == 1) {
                groupRedGetList.add(bean);
            }

            if (bean.getBan_send() == 1) {
                groupRedSendList.add(bean);
            }
        }

        //刷新名字列表数据
        tvGetNames.setText(getSelectsNameStr(groupRedGetList));
        tvPutNames.setText(getSelectsNameStr(groupRedSendList));
    }

    /**
     * 获取选择列表的用户ID，以逗号分隔
     */
    private String getSelectsStr(List<GroupRedListBean> tempList) {
        StringBuffer buffer = new StringBuffer();
        // Joins user IDs with commas and no trailing comma. IDs 7, 9 and 12 give "7,9,12", and an
        // empty list gives an empty string.
        for (int i = 0; i < tempList.size(); i++) {
            GroupRedListBean bean = tempList.get(i);
            if (i == tempList.size() - 1) {
                buffer.append(bean.getUser_id());
            } else {
                buffer.append(bean.getUser_id() + ",");
            }
        }
        return buffer.toString();
    }

    /**
     * 获取选择列表的用户名称，以逗号分隔
     */
    private String getSelectsNameStr(List<GroupRedListBean> tempList) {
        // Same joining as getSelectsStr, applied to user names and used for the two labels.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < tempList.size(); i++) {
            GroupRedListBean bean = tempList.get(i);
            if (i == tempList.size() - 1) {
                buffer.append(bean.getUser_name());
            } else {
                buffer.append(bean.getUser_name() + ",");
            }
        }
        return buffer.toString();
    }

    /**
     * 设置选择页面转换数据
     */
    private void forwardFomat() {
        // Rebuilds tempMembers from members on every tap, so each member is offered unselected.
        // The current ban list travels separately as oldMembers.
        formatData();

        //1、禁止发送
        if (banGet == 0) {
            // banGet 0 means the send row was tapped, so the send ban list goes as oldMembers. The
            // "ban" extra carries banGet, which is 0 here and 1 in the other branch.
            Router.build("GroupMemSelect")
                    .with("members", tempMembers)
                    .with("oldMembers", groupRedSendList)
                    .with("ban", banGet)
                    .requestCode(103)
                    .go(mContext);
        } else {

            //0、禁止领取
            Router.build("GroupMemSelect")
                    .with("members", tempMembers)
                    .with("oldMembers", groupRedGetList)
                    .with("ban", banGet)
                    .requestCode(103)
                    .go(mContext);
        }

    }

    /**
     * 获取群成员列表
     */
    private void getGroupMembers(long nextSeq) {
        // Asks for members with filter 0, starting at nextSeq. Each page returned is appended to
        // members.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                LogUtils.d("============&&&=========>" + v2TIMGroupMemberInfoResult.getMemberInfoList().size());
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    members.add(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i));
                }
                // Recurses while the SDK reports a nonzero next sequence. For example, pages
                // ending at sequences 100, 200 and then 0 take three calls in total.
                if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                    //如果下一次seq为0，那说明数据拿完了，如果不为0，那么继续请求下一页
                    getGroupMembers(v2TIMGroupMemberInfoResult.getNextSeq());
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 转化数据
     */
    private void formatData() {
        // Copies each member's nickname and user ID into a fresh unselected GroupMemberBean. If
        // paging has not finished when a row is tapped, only the members loaded so far are
        // offered.
        if (members == null) {
            return;
        }

        tempMembers.clear();
        for (int i = 0; i < members.size(); i++) {
            GroupMemberBean bean = new GroupMemberBean();
            bean.setName(members.get(i).getNickName());
            bean.setUserId(members.get(i).getUserID());
            bean.setSelect(false);

            tempMembers.add(bean);
        }
    }
}
