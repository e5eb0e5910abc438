/*
 * Shows either the user agreement or the privacy terms in a web view, chosen by type, which holds
 * the TYPE extra once Router.injectParams has run in initView. The title and the request made in
 * initData both branch on that same value. The fetched body is wrapped into a full HTML page by
 * getHtmlData before loading.
 */
package com.obtarel.qhimserver.login;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.just.agentweb.AgentWebView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {
    private AgentWebView wvView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_useragreement;
    }

    @Override
    public void initView() {
        // Injection has to come before anything reads type; until it runs, type keeps its default
        // of 1.
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);
        wvView = findViewById(R.id.wv_view);
    }

    /**
     * Any value other than 1 selects the privacy terms, and 1 stays in place when no TYPE extra is
     * given.
     */
    int type = 1;//1 用户协议 ||0  隐私条款

    @Override
    public String setTitleText() {
        if (type == 1) {
            return "用户协议";
        } else {
            return "隐私条款";
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        if (type == 1) {
            getYhxy();
        } else {
            getYszc();
        }
    }

    //用户协议
    private void getYhxy() {
        RetrofitClient.getInstance().getApi().getRegisterXieyiData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean data) {
                        LogUtils.d("=====获取用户协议成功======");
                        // The response data is converted to text and wrapped in a page; the null
                        // base URL leaves relative links with no site to resolve against.
                        wvView.loadDataWithBaseURL(null, getHtmlData(data.data.toString()), "text/html", "utf-8", null);
                    }

                    @Override
                    protected void onErrorMsg(String errorMsg) {
                        // On failure the web view stays blank and only a toast shows the message.
                        ToastUtils.showShort(errorMsg);
                        LogUtils.e(errorMsg);
                    }
                });
    }

    //隐私政策
    private void getYszc() {
        RetrofitClient.getInstance().getApi().getYinsiXieyiData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean data) {
                        LogUtils.d("=====获取隐私政策议成功======");
                        wvView.loadDataWithBaseURL(null, getHtmlData(data.data.toString()), "text/html", "utf-8", null);
                    }

                    @Override
                    protected void onErrorMsg(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        LogUtils.e(errorMsg);
                    }
                });
    }


    /**
     * 统一处理HTML字符串
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width without zoom, and the style shrinks
        // wide images to that width.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        // For example, a body of <p>Hi</p> comes back as the head string, then <p>Hi</p>, then
        // </body></html>.
        String html = head + bodyHTML + end;
        return html;
    }
}
