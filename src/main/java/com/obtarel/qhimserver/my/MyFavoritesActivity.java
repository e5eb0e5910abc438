package com.obtarel.qhimserver.my;

import com.common.base.BaseMvpActivity;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;

/**
 * The favorites screen only sets dark status-bar text. Its loading and error hooks are empty, so
 * nothing is shown for them.
 */
public class MyFavoritesActivity extends BaseMvpActivity {
    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_favorites;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public String setTitleText() {
        return "我的收藏";
    }

    @Override
    public void onError(String errMessage) {

    }

    @Override
    public void hideLoading() {

    }
}
