/*
 * Shows a tabbed favorites screen whose pages come from the view model. main() first observes the
 * model's fragment list, then stores the chat from the launch intent and asks the model to build
 * the list. The observer puts the fragments and the model's titles into the pager and tab strip.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.ViewPagerAdapter2;
import com.obtarel.qhimserver.databinding.ActivityMyFavoritesBinding;
import com.obtarel.qhimserver.my.model.MyFavoritesModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 我的收藏：全部、图片/视频、文件、语音、文字、音乐六个页签。从聊天打开时带着那个会话，
 * 收藏可以直接发到会话里。
 */
public class MyFavoritesActivity extends BaseTitleActivity<MyFavoritesModel, ActivityMyFavoritesBinding> {

    /**
     * The chat is stored under "chatInfo", the same key main() reads back.
     */
    public static void forward(Context context, ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        ForwardUtil.startActivity(context, MyFavoritesActivity.class, bundle);
    }

    @Override
    protected void initVariable() {
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        mViewModel.mFragment.observe(this, fragments -> {
            // Titles are read when the list arrives, so mTitle must already be set by then.
            mBinding.mViewpager.setAdapter(new ViewPagerAdapter2(getSupportFragmentManager(), fragments, mViewModel.mTitle.getValue()));
            // A limit equal to the page count keeps every page retained once created.
            mBinding.mViewpager.setOffscreenPageLimit(fragments.size());
            mBinding.mTablayout.setupWithViewPager(mBinding.mViewpager);
        });
        // This is null when the screen was launched without a chat.
        mViewModel.chartinfo.setValue((ChatInfo) getIntent().getSerializableExtra("chatInfo"));
        mViewModel.getFragmentList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_favorites;
    }

    @Override
    public String setTitleText() {
        return "我的收藏";
    }
}
