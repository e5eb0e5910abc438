package com.obtarel.qhimserver.my.wallet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.common.base.BaseActivity;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.ViewPagerAdapter2;
import com.obtarel.qhimserver.fragment.MyReceiveRedPacketFragment;
import com.obtarel.qhimserver.fragment.MySendRedPacketFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描 述：红包记录
 */
public class RedEnvelopeRecordActivity extends BaseActivity {

    /**
     * tablayout 与 viewpager 作出组合
     */
    @BindView(R.id.m_tablayout)
    TabLayout mTablayout;

    @BindView(R.id.m_viewpager)
    ViewPager mViewPager;

    private List<Fragment> fList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_red_everlope_record;
    }

    @Override
    public String setTitleText() {
        return "红包记录";
    }

    @Override
    public void initView() {
        //改变状态栏文字颜色为深色
        MyStatusBarUtil.setStatusFontDark(mActivity);

        // Must fill fList before the adapter is built below.
        getFragmentList();

        // With two pages this keeps both fragments alive, so switching tabs does not recreate
        // them.
        mViewPager.setOffscreenPageLimit(2);

        // Titles match fList by index: sent first, received second.
        List<String> list = new ArrayList<>();
        list.add("发出的红包");
        list.add("收到的红包");

        mViewPager.setAdapter(new ViewPagerAdapter2(getSupportFragmentManager(), fList, list));

        // A listener that does nothing; setupWithViewPager below links tabs and pages.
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

        // Called after the adapter is set, so tabs are built from its titles.
        mTablayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(0);

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    private void getFragmentList() {
        fList = new ArrayList<>();
        fList.add(MySendRedPacketFragment.newInstance());
        fList.add(MyReceiveRedPacketFragment.newInstance());
    }

}
