/*
 * Lets the user pick group members from a list passed in the launching intent, with members named
 * in a previous selection already ticked, and returns the picked members as the activity result.
 * forward starts the screen for request code 103. main reads the extras, fills the adapter and
 * marks the earlier picks through initSelected. Each row tap then toggles a member and refreshes
 * the count on the title-bar button. Tapping that button calls onClick, and finishChoice returns
 * selectedList together with the unchanged ban value.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupMemberSelectBinding;
import com.tencent.qcloud.tim.uikit.modules.group.adapter.GroupMemberAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.bean.GroupMemberBean;
import com.tencent.qcloud.tim.uikit.modules.group.bean.GroupRedListBean;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupMemSelectActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityGroupMemberSelectBinding> implements BaseTitleActivity.TitleRightImgOnClick {
    List<GroupMemberBean> mMembers = new ArrayList<>();
    GroupMemberAdapter groupMemberAdapter = new GroupMemberAdapter();
    /**
     * Holds the same bean instances the adapter shows, so a second tap can remove the entry that
     * an earlier tap or initSelected added. Order is the pre-selected matches in member order,
     * followed by later taps.
     */
    private List<GroupMemberBean> selectedList = new ArrayList<>();

    //用来初始化默认选中的成员；需要根据这个数据遍历传过来的成员列表
    private List<GroupRedListBean> oldSelectList = new ArrayList<>();
    /**
     * Taken from the "ban" extra and passed back in the result without being read here, so the
     * caller can tell which list was being edited.
     */
    private int banget = 0;

    /**
     * Both lists are cast to Serializable, so the runtime list objects must be serializable. The
     * request code 103 is the value GroupRedRuleActivity.onActivityResult checks for.
     */
    public static void forward(Activity context, List<GroupMemberBean> members, List<GroupRedListBean> selectList, int ban) {
        Intent intent = new Intent(context, GroupMemSelectActivity.class);
        intent.putExtra("members", (Serializable) members);
        intent.putExtra("oldMembers", (Serializable) selectList);
        intent.putExtra("ban", ban);
        context.startActivityForResult(intent, 103);
    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_select;
    }

    @Override
    protected String setTitleText() {
        return "选择成员";
    }

    @Override
    public void onClick(View v) {
        finishChoice();
    }

    private void finishChoice() {
        Intent intent = new Intent();
        intent.putExtra("selectList", (Serializable) selectedList);
        intent.putExtra("ban", banget);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void main() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mBinding.rvView.addItemDecoration(itemDecoration);
        mBinding.rvView.setAdapter(groupMemberAdapter);

        // getExtras() must be non-null, since the screen is only meant to be opened through
        // forward, which always sets these extras. The casts are unchecked.
        mMembers = (List<GroupMemberBean>) getIntent().getExtras().getSerializable("members");
        oldSelectList = (List<GroupRedListBean>) getIntent().getExtras().getSerializable("oldMembers");
        banget = getIntent().getIntExtra("ban", 0);
        groupMemberAdapter.setList(mMembers);
        // Runs after setList, so the select flags are set on the very beans the adapter holds, and
        // before the click listener exists.
        initSelected();
        groupMemberAdapter.setOnItemClickListener((bean, position) -> {
            if (bean.isSelect()) {
                bean.setSelect(false);
                selectedList.remove(bean);
            } else {
                bean.setSelect(true);
                selectedList.add(bean);
            }
            // The button label carries the count, for example three picks give "完成(3)". With none
            // picked it shows plain "完成".
            int count = selectedList.size();
            if (count == 0) {
                setRightText("完成", ContextCompat.getColor(this, R.color.black_font_color), this);
            } else {
                setRightText("完成(" + count + ")", ContextCompat.getColor(this, R.color.black_font_color), this);
            }
            // A full refresh redraws the tapped row's check state.
            groupMemberAdapter.notifyDataSetChanged();
        });
        // Sets the initial label from the pre-selected count and registers this activity as the
        // button's click handler. Without this line, tapping the button would not finish the
        // choice.
        setRightText(selectedList.isEmpty() ? "完成" : "完成(" + selectedList.size() + ")", ContextCompat.getColor(this, R.color.black_font_color), this);
    }

    private void initSelected() {
        // If either list is missing, nothing is pre-selected and selectedList stays empty.
        if (mMembers == null || oldSelectList == null) {
            return;
        }
        for (GroupMemberBean bean : mMembers) {
            for (GroupRedListBean bean1 : oldSelectList) {
                // Members are matched by user id, so getUser_id() must be non-null. A member
                // matching two old entries is added to selectedList twice.
                if (bean1.getUser_id().equals(bean.getUserId())) {
                    bean.setSelect(true);
                    selectedList.add(bean);
                }
            }
        }

    }
}
