package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupChartFilesDataBinding;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartFilesDataModel;

import java.util.List;

/**
 * 群聊天文件：图片、文件、链接三个页签
 */
public class GroupChartFilesViewPageActivity extends BaseTitleActivity<GroupChartFilesDataModel, ActivityGroupChartFilesDataBinding> {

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
        mViewModel.mFragment.observe(this, fragments -> {
            mBinding.mViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, mViewModel.mTitle.getValue()));
            mBinding.mViewpager.setOffscreenPageLimit(fragments.size());
            mBinding.mTablayout.setupWithViewPager(mBinding.mViewpager);
        });
        mViewModel.chartinfo.setValue((GroupInfo) getIntent().getSerializableExtra("groupInfo"));
        mViewModel.getFragmentList();
    }

    /**
     * 页签分页：标题与页面一一对应
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments;
        private final List<String> titles;

        TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles == null ? null : titles.get(position);
        }
    }
}
