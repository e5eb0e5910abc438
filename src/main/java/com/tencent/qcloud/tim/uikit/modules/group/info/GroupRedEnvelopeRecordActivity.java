package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupRedEverlopeRecordBinding;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupReceivedRedEnvelopeFragment;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupSendRedEnvelopeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 群红包记录：发出的红包、收到的红包两个页签
 */
public class GroupRedEnvelopeRecordActivity extends BaseTitleActivity<BaseViewModel, ActivityGroupRedEverlopeRecordBinding> {

    public static void forward(Context context, GroupInfo groupInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupInfo", groupInfo);
        ForwardUtil.startActivity(context, GroupRedEnvelopeRecordActivity.class, bundle);
    }

    @Override
    protected String setTitleText() {
        return "群红包记录";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_red_everlope_record;
    }

    @Override
    protected void initVariable() {
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        GroupInfo groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GroupSendRedEnvelopeFragment.newInstance(groupInfo));
        fragments.add(GroupReceivedRedEnvelopeFragment.newInstance(groupInfo));
        List<String> titles = new ArrayList<>();
        titles.add("发出的红包");
        titles.add("收到的红包");
        mBinding.mViewpager.setAdapter(new GroupChartFilesViewPageActivity.TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mBinding.mTablayout.setupWithViewPager(mBinding.mViewpager);
    }
}
