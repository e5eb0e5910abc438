package com.obtarel.qhimserver.my;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseMvpActivity;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.util.glide.GlideUtil;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.QRCodeBean;
import com.obtarel.qhimserver.utils.Tools;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;

/**
 * 我的二维码
 */
public class MyQrCodeActivity extends BaseMvpActivity {

    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_code_endtime)
    TextView tvCodeEndtime;


    private UserInfoBean userInfoBean;

    private Bitmap bitmapQrCode;

    /**
     * Builds a QR code for the current user that embeds the user's avatar; the code can be saved
     * to the photo album.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
    }

    @Override
    public void initData() {
        super.initData();
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        tvUserName.setText(userInfoBean.getNickname());
        tvCodeEndtime.setText("有效期：" + Tools.getAfterThatDay(7));

        // The QR code is built only after the avatar download succeeds, because the avatar bitmap
        // is drawn into it. If the download fails, no code is shown and saving does nothing.
        showProgressDialog("");
        GlideUtil.downloadImg(userInfoBean.getHead_portrait(), new GlideUtil.DownloadImgCallBack() {
            @Override
            public void onSuccess(String path) {
                dismissProgressDialog();
                QRCodeBean qrCodeBean = new QRCodeBean();
                qrCodeBean.setType("1");
                qrCodeBean.setUid("" + userInfoBean.getId());
                // The expiry is the epoch milliseconds of local midnight on the date shown in the
                // label. The time of day is dropped by the "yyyy-MM-dd" pattern.
                qrCodeBean.setExpiry("" + TimeUtils.string2Date(Tools.getAfterThatDay(7), "yyyy-MM-dd").getTime());
                String s = new Gson().toJson(qrCodeBean);
                // The payload is the JSON form of qrCodeBean. The scanning screen reads its type
                // and uid back with Gson.
                bitmapQrCode = (CodeCreator.createQRCode(s, 400, 400, ImageUtils.getBitmap(path)));
                ivCode.setImageBitmap(bitmapQrCode);
            }

            @Override
            public void onFailed(String err) {
                dismissProgressDialog();
                ToastUtils.showShort("下载头像失败" + err);
            }
        });

    }

    @Override
    public String setTitleText() {
        return "我的二维码";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errMessage) {

    }

    @OnClick(R.id.tv_save)
    public void onClickSave(View view) {
        // bitmapQrCode stays null until the QR code has been generated, so taps made before then
        // are ignored.
        if (bitmapQrCode != null) {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<File>() {
                @Override
                public File doInBackground() throws Throwable {
                    // The image is saved as a JPEG on the single background executor. A null
                    // result is reported as a failure.
                    return ImageUtils.save2Album(bitmapQrCode, Bitmap.CompressFormat.JPEG);
                }

                @Override
                public void onSuccess(File result) {
                    if (result != null) {
                        ToastUtils.showShort("保存相册成功");
                    } else {
                        ToastUtils.showShort("保存失败");
                    }
                }
            });
        }
    }


}
