/*
 * Lets the user pick contacts, either friends or a group's members, from a ContactListView and
 * returns their ids and name cards to the caller. initView injects groupId, links a
 * ContactPresenter and the list view to each other, picks the data source from the
 * "select_friends" extra, and keeps mMembers in step with each select or deselect event. The
 * select-all row marks every loaded item and rebuilds mMembers to match. Tapping the title bar's
 * right text returns both lists with RESULT_OK and finishes.
 */
package com.obtarel.qhimserver.my.group;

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
import com.obtarel.qhimserver.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupPersonSingleActivity extends BaseActivity {

    /**
     * The current selection, in the order of picking; it is the only source for both returned
     * lists.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    private ContactListView mContactListView;
    private ContactPresenter presenter;
    /**
     * Toggled by onClickAll; it tracks which check icon the select-all row shows.
     */
    public boolean isSelectAll = false;

    @BindView(R.id.iv_all_check)
    ImageView ivAllCheck;

    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_red_packet_group;
    }

    @Override
    public String setTitleText() {
        return "谁可以领取";
    }

    /**
     * Package-private so the generated injector can write it; passed to the list view before
     * loading.
     */
    String groupId;

    @Override
    public void initView() {

        Router.injectParams(this);

        mMembers.clear();
        // Defaults to false, which loads group members (source 5) rather than friends (source 1).
        final boolean isSelectForCall = getIntent().getBooleanExtra("select_friends", false);
        // Defaults to true when the extra is absent, and goes only to the presenter's
        // setIsForCall.
        boolean isSelectForCall1 = getIntent().getBooleanExtra("isSelectForCall", true);

        // The select-all row starts hidden, so onClickAll is not reached from this screen as laid
        // out.
        llSelectAll.setVisibility(View.GONE);

        toolbar.setTitleRightTxt("确定");
        toolbar.setTitleRightTxtColor(getResources().getColor(R.color.title_bar_font_color));
        // Returns the launching intent's extras with RESULT_OK, and the selected members' ids and
        // name cards.
        toolbar.getTvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Copies the caller's own extras back into the result, so the caller gets them
                // alongside the two selection lists.
                intent.putExtras(getIntent());
                intent.putStringArrayListExtra("user_namecard_select", getMembersNameCard());
                intent.putStringArrayListExtra("user_id_select", getMembersUserId());
                setResult(Activity.RESULT_OK, intent);

                finish();
            }
        });

        mContactListView = (ContactListView) findViewById(R.id.group_create_member_list);
        presenter = new ContactPresenter();
        // Presenter and view hold references to each other; groupId is set before the load below
        // runs.
        presenter.setFriendListListener();
        presenter.setIsForCall(isSelectForCall1);
        mContactListView.setPresenter(presenter);
        presenter.setContactListView(mContactListView);
        mContactListView.setGroupId(groupId);
        // 数据源类型：1 好友，5 群成员
        if (isSelectForCall) {
            mContactListView.loadDataSource(1);
        } else {
            mContactListView.loadDataSource(5);
        }
        mContactListView.setOnSelectChangeListener(new ContactListView.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(ContactItemBean contact, boolean isSelected) {
                // A selection is added without a duplicate check. Its name card falls back to the
                // id when the nickname is empty, for example id "u1" with no nickname gives name
                // card "u1".
                if (isSelected) {
                    GroupMemberInfo member = new GroupMemberInfo();
                    member.setAccount(contact.getId());
                    member.setNameCard(TextUtils.isEmpty(contact.getNickName()) ? contact.getId() : contact.getNickName());

                    mMembers.add(member);
                } else {
                    // 遍历找到相同项
                    for (int i = mMembers.size() - 1; i >= 0; i--) {
                        if (mMembers.get(i).getAccount().equals(contact.getId())) {
                            mMembers.remove(i);
                        }
                    }
                }
            }
        });


    }

    @OnClick({R.id.ll_select_all})
    public void onClickAll(View v) {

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
     * Rebuilds mMembers from every loaded item, then empties it again when deselecting, so a
     * deselect-all leaves no members.
     */
    private void resetStateView(boolean isSelected) {

        List<ContactItemBean> list = mContactListView.getMdata();

        List<ContactItemBean> list1 = new ArrayList<>();

        //清空数据
        mMembers.clear();


        for (ContactItemBean bean : list) {
            bean.setSelected(isSelected);
            list1.add(bean);

            GroupMemberInfo member = new GroupMemberInfo();
            member.setAccount(bean.getId());
            member.setNameCard(TextUtils.isEmpty(bean.getNickName()) ? bean.getId() : bean.getNickName());

            mMembers.add(member);

        }

        // Hands the same bean objects, now re-flagged, back to the view to redraw their check
        // state.
        mContactListView.setDataSource(list1);

        if (!isSelected) {
            mMembers.clear();
        }

    }

    /**
     * Returns a new list, empty rather than null when nothing is picked, whose indexes line up
     * with getMembersUserId.
     */
    private ArrayList<String> getMembersNameCard() {
        if (mMembers.size() == 0) {
            return new ArrayList<>();
        }
        ArrayList<String> nameCards = new ArrayList<>();
        for (int i = 0; i < mMembers.size(); i++) {
            nameCards.add(mMembers.get(i).getNameCard());
        }
        return nameCards;
    }

    private ArrayList<String> getMembersUserId() {
        if (mMembers.size() == 0) {
            return new ArrayList<>();
        }
        ArrayList<String> userIds = new ArrayList<>();
        for (int i = 0; i < mMembers.size(); i++) {
            userIds.add(mMembers.get(i).getAccount());
        }
        return userIds;
    }

}
