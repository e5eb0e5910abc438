package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.ViewPagerAdapter2;
import com.obtarel.qhimserver.databinding.ActivityChartFilesDataBinding;
import com.obtarel.qhimserver.social.model.ChartFilesDataModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 单聊的聊天文件：图片、文件、链接三个页签。
 */
public class ChartFilesViewPageActivity extends BaseTitleActivity<ChartFilesDataModel, ActivityChartFilesDataBinding> {

    public static void forward(Context context, ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        ForwardUtil.startActivity(context, ChartFilesViewPageActivity.class, bundle);
    }

    @Override
    protected String setTitleText() {
        return "聊天文件";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart_files_data;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(9, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        mViewModel.mFragment.observe(this, fragments -> {
            mBinding.mViewpager.setAdapter(new ViewPagerAdapter2(getSupportFragmentManager(), fragments, mViewModel.mTitle.getValue()));
            mBinding.mViewpager.setOffscreenPageLimit(fragments.size());
            mBinding.mTablayout.setupWithViewPager(mBinding.mViewpager);
        });
        mViewModel.chartinfo.setValue((ChatInfo) getIntent().getSerializableExtra("chatInfo"));
        mViewModel.getFragmentList();
    }
}
