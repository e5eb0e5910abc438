/*
 * Lets the user pick group members from a list passed in the launch intent and returns the picks
 * to the caller. initView reads the "members", "oldMembers" and "ban" extras and pre-marks each
 * member whose userId matches a user_id in the earlier selection. Each tap then toggles that
 * member, keeping selectedList and the count shown in the toolbar in step. Tapping the toolbar's
 * right text returns selectedList and the unchanged ban value with RESULT_OK.
 */
package com.obtarel.qhimserver.my.group;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.GroupRedListBean;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.GroupMemberAdapter;
import com.obtarel.qhimserver.bean.GroupMemberBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupMemSelectActivity extends BaseActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;

    /**
     * The initial empty list is replaced by the "members" extra in initView.
     */
    List<GroupMemberBean> mMembers = new ArrayList<>();
    GroupMemberAdapter groupMemberAdapter = new GroupMemberAdapter();
    /**
     * Collects the picked members in the order they were picked; the toolbar count and the
     * returned result both come from this list.
     */
    private List<GroupMemberBean> selectedList = new ArrayList<>();
    private List<GroupRedListBean> oldSelectList = new ArrayList<>();
    /**
     * Read from the "ban" extra with a default of 0 and sent back unchanged in the result.
     */
    private int banget = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member_select;
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        Router.injectParams(this);
        toolbar.setTitleRightTxtColor(Color.parseColor("#333333"));
        toolbar.getTvTitleRight().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishChoice();
            }
        });
        rvView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvView.addItemDecoration(decoration);
        rvView.setAdapter(groupMemberAdapter);
        // The "members" extra is expected to be a serializable list of GroupMemberBean, and the
        // cast is not checked at runtime.
        mMembers = (List<GroupMemberBean>) getIntent().getExtras().getSerializable("members");
        oldSelectList = (List<GroupRedListBean>) getIntent().getExtras().getSerializable("oldMembers");
        banget = getIntent().getIntExtra("ban", 0);
        // 用传入的成员列表数据刷新 adapter
        groupMemberAdapter.setList(mMembers);
        // 标记之前已选中的成员
        initSelected();
        groupMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int mPosition) {
                // Toggles the tapped member. For example, with two members selected, tapping one
                // of them unselects it, removes it from selectedList and changes the title to
                // 完成(1).
                GroupMemberBean bean = (GroupMemberBean) adapter.getData().get(mPosition);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    selectedList.remove(bean);
                } else {
                    bean.setSelect(true);
                    selectedList.add(bean);
                }
                int cont = selectedList.size();
                if (cont == 0) {
                    toolbar.setTitleRightTxt("完成");
                } else {
                    toolbar.setTitleRightTxt("完成(" + cont + ")");
                }
                // Rebinds every row so the changed selection mark is drawn.
                groupMemberAdapter.notifyDataSetChanged();
            }
        });

        // Shows the count left by initSelected, for example 完成(3) when three members matched the
        // earlier selection.
        toolbar.setTitleRightTxt(selectedList.isEmpty() ? "完成" : "完成(" + selectedList.size() + ")");
    }

    @Override
    public String setTitleText() {
        return "选择成员";
    }

    private void finishChoice() {
        Intent intent = new Intent();
        // The list is cast to Serializable so it can be put as an intent extra; the caller reads
        // it back under the key "selectList".
        intent.putExtra("selectList",(Serializable) selectedList);
        intent.putExtra("ban",banget);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initSelected() {
        // If either list is missing, no member is pre-marked and selectedList stays empty.
        if (mMembers == null||oldSelectList==null) {
            return;
        }
        for (GroupMemberBean m : mMembers) {
            for (GroupRedListBean bean : oldSelectList) {
                // Compares every member with every earlier pick. If the same user_id appears twice
                // in oldSelectList, the member is added to selectedList twice, and the count rises
                // by two.
                if (bean.getUser_id().equals(m.getUserId())) {
                    m.setSelect(true);
                    selectedList.add(m);
                }
            }

        }
    }
}
