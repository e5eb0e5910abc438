/*
 * Shows the live tab under the title "直播". main sets the title bar colour and inflates an
 * empty-state view into the refreshEmpty container. It also wires a button that opens the voice
 * room list. The layout receives the view model as mainLiveModel and a click proxy as liveClick.
 */
package com.obtarel.qhimserver.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.obtarel.base_library.base.fragment.BaseTitleFragment;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.FMainLiveFragmentBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.tencent.liteav.trtcvoiceroom.ui.list.VoiceRoomListActivity;

/**
 * 类描述：首页底部tab主题内容界面->直播界面
 */
public class MainLiveTabFragment extends BaseTitleFragment<MainMyViewModel, FMainLiveFragmentBinding> {

    public MainLiveTabFragment() {
    }


    /**
     * The Bundle is empty; nothing in this class reads arguments back.
     */
    public static MainLiveTabFragment newInstance() {
        Bundle bundle = new Bundle();
        final MainLiveTabFragment fragment = new MainLiveTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitleText() {
        return "直播";
    }



    private View emptyView;
    @Override
    protected int getLayoutId() {
        return R.layout.f_main_live_fragment;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mainLiveModel, mViewModel);
        mBinding.setVariable(BR.liveClick, new MyLiveClickPorxy());
    }

    @Override
    protected void main() {
        setTitleBarBg(getResources().getColor(R.color.colorbg));
        // Inflated with a null parent, so the root's layout_ attributes in the XML are not
        // applied. addView gives it the container's default layout params.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);
        //跳转语音房
        mBinding.btnYyf.setOnClickListener((v)->{
            // The intent is built from the application instance, and it is started through the
            // fragment's own startActivity.
            Intent intent = new Intent(AppApplication.instance(), VoiceRoomListActivity.class);
            startActivity(intent);
        });
    }


    public class MyLiveClickPorxy {
    }

}
