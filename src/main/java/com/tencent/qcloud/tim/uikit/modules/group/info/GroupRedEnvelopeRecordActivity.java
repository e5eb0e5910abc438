/*
 * Shows a group's red packet history as two tabs, sent and received, each a fragment built for the
 * group passed in under the "groupInfo" extra. The group is read while the title is set. main()
 * then builds both fragments and a title list in matching order, hands them to the pager adapter,
 * links the tab bar to the pager and opens the sent tab.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.adapter.ViewPagerAdapter2;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupRedEverlopeRecordBinding;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupReceivedRedEnvelopeFragment;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupSendRedEnvelopeFragment;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

import java.util.ArrayList;
import java.util.List;

public class GroupRedEnvelopeRecordActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityGroupRedEverlopeRecordBinding> {
    TabLayout mTablayout;
    ViewPager mViewPager;

    /**
     * Read from the intent in setTitleText and handed unchanged to both fragments. It stays null
     * until then.
     */
    GroupInfo groupInfo;

    public static void forward(Context context, GroupInfo groupInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupInfo", groupInfo);
        ForwardUtil.startActivity(context, GroupRedEnvelopeRecordActivity.class, bundle);
    }

    @Override
    public String setTitleText() {
        // The title runs before main(), so the group is read here.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        return groupInfo.getGroupName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_red_everlope_record;
    }

    @Override
    protected void initVariable() {
    }

    private List<Fragment> fList;//viewpager容器

    @Override
    public void main() {
        mTablayout = mBinding.mTablayout;
        mViewPager = mBinding.mViewpager;

        getFragmentList();
        // With only two pages, a limit of 2 keeps both fragments alive while the other tab is
        // shown, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("发出的红包");
        mTitleList.add("收到的红包");

        mViewPager.setAdapter(new ViewPagerAdapter2(getSupportFragmentManager(), fList, mTitleList));
        mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // setupWithViewPager builds the tabs from the pager adapter, so it has to come after
        // setAdapter. The adapter was given mTitleList in the same order as fList: index 0 is
        // sent, index 1 is received.
        mTablayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(0);

    }

    private void getFragmentList() {
        fList = new ArrayList<>();
        fList.add(GroupSendRedEnvelopeFragment.newInstance(groupInfo));
        fList.add(GroupReceivedRedEnvelopeFragment.newInstance(groupInfo));
    }


}
