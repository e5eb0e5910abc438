/*
 * Hosts the group's chat file pages in a tabbed ViewPager and runs a selection mode across them.
 * The view model, given the group from the Intent, posts the page list, and the observer stores it
 * and builds the pager and tabs. The right title text toggles selection, which tells one page to
 * show or hide its bottom bar. An EventBus message can also end selection.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.base.adapter.ViewPagerAdapter;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.forward.ForwardUtil;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupChartFilesDataBinding;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupChartImageFilesFragment;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupChartLinkFilesFragment;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupChartPdfFilesFragment;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartFilesDataModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 群聊天文件：图片、文件、链接三个页签。右上角"选择"让当前页签进入选择（底部出现转发、删除），
 * "取消"或页签发出"隐藏选择群文件"时退出选择。
 */
public class GroupChartFilesViewPageActivity extends BaseTitleActivity<GroupChartFilesDataModel, ActivityGroupChartFilesDataBinding> {

    private List<Fragment> mFragments;
    /**
     * True while a page is in selection; it changes only in setSelecting and onEvent, and it
     * decides whether the right text reads 选择 or 取消.
     */
    private boolean selecting;
    /**
     * Index of the page that entered selection, saved so that leaving selection hides that same
     * page's bottom bar even if the user has swiped to another tab.
     */
    private int selectedIndex;

    public static void forward(Context context, GroupInfo groupInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupInfo", groupInfo);
        ForwardUtil.startActivity(context, GroupChartFilesViewPageActivity.class, bundle);
    }

    @Override
    protected String setTitleText() {
        return "聊天文件";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chart_files_data;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mMode, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // Registered once here and unregistered in onDestroy; onEvent is delivered on the main
        // thread.
        EventBus.getDefault().register(this);
        setRightText("选择", getResources().getColor(R.color.black), v -> setSelecting(!selecting));
        mViewModel.mFragment.observe(this, fragments -> {
            mFragments = fragments;
            // Titles are read from mTitle when the fragments arrive, so they must already be set
            // by then or the tabs get null titles.
            mBinding.mViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, mViewModel.mTitle.getValue()));
            // With the limit equal to the page count, all pages keep their views while the user
            // moves between tabs.
            mBinding.mViewpager.setOffscreenPageLimit(fragments.size());
            mBinding.mTablayout.setupWithViewPager(mBinding.mViewpager);
        });
        mViewModel.chartinfo.setValue((GroupInfo) getIntent().getSerializableExtra("groupInfo"));
        mViewModel.getFragmentList();
    }

    private void setSelecting(boolean select) {
        // Taps made before the view model has posted the pages are ignored, and the flag and label
        // stay as they are.
        if (mFragments == null) {
            return;
        }
        selecting = select;
        setRightText(select ? "取消" : "选择", getResources().getColor(R.color.black));
        if (select) {
            selectedIndex = mBinding.mViewpager.getCurrentItem();
        }
        // A page of any other type is left alone, although the flag and label have already
        // switched.
        Fragment page = mFragments.get(selectedIndex);
        if (page instanceof GroupChartImageFilesFragment) {
            GroupChartImageFilesFragment images = (GroupChartImageFilesFragment) page;
            if (select) {
                images.showBottomView();
            } else {
                images.hideBottomView();
            }
        } else if (page instanceof GroupChartPdfFilesFragment) {
            GroupChartPdfFilesFragment files = (GroupChartPdfFilesFragment) page;
            if (select) {
                files.showBottomView();
            } else {
                files.hideBottomView();
            }
        } else if (page instanceof GroupChartLinkFilesFragment) {
            GroupChartLinkFilesFragment links = (GroupChartLinkFilesFragment) page;
            if (select) {
                links.showBottomView();
            } else {
                links.hideBottomView();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvbusDataBean event) {
        if ("隐藏选择群文件".equals(event.getMsg())) {
            // Only the flag and label are reset here; no page's bottom bar is touched.
            selecting = false;
            setRightText("选择", getResources().getColor(R.color.black));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 页签分页：标题与页面一一对应
     */
    static class TabPagerAdapter extends ViewPagerAdapter {

        private final List<String> titles;

        TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm, fragments);
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A missing title list gives null titles. Otherwise the list needs at least as many
            // entries as there are fragments, or get throws.
            return titles == null ? null : titles.get(position);
        }
    }
}
