/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by a title string.
 * forward stores the title in a static field so setTitleText can return it. main reads the title
 * again from the intent extras, requests the matching text from the view model and renders it.
 * Both loaders wrap the returned body with getHtmlData before loading it.
 */
package com.obtarel.qhimserver.login.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityUserAgreementBinding;
import com.obtarel.qhimserver.login.model.MainUserTextViewModel;

/**
 * 用户协议、隐私政策
 */
public class UserAgreementActivity extends BaseTitleActivity<MainUserTextViewModel, ActivityUserAgreementBinding> {

    /**
     * Static, so every instance shares it; the latest forward call or main run decides its value.
     */
    public static String title="";
    public static void forward(Context context, Bundle bundle) {
        title = bundle.getString("title");
        ForwardUtil.startActivity(context, UserAgreementActivity.class, bundle);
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
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);//设置状态栏字体颜色
        title = getIntent().getStringExtra("title");
        // Only the exact string "用户协议" selects the user agreement; any other title loads the
        // privacy policy.
        if (title.equals("用户协议")) {
            getYHXY();
        } else {
            getYSZC();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    //隐私政策
    private void getYSZC() {
        mViewModel.getYinsiXieyiData().observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> response) {
                // On code 1 the data's toString is rendered as an HTML body with no base URL; any
                // other code shows the server message as a toast.
                if (response.code == 1) {
                    mBinding.wvView.loadDataWithBaseURL(null, getHtmlData(response.data.toString()), "text/html", "utf-8", null);
                } else {
                    ToastUtil.show(response.msg);
                }
            }
        });
    }

    //用户协议
    private void getYHXY() {
        mViewModel.getRegisterXieyiData().observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> response) {
                if (response.code == 1) {
                    mBinding.wvView.loadDataWithBaseURL(null, getHtmlData(response.data.toString()), "text/html", "utf-8", null);
                } else {
                    ToastUtil.show(response.msg);
                }
            }
        });
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width with zoom disabled; the img rule
        // caps images at the page width while keeping their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body>" + "</html>";
        // The body is inserted unchanged; "<p>hi</p>" becomes the head string, then "<p>hi</p>",
        // then "</body></html>".
        return head + bodyHTML + end;
    }
}
