/*
 * Shows a group's QR code, built from the group name, avatar URL and id that forward passes in as
 * extras. main reads the extras, caches the views and wires the save button, then initData shows
 * the name and produces the code. The code is made either at once or after Glide has delivered the
 * avatar for use as its centre image. createQrCode stores the result in bitmapQrCode, and the save
 * handler writes that bitmap to the photo album on a background thread, reporting the outcome with
 * a toast.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.bean.QRCodeBean;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupCodeZxingGenerateBinding;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;

/**
 * 群二维码
 */
public class MyGroupCodeZxingGenerateActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityGroupCodeZxingGenerateBinding> {
    ImageView ivCode;
    TextView tvUserName;
    TextView tvCodeEndtime;

    String groupName;
    String groupFace;

    String groupId;

    /**
     * Holds the last generated code for the save button. It stays null until createQrCode runs,
     * and while it is null, saving does nothing.
     */
    private Bitmap bitmapQrCode;

    /**
     * Packs only the name, avatar URL and id, under the exact keys main reads back; renaming a key
     * here means renaming it there as well.
     */
    public static void forward(Context context, GroupInfo groupInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("groupName", groupInfo.getGroupName());
        bundle.putString("groupFace", groupInfo.getImgUrl());
        bundle.putString("groupId", groupInfo.getId());
        ForwardUtil.startActivity(context, MyGroupCodeZxingGenerateActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_code_zxing_generate;
    }

    @Override
    protected void initVariable() {
    }

    @Override
    public void main() {
        groupName = getIntent().getStringExtra("groupName");
        groupFace = getIntent().getStringExtra("groupFace");
        groupId = getIntent().getStringExtra("groupId");
        // The views are cached in fields because initData and createQrCode reach them; they must
        // be set before initData runs at the end of main.
        ivCode = mBinding.ivCode;
        tvUserName = mBinding.tvUserName;
        tvCodeEndtime = mBinding.tvCodeEndtime;
        mBinding.llSave.setOnClickListener(this::onClickSave);
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        initData();
    }

    @Override
    public String setTitleText() {
        return "群二维码";
    }


    private void initData() {
        tvUserName.setText(groupName);
        // The expiry line is always hidden on this screen, whatever the group.
        tvCodeEndtime.setVisibility(View.GONE);

        // With no group avatar, the code is built without a centre image. Otherwise the avatar is
        // downloaded first and used as the logo; if the download fails, the code is made without it.
        if (StringUtils.isEmpty(groupFace)) {
            createQrCode(null);
        } else {
            // The loading indicator is closed in both Glide callbacks, so it ends whether or not
            // the download succeeds.
            showLoading();
            Glide.with(this).asBitmap().load(groupFace).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap userHead, @Nullable Transition<? super Bitmap> transition) {
                    dissLoading();
                    // Glide calls this on the main thread, so createQrCode can set the image view
                    // directly.
                    createQrCode(userHead);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    dissLoading();
                    ToastUtils.showShort("下载头像失败");
                    createQrCode(null);
                }

                // CustomTarget requires this method; nothing is held here that needs releasing
                // when the request is cleared.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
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
        // Each call replaces the earlier bitmap both on screen and as the one the save button
        // writes.
        ivCode.setImageBitmap(bitmapQrCode);
    }


    public void onClickSave(View v) {
        if (bitmapQrCode != null) {
            // Saving runs on a single background thread. A null file means the JPEG was not
            // written.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<File>() {
                @Override
                public File doInBackground() throws Throwable {
                    // The code is written as JPEG, so the saved copy carries no transparency; the
                    // returned file is handed to onSuccess.
                    return ImageUtils.save2Album(bitmapQrCode, Bitmap.CompressFormat.JPEG);
                }

                @Override
                public void onSuccess(File file) {
                    // Runs back on the main thread, where the toast can be shown; a second tap
                    // saves another copy.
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
