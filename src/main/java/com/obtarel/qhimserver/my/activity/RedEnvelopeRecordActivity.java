/*
 * Shows the user's red envelope history as two swipeable tabs, with sent first and received
 * second. main() takes the TabLayout and ViewPager from the binding and builds the two fragments.
 * It hands them, with matching titles, to a ViewPagerAdapter2. It then links the tabs to the pager
 * so the tab labels come from that adapter.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.ViewPagerAdapter2;
import com.obtarel.qhimserver.databinding.ActivityRedEverlopeRecordBinding;
import com.obtarel.qhimserver.my.fragment.ReceivedRedEnvelopeFragment;
import com.obtarel.qhimserver.my.fragment.SendRedEnvelopeFragment;
import com.obtarel.qhimserver.my.model.RedEnvelopeRecordModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描 述：红包记录
 */
public class RedEnvelopeRecordActivity extends BaseTitleActivity<RedEnvelopeRecordModel, ActivityRedEverlopeRecordBinding> {

    /**
     * Entry point for other screens; it starts this activity through ForwardUtil, so callers only
     * need a Context.
     */
    public static void forward(Context context) {
        ForwardUtil.startActivity(context, RedEnvelopeRecordActivity.class);
    }

    /**
     * tablayout 与 viewpager 作出组合
     */
    TabLayout mTablayout;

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
    protected void initVariable() {
    }

    @Override
    protected void main() {
        mTablayout = mBinding.mTablayout;
        mViewPager = mBinding.mViewpager;
        //改变状态栏文字颜色为深色
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);

        // Must run before the adapter is created below, because fList stays null until this method
        // fills it.
        getFragmentList();

        // With a limit of 2 and only two pages, neither fragment is torn down when the user swipes
        // between them.
        mViewPager.setOffscreenPageLimit(2);

        // Titles are paired with fList by index, so this order must stay in step with
        // getFragmentList: index 0 is sent and index 1 is received.
        List<String> list = new ArrayList<>();
        list.add("发出的红包");
        list.add("收到的红包");

        mViewPager.setAdapter(new ViewPagerAdapter2(getSupportFragmentManager(), fList, list));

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

        mTablayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(0);

    }

    private void getFragmentList() {
        fList = new ArrayList<>();
        fList.add(new SendRedEnvelopeFragment());
        fList.add(new ReceivedRedEnvelopeFragment());
    }

}
