package com.obtarel.qhimserver.my.group;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.util.glide.GlideUtil;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.QRCodeBean;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;

/**
 * 群二维码
 */
public class GroupQrCodeActivity extends BaseActivity {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_code_endtime)
    TextView tvCodeEndtime;

    String groupName;
    String groupFace;

    String groupId;

    /**
     * Holds the last generated code for the save button. It stays null until createQrCode runs,
     * and while it is null, saving does nothing.
     */
    private Bitmap bitmapQrCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    public void initView() {
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);
    }

    @Override
    public String setTitleText() {
        return "群二维码";
    }


    @Override
    public void initData() {
        super.initData();
        tvUserName.setText(groupName);
        tvCodeEndtime.setVisibility(View.GONE);

        // With no group avatar, the code is built without a centre image. Otherwise the avatar is
        // downloaded first and used as the logo; if the download fails, no code is made.
        if (StringUtils.isEmpty(groupFace)) {
            createQrCode(null);
        } else {
            showProgressDialog("");
            GlideUtil.downloadImg(groupFace, new GlideUtil.DownloadImgCallBack() {
                @Override
                public void onSuccess(String path) {
                    dismissProgressDialog();
                    Bitmap userHead = ImageUtils.getBitmap(path);
                    createQrCode(userHead);
                }

                @Override
                public void onFailed(String err) {
                    dismissProgressDialog();
                    ToastUtils.showShort("下载头像失败" + err);
                }
            });
        }
    }

    private void createQrCode(Bitmap bitmap) {
        QRCodeBean qrCodeBean = new QRCodeBean();
        qrCodeBean.setType("2");
        qrCodeBean.setGroupId(groupId);
        // The code's content is the Gson JSON of this bean: type "2" plus the group id.
        String json = new Gson().toJson(qrCodeBean);

        // Renders a 400 by 400 pixel code.
        bitmapQrCode = CodeCreator.createQRCode(json, 400, 400, bitmap);
        ivCode.setImageBitmap(bitmapQrCode);
    }


    @OnClick({R.id.ll_save})
    public void onClickSave(View v) {
        if (bitmapQrCode != null) {
            // Saving runs on a single background thread. A null file means the JPEG was not
            // written.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<File>() {
                @Override
                public File doInBackground() throws Throwable {
                    return ImageUtils.save2Album(bitmapQrCode, Bitmap.CompressFormat.JPEG);
                }

                @Override
                public void onSuccess(File file) {
                    if (file != null) {
                        ToastUtils.showShort("保存相册成功");
                    } else {
                        ToastUtils.showShort("保存失败");

                    }
                }
            });
        }
    }
}
