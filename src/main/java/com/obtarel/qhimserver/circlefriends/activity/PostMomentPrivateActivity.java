/*
 * Lets the user choose who can see a moment: friends only, a chosen subset, or everyone except
 * chosen friends. initData turns each label in groupDatas into a bean in mDataList, which the
 * expandable list displays. Tapping the first option selects it at once, while the other two
 * record the option and open PostMomentContactActivity. onActivityResult takes the returned
 * friends, marks the matching option and shows their names. Back or the finish button calls
 * finishChoice, which returns visibleType as a string together with the selected friends.
 */
package com.obtarel.qhimserver.circlefriends.activity;

import android.app.Activity;
import android.content.Intent;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.adapter.ExpandPostMomentAdapter;
import com.obtarel.qhimserver.circlefriends.bean.MomentContactBean;
import com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel;
import com.obtarel.qhimserver.databinding.ActivityPostMomentPrivateBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostMomentPrivateActivity extends BaseTitleActivity<MainCircleFriendsViewModel,ActivityPostMomentPrivateBinding> {
    public ExpandPostMomentAdapter expandPostMomentAdapter;
    /**
     * Their order fixes the mapping used by the group click listener: index 0 gives type 1, index
     * 1 type 2, index 2 type 3.
     */
    public String[] groupDatas = {"好友可见", "部分可见", "不给谁看"};
    /**
     * Child rows for each option; all three are empty, so initData adds no children.
     */
    public String[][] childDatas = {{}, {}, {}};
    /**
     * Stays 0 until an option is tapped, so finishing straight away reports "0"; afterwards it is
     * 1, 2 or 3.
     */
    private int visibleType = 0;
    public  List<MomentContactBean> mDataList = new ArrayList<>();
    /**
     * Replaced by the friend picker's result in onActivityResult.
     */
    private List<MomentContactBean> selectedList = new ArrayList<>();

    public static void forward(Activity activity) {
        Intent intent = new Intent(activity, PostMomentPrivateActivity.class);
        activity.startActivityForResult(intent, 0x67);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_moment_private;
    }

    @Override
    protected String setTitleText() {
        return "谁可以看";
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    public void onBackPressed() {
        finishChoice();
    }

    private void finishChoice() {
        Intent intent = new Intent();
        intent.putExtra("selectList", (Serializable) selectedList);
        // Sent as a string, e.g. "2", so a receiver must parse it to get the number.
        intent.putExtra("visibleType", "" + visibleType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);

        initData();
        expandPostMomentAdapter = new ExpandPostMomentAdapter(this, mDataList);
        mBinding.exlistPrivate.setGroupIndicator(null);
        mBinding.exlistPrivate.setAdapter(expandPostMomentAdapter);
        //点击
        mBinding.exlistPrivate.setOnGroupClickListener((expandableListView, view, groupPosition, l) -> {
            // Option 0 needs no friends: it takes type 1, becomes the only marked group and drops
            // any earlier picks.
            if (groupPosition == 0) {
                visibleType = 1;
                clearGroupSelect();
                mDataList.get(groupPosition).setSelect(true);
                expandPostMomentAdapter.notifyDataSetChanged();
                clearSelects();
            } else {
                // Options 1 and 2 become types 2 and 3; the group mark is only set once friends
                // come back in onActivityResult.
                visibleType = groupPosition + 1;
                PostMomentContactActivity.forward(PostMomentPrivateActivity.this);
            }
            // Returning false leaves the list's default expand or collapse handling in place.
            return false;
        });
        mBinding.btnFinish.setOnClickListener(view -> finishChoice());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a confirmed, non-null result from the friend picker started with request
        // code 0x67.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x67 && data != null) {
            // Empties the previous list and label before the returned list replaces it.
            clearSelects();
            selectedList = (List<MomentContactBean>) data.getSerializableExtra("selectList");
            // Picking nobody falls back to option 0 with type 1, the same state as tapping that
            // option.
            if (selectedList == null || selectedList.size() == 0) {
                visibleType = 1;
                clearGroupSelect();
                mDataList.get(0).setSelect(true);
                expandPostMomentAdapter.notifyDataSetChanged();
                clearSelects();
                return;
            }
            String selectsStr = getSelectsStr();
            clearGroupSelect();

            // visibleType was set when the option was tapped, so it decides both the label prefix
            // and which group gets marked.
            if (visibleType == 2) {
                mBinding.tvShowName.setText("谁可以看：" + selectsStr);
                mDataList.get(1).setSelect(true);
            } else if (visibleType == 3) {
                mBinding.tvShowName.setText("不给谁看：" + selectsStr);
                mDataList.get(2).setSelect(true);
            }

            expandPostMomentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins names with commas and no trailing comma, e.g. A, B and C give "A,B,C"; an empty list
     * gives an empty string.
     */
    private String getSelectsStr() {
        StringBuilder selectStr = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            MomentContactBean bean = selectedList.get(i);
            if (i == selectedList.size() - 1) {
                selectStr.append(bean.getName());
            } else {
                selectStr.append(bean.getName()).append(",");
            }
        }
        return selectStr.toString();
    }

    /**
     * Empties the current list object in place and blanks the label of shown names.
     */
    private void clearSelects() {
        selectedList.clear();
        mBinding.tvShowName.setText("");
    }

    private void initData() {

        // One top-level bean per label, unselected, with an empty child list ready for children.
        for (String group : groupDatas) {
            MomentContactBean bean = new MomentContactBean();
            bean.setName(group);
            bean.setSelect(false);
            bean.setChild(new ArrayList<>());
            mDataList.add(bean);
        }
        for (int i = 0; i < childDatas.length; i++) {
            for (int j = 0; j < childDatas[i].length; j++) {

                MomentContactBean bean = new MomentContactBean();
                bean.setName(childDatas[i][j]);
                mDataList.get(i).getChild().add(bean);
            }


        }

    }

    /**
     * Unmarks every option; callers then mark exactly one.
     */
    private void clearGroupSelect() {
        for (MomentContactBean bean : mDataList) {
            bean.setSelect(false);
        }
    }
}
