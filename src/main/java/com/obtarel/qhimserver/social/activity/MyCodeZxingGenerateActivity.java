/*
 * Shows the signed-in user's own QR code and lets it be saved to the photo album. main() fills in
 * the nickname and a validity line seven days ahead, then loads the avatar with Glide. Either
 * Glide callback calls createQrCode, which encodes a JSON QRCodeBean into a 400 by 400 bitmap,
 * keeps it in bitmapQrCode and shows it. onClickSave reads that same field, so saving works only
 * once a code has been built.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.QRCodeBean;
import com.obtarel.qhimserver.databinding.ActivityMycodeZxingGenerateBinding;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.utils.Tools;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;

/**
 * 我的二维码
 */
public class MyCodeZxingGenerateActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityMycodeZxingGenerateBinding> {

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, MyCodeZxingGenerateActivity.class);
    }

    ImageView ivCode;
    TextView tvUserName;
    TextView tvCodeEndtime;


    private UserInfoBean userInfoBean;

    /**
     * Null until createQrCode has run. onClickSave checks it, so tapping save before the avatar
     * load finishes does nothing.
     */
    private Bitmap bitmapQrCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycode_zxing_generate;
    }

    @Override
    protected void initVariable() {
    }

    @Override
    protected void main() {
        ivCode = findViewById(R.id.iv_code);
        tvUserName = findViewById(R.id.tv_user_name);
        tvCodeEndtime = findViewById(R.id.tv_code_endtime);
        findViewById(R.id.tv_save).setOnClickListener(this::onClickSave);
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // The stored profile supplies both the nickname shown here and the id that createQrCode
        // later encodes as uid.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        tvUserName.setText(userInfoBean.getNickname());
        tvCodeEndtime.setText("有效期：" + Tools.getAfterThatDay(7));

        // The QR code is built after the avatar download, because the avatar bitmap is drawn into
        // it. If the download fails, the code is built without it.
        showLoading();
        Glide.with(this).asBitmap().load(userInfoBean.getHead_portrait()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap avatar, @Nullable Transition<? super Bitmap> transition) {
                dissLoading();
                createQrCode(avatar);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                dissLoading();
                ToastUtils.showShort("下载头像失败");
                createQrCode(null);
            }

            // Nothing to release here: the avatar bitmap is only handed to createQrCode and is not
            // kept in a field of this class.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

    }

    private void createQrCode(Bitmap avatar) {
        QRCodeBean qrCodeBean = new QRCodeBean();
        qrCodeBean.setType("1");
        qrCodeBean.setUid("" + userInfoBean.getId());
        // The expiry is the same date shown in the validity line, parsed as yyyy-MM-dd and turned
        // into epoch milliseconds. It therefore marks 00:00 of that day in the device time zone,
        // not the current moment plus exactly seven days.
        qrCodeBean.setExpiry("" + TimeUtils.string2Date(Tools.getAfterThatDay(7), "yyyy-MM-dd").getTime());
        String s = new Gson().toJson(qrCodeBean);
        // Type "1", the uid and the expiry go into the code as one JSON string, so a scanner reads
        // all three together.
        bitmapQrCode = (CodeCreator.createQRCode(s, 400, 400, avatar));
        ivCode.setImageBitmap(bitmapQrCode);
    }

    @Override
    public String setTitleText() {
        return "我的二维码";
    }

    public void onClickSave(View view) {
        if (bitmapQrCode != null) {
            // The album write runs on a background thread. onSuccess runs back on the main thread
            // to show the toast, and a null file counts as a failed save.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<File>() {
                @Override
                public File doInBackground() throws Throwable {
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
