package com.obtarel.qhimserver.my.group;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.ViewPagerAdapter2;
import com.obtarel.qhimserver.fragment.ReceiveRedPacketFragment;
import com.obtarel.qhimserver.fragment.SendRedPacketFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tabs of red packet records for one group, sent and received.
 */
public class RedPacketRecordActivity extends BaseActivity {
    @BindView(R.id.m_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewPager;

    String groupId;
    String groupName;

    @Override
    public String setTitleText() {
        // groupName comes from the Router injection in initView.
        return groupName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packet_record;
    }

    private List<Fragment> fList;//viewpager容器

    @Override
    public void initView() {
        // Injection must run before getFragmentList, or both fragments get a null groupId.
        Router.injectParams(this);

        getFragmentList();
        // With a limit of 2, both pages stay alive when the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        List<String> mTitleList = new ArrayList<>();
        // The titles must follow the order of fList: sent first, then received.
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

        // This runs after setAdapter so the tabs take their titles from the adapter.
        mTablayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(0);

    }

    private void getFragmentList() {
        fList = new ArrayList<>();
        fList.add(SendRedPacketFragment.newInstance(groupId));
        fList.add(ReceiveRedPacketFragment.newInstance(groupId));
    }


}
