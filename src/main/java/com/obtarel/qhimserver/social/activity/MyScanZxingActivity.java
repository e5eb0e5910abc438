/*
 * Runs the camera scanner and routes the codes it recognizes. onScanQRCodeSuccess parses the text
 * as QRCodeBean JSON. Types 1 and 2 are forwarded with the raw text to MyScanZxingAddBuddyActivity
 * and the screen closes; anything else shows a toast and resumes spotting. The camera starts in
 * onStart and stops in onStop, so it runs only while the screen is visible, and the view is
 * released in onDestroy.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.QRCodeBean;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyscanZxingBinding;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * 扫一扫：识别本应用的二维码（QRCodeBean 的 JSON），交给 MyScanZxingAddBuddyActivity
 * 加好友或加群；别的内容提示无法识别并继续扫。
 */
public class MyScanZxingActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityMyscanZxingBinding>
        implements QRCodeView.Delegate {

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, MyScanZxingActivity.class);
    }

    @Override
    protected String setTitleText() {
        return "扫一扫";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myscan_zxing;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        mBinding.zxingview.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBinding.zxingview.startCamera();
        mBinding.zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mBinding.zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mBinding.zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.e("扫描结果：" + result);
        // bean stays null when Gson throws on malformed text, and Gson also returns null for empty
        // input, so both cases reach the rejection branch.
        QRCodeBean bean = null;
        try {
            bean = new Gson().fromJson(result, QRCodeBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.e("不是本应用的二维码：" + e.getMessage());
        }
        if (bean == null || !("1".equals(bean.getType()) || "2".equals(bean.getType()))) {
            ToastUtil.show("无法识别的二维码");
            // This path keeps the screen open, so recognition is started again here to let
            // scanning continue.
            mBinding.zxingview.startSpot();
            return;
        }
        // The original text is passed on, not the parsed bean. Type 1 opens with the title 详细资料
        // and type 2 with 群资料.
        MyScanZxingAddBuddyActivity.forward(mContext, result, "1".equals(bean.getType()) ? "详细资料" : "群资料");
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The hint text follows the scanner's brightness callback and switches back once the light
        // returns.
        mBinding.tvScanTxt.setText(isDark ? "环境过暗，请打开闪光灯" : "将二维码放入框内，即可自动扫描");
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.show("打开相机出错");
    }
}
