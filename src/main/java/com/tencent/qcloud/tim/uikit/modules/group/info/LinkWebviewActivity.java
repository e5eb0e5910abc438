/*
 * Shows a web page whose title and URL come from the launching Bundle's "title" and "url" extras;
 * nothing is loaded when the URL is null or empty.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityLinkWebviewBinding;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

public class LinkWebviewActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityLinkWebviewBinding> {


    /**
     * Static so setTitleText can return it: forward stores the Bundle's title here before starting
     * the activity, and main reads it again from the intent.
     */
    public static String title = "";
    private String url;

    public static void forward(Context activity, Bundle bundle) {
        title = bundle.getString("title");
        ForwardUtil.startActivity(activity, LinkWebviewActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_webview;
    }

    @Override
    protected String setTitleText() {
        return title;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (url != null && !url.equals("")) {
            mBinding.wvView.loadUrl(url);
        }
    }

    /**
     * Wraps an HTML fragment in a page with a device-width, non-scalable viewport and a style that
     * limits images to the page width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }


}
