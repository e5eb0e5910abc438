/*
 * Shows collection statistics as tabs over a ViewPager. The layout gets the view model as mMode.
 * Once the view model's fragment list arrives, main builds the pager adapter with the current
 * title list and links the TabLayout to it.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.ViewPagerAdapter2;
import com.obtarel.qhimserver.databinding.ActivityCollectionDataBinding;
import com.obtarel.qhimserver.my.model.CollectionDataModel;

/**
 * 收藏统计：收藏空间、收藏个数两个页签。
 */
public class CollectionDataActivity extends BaseTitleActivity<CollectionDataModel, ActivityCollectionDataBinding> {

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, CollectionDataActivity.class);
    }

    @Override
    protected String setTitleText() {
        return "收藏统计";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_data;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mMode, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // 标题和页面由 ViewModel 异步发出，页面到了再把两者配上。
        mViewModel.mFragment.observe(this, fragments -> {
            // Titles are read with getValue() at this moment, so they must be posted before the
            // fragments, or the adapter gets null.
            mBinding.mViewpager.setAdapter(new ViewPagerAdapter2(getSupportFragmentManager(), fragments, mViewModel.mTitle.getValue()));
            // A limit equal to the page count keeps every tab's fragment alive; for example, two
            // pages get a limit of 2.
            mBinding.mViewpager.setOffscreenPageLimit(fragments.size());
            // Runs after setAdapter so the tabs are built from the adapter's pages and titles.
            mBinding.mTablayout.setupWithViewPager(mBinding.mViewpager);
        });
    }
}
