/*
 * Lets the user pick group members or friends from a contact list and returns the picks as the
 * activity result. Router.injectParams fills groupId, isSingle and title, then initView links a
 * ContactPresenter with the ContactListView, loads the list and installs listeners. Every
 * selection path reads or rebuilds mMembers, the shared list of picks. In single mode a pick
 * replaces the current selection instead of adding to it.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 群红包领取人
public class GroupRedPacketReceiverPersonActivity extends BaseActivity {

    @BindView(R.id.iv_all_check)
    ImageView ivAllCheck;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    private ContactListView mContactListView;
    private ContactPresenter presenter;
    /**
     * Package-private so the router injector in this package can assign them; they stay at their
     * defaults until Router.injectParams runs in initView.
     */
    String groupId;
    boolean isSingle;
    String title;
    /**
     * Picks in the order they were made; the confirm button turns this into the returned account,
     * name-card and id lists.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    public boolean isSelectAll = false;//是否全选


    @Override
    public void initView() {
        // Must run before isSingle and groupId are read below, or they keep their field defaults.
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);
        mMembers.clear();
        // Read straight from the intent rather than injected; when absent, friend selection
        // defaults to off and call mode to on.
        boolean isSelectFriend = getIntent().getBooleanExtra("select_friends", false);
        boolean isSelectForCall = getIntent().getBooleanExtra("isSelectForCall", true);
        if (isSingle) {
            llSelectAll.setVisibility(View.GONE);
        }
        toolbar.setTitleRightTxt("确定");
        toolbar.setTitleRightTxtColor(getResources().getColor(R.color.title_bar_font_color));
        toolbar.getTvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns accounts under "list" plus name cards and ids, all in mMembers order.
                // The caller's own extras are copied in last, so a caller extra with a matching
                // key would replace the value put here.
                Intent resultIntent = new Intent();
                //返回有序的ACCOUNT列表
                List<String> list = new ArrayList<>();
                for (GroupMemberInfo info : mMembers) {
                    list.add(info.getAccount());
                }
                resultIntent.putExtra("list", (Serializable) list);
                resultIntent.putStringArrayListExtra("user_namecard_select", getMembersNameCard());
                resultIntent.putStringArrayListExtra("user_id_select", getMembersUserId());
                resultIntent.putExtras(getIntent());
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });

        mContactListView = (ContactListView) findViewById(R.id.group_create_member_list);
        presenter = new ContactPresenter();
        presenter.setFriendListListener();
        presenter.setIsForCall(isSelectForCall);

        mContactListView.setPresenter(presenter);
        presenter.setContactListView(mContactListView);
        mContactListView.setGroupId(groupId);
        if (isSelectFriend) {
            mContactListView.loadDataSource(1);
        } else {
            mContactListView.loadDataSource(5);
        }
        // Row clicks are handled only when neither friend mode nor call mode is on. A click on
        // position 0 selects every row through resetStateView(true), which fills mMembers with all
        // rows in list order. It then returns their name cards and ids, without the "list" extra
        // and without the caller's extras.
        if (!isSelectForCall && !isSelectFriend) {
            mContactListView.setOnItemClickListener(new ContactListView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, ContactItemBean contact) {
                    if (position == 0) {
                        mMembers.clear();
                        resetStateView(true);
                        Intent resultIntent = new Intent();
                        resultIntent.putStringArrayListExtra("user_namecard_select", getMembersNameCard());
                        resultIntent.putStringArrayListExtra("user_id_select", getMembersUserId());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                }
            });
        }
        mContactListView.setOnSelectChangeListener(new ContactListView.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(ContactItemBean contact, boolean isSelected) {
                // In multi mode each selection appends, so mMembers keeps tap order: tapping B
                // then A gives [B, A].
                if (isSelected) {
                    if (isSingle) {
                        resetStateViewSingle(contact.getId());
                    } else {
                        GroupMemberInfo memberInfo = new GroupMemberInfo();
                        memberInfo.setAccount(contact.getId());
                        // Falls back to the id when the nickname is empty: nickname "" with id
                        // "u1" gives the name card "u1".
                        memberInfo.setNameCard(TextUtils.isEmpty(contact.getNickName()) ? contact.getId() : contact.getNickName());
                        mMembers.add(memberInfo);
                    }
                } else {
                    // Walks backwards so that removing index i does not shift entries still to be
                    // checked, and drops every entry with the deselected id, not just the first.
                    for (int i = mMembers.size() - 1; i >= 0; i--) {
                        if (mMembers.get(i).getAccount().equals(contact.getId())) {
                            mMembers.remove(i);
                        }
                    }
                }
            }
        });
    }

    @Override
    public String setTitleText() {
        return title;
    }

    @OnClick(R.id.ll_select_all)
    public void onClickAll(View view) {
        if (isSelectAll) {
            isSelectAll = false;
            ivAllCheck.setImageResource(R.drawable.check_box_unselected);
            resetStateView(false);
        } else {
            isSelectAll = true;
            ivAllCheck.setImageResource(R.drawable.check_box_selected);
            resetStateView(true);
        }

    }

    /**
     * The parameter shadows the field of the same name. Every row gets the given state and is
     * copied into mMembers in list order; on deselect mMembers is emptied afterwards. With three
     * rows, true leaves three picks and false leaves none. setDataSource gets a new list holding
     * the same bean objects, so the list redraws with the new states.
     */
    private void resetStateView(boolean isSelectAll) {
        List<ContactItemBean> mdata = mContactListView.getMdata();
        List<ContactItemBean> newData = new ArrayList<>();
        mMembers.clear();
        for (ContactItemBean bean : mdata) {
            bean.setSelected(isSelectAll);
            newData.add(bean);
            GroupMemberInfo memberInfo = new GroupMemberInfo();
            memberInfo.setAccount(bean.getId());
            memberInfo.setNameCard(TextUtils.isEmpty(bean.getNickName()) ? bean.getId() : bean.getNickName());
            mMembers.add(memberInfo);
        }
        mContactListView.setDataSource(newData);
        if (!isSelectAll) {
            mMembers.clear();
        }
    }

    /**
     * Selects only the rows whose id equals id and clears the rest, so mMembers ends up holding
     * just those rows. id must not be null, because equals is called on it.
     */
    private void resetStateViewSingle(String id) {
        List<ContactItemBean> mdata = mContactListView.getMdata();
        List<ContactItemBean> newData = new ArrayList<>();
        mMembers.clear();
        for (ContactItemBean bean : mdata) {
            if (id.equals(bean.getId())) {
                bean.setSelected(true);
                GroupMemberInfo memberInfo = new GroupMemberInfo();
                memberInfo.setAccount(bean.getId());
                memberInfo.setNameCard(TextUtils.isEmpty(bean.getNickName()) ? bean.getId() : bean.getNickName());
                mMembers.add(memberInfo);
            } else {
                bean.setSelected(false);
            }
            newData.add(bean);
        }
        mContactListView.setDataSource(newData);
    }

    /**
     * Builds a new list on each call, in mMembers order; the empty check gives the same result the
     * loop would.
     */
    private ArrayList<String> getMembersNameCard() {
        if (mMembers.size() == 0) return new ArrayList<>();
        ArrayList<String> memberName = new ArrayList<String>();
        for (int i = 0; i < mMembers.size(); i++) {
            memberName.add(mMembers.get(i).getNameCard());
        }
        return memberName;
    }

    private ArrayList<String> getMembersUserId() {
        if (mMembers.size() == 0) return new ArrayList<>();
        ArrayList<String> memberName = new ArrayList<String>();
        for (int i = 0; i < mMembers.size(); i++) {
            memberName.add(mMembers.get(i).getAccount());
        }
        return memberName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_red_packet_group;
    }
}
