/*
 * Hosts the chat-file tabs in a ViewPager fed by ChartFilesDataModel and runs a selection mode
 * across them. main registers for EventBus events and wires the right-hand title button. It then
 * observes the model's fragment list before handing the model the ChatInfo from the intent and
 * asking it to build the list, so the observer is already in place when the list arrives. The
 * button toggles selection through setSelecting, which tells a page to show or hide its bottom
 * bar.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.ViewPagerAdapter2;
import com.obtarel.qhimserver.databinding.ActivityChartFilesDataBinding;
import com.obtarel.qhimserver.social.fragment.ChartImageFilesFragment;
import com.obtarel.qhimserver.social.fragment.ChartLinkFilesFragment;
import com.obtarel.qhimserver.social.fragment.ChartPdfFilesFragment;
import com.obtarel.qhimserver.social.model.ChartFilesDataModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 单聊的聊天文件：图片、文件、链接三个页签。右上角"选择"让当前页签进入选择（底部出现转发、删除），
 * "取消"或页签发出"隐藏选择群文件"时退出选择。
 */
public class ChartFilesViewPageActivity extends BaseTitleActivity<ChartFilesDataModel, ActivityChartFilesDataBinding> {

    private List<Fragment> mFragments;
    /**
     * selecting mirrors whether the button reads 取消, and selectedIndex is the page where the
     * current selection began.
     */
    private boolean selecting;
    private int selectedIndex;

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
        mBinding.setVariable(BR.mMode, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        EventBus.getDefault().register(this);
        setRightText("选择", getResources().getColor(R.color.black), v -> setSelecting(!selecting));
        mViewModel.mFragment.observe(this, fragments -> {
            mFragments = fragments;
            // Titles are read from mTitle at the moment the fragments arrive, so they must already
            // be set by then.
            mBinding.mViewpager.setAdapter(new ViewPagerAdapter2(getSupportFragmentManager(), fragments, mViewModel.mTitle.getValue()));
            // Using the page count as the offscreen limit keeps every tab's page created while the
            // user swipes between tabs.
            mBinding.mViewpager.setOffscreenPageLimit(fragments.size());
            mBinding.mTablayout.setupWithViewPager(mBinding.mViewpager);
        });
        mViewModel.chartinfo.setValue((ChatInfo) getIntent().getSerializableExtra("chatInfo"));
        mViewModel.getFragmentList();
    }

    private void setSelecting(boolean select) {
        // Until the model delivers the fragment list, button taps are ignored and selecting is not
        // flipped.
        if (mFragments == null) {
            return;
        }
        selecting = select;
        setRightText(select ? "取消" : "选择", getResources().getColor(R.color.black));
        if (select) {
            // The index is captured only when entering selection. When leaving, the stored index
            // is used, so the page that showed the bottom bar is the one told to hide it, even if
            // the user has since swiped to another tab.
            selectedIndex = mBinding.mViewpager.getCurrentItem();
        }
        // A page of any other type is left untouched, although the flag and button text have
        // already changed.
        Fragment page = mFragments.get(selectedIndex);
        if (page instanceof ChartImageFilesFragment) {
            ChartImageFilesFragment images = (ChartImageFilesFragment) page;
            if (select) {
                images.showBottomView();
            } else {
                images.hideBottomView();
            }
        } else if (page instanceof ChartPdfFilesFragment) {
            ChartPdfFilesFragment files = (ChartPdfFilesFragment) page;
            if (select) {
                files.showBottomView();
            } else {
                files.hideBottomView();
            }
        } else if (page instanceof ChartLinkFilesFragment) {
            ChartLinkFilesFragment links = (ChartLinkFilesFragment) page;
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
            // Only the flag and button text are reset here; unlike the button path through
            // setSelecting, no page is called.
            selecting = false;
            setRightText("选择", getResources().getColor(R.color.black));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
