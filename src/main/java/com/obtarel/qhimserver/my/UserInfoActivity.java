/*
 * Shows the user's profile (nickname, id, sex, verification state, avatar, signature) from a
 * UserInfoBean that the router injects, and lets the user edit each field. Row clicks go through
 * onClickView to an image picker, an input dialog, a bottom menu or the verification screen. Each
 * edit is sent to the server first, and only a successful reply updates the label and the shared
 * timUserFullInfo. setTIMUserInfo then pushes that object to the Tencent IM self profile. An
 * avatar change takes the longest path: onActivityResult with code 188, then loadImage shrinks
 * large files, updateLoadImageFile uploads the image, and updateUserHead saves the returned URL.
 */
package com.obtarel.qhimserver.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.SeachUserInfoByIDBean;
import com.common.bean.UserInfoBean;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.util.glide.GlideUtil;
import com.common.utils.GlideEngine;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_user_log)
    ImageView ivUserLog;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_renzheng_txt)
    TextView tvRenzhengTxt;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Filled by the router's param injector from the "userInfo" extra. It is not private because
     * the injector assigns it directly, and it is null until Router.injectParams runs.
     */
    UserInfoBean userInfo;

    /**
     * The image chosen for the avatar. It is replaced by a scaled JPEG copy when the picked file
     * is 1 MB or larger.
     */
    private File fileHead;
    /**
     * Collects only the profile fields changed on this screen. Each successful update sets one
     * field and resends the whole object through setTIMUserInfo.
     */
    private V2TIMUserFullInfo timUserFullInfo = new V2TIMUserFullInfo();

    @Override
    public void initView() {
        // Must run before initData, which reads userInfo without a null check.
        Router.injectParams(this);
        MyStatusBarUtil.setStatusFontDark(mActivity);
    }

    @Override
    public void initData() {
        super.initData();
        tvUserName.setText(userInfo.getNickname());
        // Appending "" turns the id into text for setText.
        tvUserId.setText(userInfo.getId() + "");
        // Sex codes: 0 is unknown, 1 is male, 2 is female. Any other value leaves the label as the
        // layout set it.
        if (userInfo.getSex() == 0) {
            tvUserSex.setText("未知");
        } else if (userInfo.getSex() == 1) {
            tvUserSex.setText("男");
        } else if (userInfo.getSex() == 2) {
            tvUserSex.setText("女");
        }
        // Any is_auth value other than 0 shows "verified".
        if (userInfo.getIs_auth() == 0) {
            tvRenzhengTxt.setText("未认证");
        } else {
            tvRenzhengTxt.setText("已认证");
        }
        // The avatar is loaded only for a non-empty URL, so a user without one keeps the layout's
        // default image.
        if (userInfo.getHead_portrait() != null && !"".equals(userInfo.getHead_portrait())) {
            GlideUtil.loadCircleImage(userInfo.getHead_portrait(), ivUserLog);
        }
        tvSign.setText(userInfo.getSign());
    }


    @OnClick({R.id.rl_userHead, R.id.rl_username, R.id.rl_sex,
            R.id.rl_smrz, R.id.rl_userSignInfo, R.id.rl_userShare})
    public void onClickView(View view) {
        // One handler serves all six rows and picks the action by the clicked view's id.
        switch (view.getId()) {
            case R.id.rl_userHead:
                //选择头像
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .circleDimmedLayer(true)
                        .rotateEnabled(true)
                        .compress(true)
                        .minimumCompressSize(30)
                        .compressQuality(10)
                        .synOrAsy(true)
                        .cutOutQuality(10)
                        .forResult(188);
                break;
            case R.id.rl_username:
                //昵称
                new InputDialog("设置昵称", "", "确定", "取消", tvUserName.getText().toString()).setCancelable(false).setOkButton((baseDialog, v, inputStr) -> {
                    updateNickName(inputStr);
                    return false;
                }).show();
                break;
            case R.id.rl_sex:
                //性别
                BottomMenu.show(new String[]{"男", "女"}).setOnMenuItemClickListener((dialog, text, index) -> {
                    int sex = 0;
                    if (text.equals("女")) {
                        sex = 2;
                    } else if (text.equals("男")) {
                        sex = 1;
                    }

                    updateSex(sex, text.toString());
                    return false;
                });

                break;
            case R.id.rl_smrz:
                //实名认证
                Router.build("verifiedInformation").requestCode(0).with("userInfo", userInfo).go(mContext);
                break;
            case R.id.rl_userShare:
                //个人名片分享
                ToastUtils.showShort("分享名片");
                break;
            case R.id.rl_userSignInfo:
                //个人签名
                new InputDialog("设置签名", "", "确定", "取消", "").setCancelable(false).setOkButton((baseDialog, v, inputStr) -> {
                    updateSign(inputStr);
                    return false;
                }).show();
                break;
        }
    }

    //更新性别
    private void updateSex(int sex, String sexStr) {
        // Sends {"sex": code} and moves the callbacks to the main thread so they can touch views.
        // On success the label changes to the chosen text and the IM gender is updated. This
        // method shows no progress dialog when it subscribes.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        RetrofitClient.getInstance().getApi().updateSex(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        LogUtils.d("性别更新成功");
                        tvUserSex.setText(sexStr);
                        timUserFullInfo.setGender(sex);
                        setTIMUserInfo();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    //更新昵称
    private void updateNickName(final String name) {
        // Shows a progress dialog on subscribe and dismisses it on both success and error. On
        // success the IM profile and the label get the new nickname.
        HashMap<String, Object> map = new HashMap<>();
        map.put("nickname", name);
        RetrofitClient.getInstance().getApi().updateNickName(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("昵称更新成功");
                        // The nickname is set before setTIMUserInfo runs so the IM profile sends
                        // the new value.
                        timUserFullInfo.setNickname(name);
                        setTIMUserInfo();
                        tvUserName.setText(name);
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    //更新个性签名
    private void updateSign(final String sign) {
        // Same pattern as updateNickName, but for the "sign" field and the IM self signature.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sign", sign);
        RetrofitClient.getInstance().getApi().updateSign(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("签名更新成功");
                        timUserFullInfo.setSelfSignature(sign);
                        tvSign.setText(sign);
                        setTIMUserInfo();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or verification leaves everything
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188://头像选择
                    // The picker returns a list, and loadImage uses only its first entry.
                    loadImage(PictureSelector.obtainMultipleResult(data));
                    break;
                case 0://实名认证
                    // These extras are returned by VerifiedInformationActivity. The local bean is
                    // updated so reopening verification prefills them. The label then shows the
                    // real name instead of "verified".
                    String name = data.getStringExtra("name");
                    String idCard = data.getStringExtra("idCard");
                    userInfo.setReal_name(name);
                    userInfo.setCard_id(idCard);
                    userInfo.setIs_auth(1);
                    tvRenzhengTxt.setText(name);
                    break;
            }
        }
    }


    private void loadImage(List<LocalMedia> photos) {
        LogUtils.i("doSelectResult photos:" + photos);
        // A null or empty selection does nothing.
        if (photos == null || photos.size() == 0) {
            return;
        }
        // Uses the compressed path because the picker was asked to compress.
        String path = photos.get(0).getCompressPath();
        fileHead = FileUtils.getFileByPath(path);
        long length = fileHead.length();
        LogUtils.i("doSelectResult length:" + length);
        // 1MB 以上按大小缩放后再上传
        if (length >= 1024 * 1024) {
            float scale = 0.5f;
            if (length > 1024 * 1024 * 8) {
                scale = 0.1f;
            } else if (length > 1024 * 1024 * 4) {
                scale = 0.2f;
            } else if (length > 1024 * 1024 * 2) {
                scale = 0.4f;
            }
            LogUtils.i("doSelectResult scale:" + scale);
            Bitmap compressBitmap = ImageUtils.compressByScale(ImageUtils.getBitmap(path), scale, scale);
            // The scaled bitmap is saved as a JPEG to the album, and fileHead now points to that
            // copy instead of the picked file.
            fileHead = ImageUtils.save2Album(compressBitmap, Bitmap.CompressFormat.JPEG);
            LogUtils.i("doSelectResult  scale length:" + fileHead.length());
        }
        // The local file is shown as a preview straight away. After updateUserHead succeeds it is
        // replaced by the server URL.
        GlideUtil.loadCircleImageFile(fileHead, ivUserLog);
        updateLoadImageFile(fileHead);
    }

    /**
     * 上传文件
     */
    private void updateLoadImageFile(File file) {
        // Builds a multipart part named "file" that carries the file's own name and the image/jpg
        // type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RetrofitClient.getInstance().getApi().updateLoadImageFile(part)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SeachUserInfoByIDBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This progress dialog stays open through updateUserHead and is closed
                        // there, or here if the upload fails.
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SeachUserInfoByIDBean> bean) {

                        LogUtils.d("=========图片上传成功===========" + bean.url);
                        // The hosted URL from the upload reply is then saved as the user's
                        // head_portrait.
                        updateUserHead(bean.url);
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        LogUtils.d("============图片上传失败===========>" + msg);
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 更新用户头像
     */
    private void updateUserHead(String url) {
        // Stores the uploaded URL as head_portrait. Only after that succeeds does it reach the IM
        // profile and replace the local preview.
        HashMap<String, Object> map = new HashMap<>();
        map.put("head_portrait", url);
        RetrofitClient.getInstance().getApi().updateUserLog(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("==========头像更新成功==============" + url);
                        timUserFullInfo.setFaceUrl(url);
                        setTIMUserInfo();
                        GlideUtil.loadCircleImage(url, ivUserLog);
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        LogUtils.d("==========头像更新失败==============");
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void setTIMUserInfo() {
        // Sends the whole timUserFullInfo to the IM SDK. A failure is only logged and toasted,
        // while the change already saved on the server stays.
        V2TIMManager.getInstance().setSelfInfo(timUserFullInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("modifySelfProfile err code = " + code + ", desc = " + desc);
                ToastUtils.showShort("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i("modifySelfProfile success");
                // Copies both the face URL and the nickname into the chat config on every success,
                // whichever field changed, so chat screens use the current values.
                TUIChatConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(timUserFullInfo.getFaceUrl());
                TUIChatConfigs.getConfigs().getGeneralConfig().setUserNickname(timUserFullInfo.getNickName());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public String setTitleText() {
        return "用户资料";
    }
}
