/*
 * Lets the user fill in a profile (avatar, nickname, birthday and sex) and sends each change to
 * the backend through RetrofitClient as soon as it is made. Each request updates the on-screen
 * label only after the server reports success. Nickname, sex and avatar are also copied into the
 * shared timUserFullInfo and pushed to the Tencent IM profile. The avatar goes through several
 * steps in order: picker with request code 188, then onActivityResult, then doSelectResult (which
 * may downscale the file), then updateLoadImageFile (upload), then updateUserHead (save the
 * returned URL). Submit is allowed only once the sex and name labels and faceUrl are filled.
 */
package com.obtarel.qhimserver.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.SeachUserInfoByIDBean;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.util.glide.GlideUtil;
import com.common.utils.GlideEngine;
import com.obtarel.qhimserver.R;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PerfectUserInfoActivity extends BaseActivity {
    @BindView(R.id.iv_user_log)
    ImageView ivUserLog;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    /**
     * Holds every IM profile field set so far on this screen; setTIMUserInfo sends the whole
     * object, so a later sex update re-sends an earlier nickname or avatar too.
     */
    private V2TIMUserFullInfo timUserFullInfo = new V2TIMUserFullInfo();

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_user_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public String setTitleText() {
        return "完善个人信息";
    }

    /**
     * One handler for all five clickable rows; the generated binding class routes each click here
     * by view id.
     */
    @OnClick({R.id.rl_head, R.id.rl_nick_name, R.id.rl_birthday, R.id.rl_sex, R.id.btn_clickSubmit})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.rl_head:  //===============上传头像
                // The request code 188 passed to forResult must match the check in
                // onActivityResult, or the picked image is silently ignored.
                PictureSelector
                        .create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()) //Glide加载
                        .selectionMode(1)   // 单选
                        .isSingleDirectReturn(true)// 单选模式下是否直接返回
                        .isCamera(true) // 是否显示拍照按钮
                        .enableCrop(true)// 是否裁剪
                        .circleDimmedLayer(true)// 是否圆形裁剪 
                        .rotateEnabled(true) // 裁剪是否可旋转图片
                        .compress(true)// 是否压缩
                        .minimumCompressSize(30)// 图片小于30kb，不压缩
                        .compressQuality(10)// 图片压缩后输出质量 0~ 100，越大图片质量越好
                        .synOrAsy(true)//同步true或异步false 压缩
                        .cutOutQuality(10)// 裁剪输出质量
                        .forResult(188);//结果回调onActivityResult code
                break;
            case R.id.rl_nick_name://===============昵称编辑
                // The input string is not checked, so an empty nickname is sent to the server
                // unchanged.
                new InputDialog("设置昵称", "", "确定", "取消", "")
                        .setCancelable(false)
                        .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                            @Override
                            public boolean onClick(InputDialog baseDialog, View v, String inputStr) {
                                updateNickName(inputStr);
                                return false;
                            }
                        })
                        .show();

                break;
            case R.id.rl_birthday://===============生日编辑
                DatePicker picker = new DatePicker(this);
                DateWheelLayout wheelLayout = picker.getWheelLayout();
                wheelLayout.setDateMode(0);
                wheelLayout.setDateLabel("年", "月", "日");
                wheelLayout.setDateFormatter(new UnitDateFormatter());
                // Selectable dates run from 1 January 1960 to today, with today preselected.
                wheelLayout.setRange(DateEntity.target(1960, 1, 1),
                        DateEntity.today(), DateEntity.today());
                picker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        // The parts are joined without zero padding and then reformatted, so year
                        // 1990, month 5, day 3 becomes "1990-5-3" and then "1990-05-03".
                        Date date = TimeUtils.string2Date(year + "-" + month + "-" + day, "yyyy-MM-dd");
                        String birthday = TimeUtils.date2String(date, "yyyy-MM-dd");
                        updateBirthday(birthday);
                    }
                });
                picker.show();
                break;
            case R.id.rl_sex://===============性别编辑
                // Maps the chosen label to the server code: "女" gives 2, "男" gives 1, and any
                // other text gives 0.
                BottomMenu.show(new String[]{"男", "女"}).setOnMenuItemClickListener((dialog, text, index) -> {
                    int sex = 0;
                    if (text.equals("女")) {
                        sex = 2;
                    } else if (text.equals("男")) {
                        sex = 1;
                    } else {
                        sex = 0;
                    }
                    updateSex(sex, text.toString());
                    return false;
                });
                break;
            case R.id.btn_clickSubmit://===============完善信息
                // Both labels are filled only by successful server updates, so this checks that
                // nickname and sex were actually saved; birthday is optional.
                if (TextUtils.isEmpty(tvUserSex.getText().toString()) || TextUtils.isEmpty(tvUserName.getText().toString())) {
                    ToastUtils.showShort("请设置昵称和性别");
                    return;
                }
                // faceUrl is set only after both the upload and the head_portrait update succeed,
                // so a preview shown after a failed upload does not pass this check.
                if (StringUtils.isEmpty(faceUrl)) {
                    ToastUtils.showShort("请设置头像");
                    return;
                }
                Router.build("main").go(mContext);
                finish();

                break;
        }
    }


    /**
     * Saves the birthday on the server and shows it on success; unlike the other fields, it is not
     * copied into the IM profile.
     */
    private void updateBirthday(String birthday) {
        HashMap<String, Object> stringMap = new HashMap<>();
        stringMap.put("birthday", birthday);
        RetrofitClient.getInstance().getApi().updateBirthday(NetUtils.getBody(stringMap))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(BaseObjectBean data) {
                LogUtils.d("生日更新成功");
                tvUserBirthday.setText(birthday);

            }

            @Override
            protected void onErrorMsg(String errorMsg) {
                dismissProgressDialog();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * The sex parameter is the numeric code sent to the server and stored as the IM gender, and
     * text1 is the label shown to the user.
     */
    private void updateSex(int sex, String text1) {
        HashMap<String, Object> stringMap = new HashMap<>();
        stringMap.put("sex", sex);
        RetrofitClient.getInstance().getApi().updateSex(NetUtils.getBody(stringMap))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(BaseObjectBean data) {
                LogUtils.d("性别更新成功");
                tvUserSex.setText(text1);
                timUserFullInfo.setGender(sex);
                setTIMUserInfo();

            }

            @Override
            protected void onErrorMsg(String errorMsg) {
                dismissProgressDialog();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * Shows a progress dialog for the whole request; both outcomes dismiss it.
     */
    private void updateNickName(String nickName) {
        HashMap<String, Object> stringMap = new HashMap<>();
        stringMap.put("nickname", nickName);
        RetrofitClient.getInstance().getApi().updateNickName(NetUtils.getBody(stringMap))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showProgressDialog("");
            }

            @Override
            protected void onSuccess(BaseObjectBean data) {
                dismissProgressDialog();
                LogUtils.d("昵称更新成功");
                // The IM nickname is updated before the label, using the same string that was sent
                // to the server.
                timUserFullInfo.setNickname(nickName);
                setTIMUserInfo();
                tvUserName.setText(nickName);

            }

            @Override
            protected void onErrorMsg(String errorMsg) {
                dismissProgressDialog();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * Pushes the accumulated profile to the IM SDK. On success, it mirrors the avatar URL and
     * nickname into the TUIChat general config so the chat UI shows them. A failure is only logged
     * and toasted, and the labels already updated on screen stay as they are.
     */
    private void setTIMUserInfo() {
        V2TIMManager.getInstance().setSelfInfo(timUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i("modifySelfProfile success");
                TUIChatConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(timUserFullInfo.getFaceUrl());
                TUIChatConfigs.getConfigs().getGeneralConfig().setUserNickname(timUserFullInfo.getNickName());
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.e("modifySelfProfile err code = " + code + ", desc = " + desc);
                ToastUtils.showShort("Error code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * Empty until an avatar has been uploaded and saved; acts as the gate for submit.
     */
    private String faceUrl = "";

    //===============上传头像
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result for another request code is ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            doSelectResult(selectList);
        }
    }

    /**
     * The avatar file to upload: either the picker's compressed output or a downscaled copy saved
     * by doSelectResult.
     */
    private File fileHead;

    private void doSelectResult(List<LocalMedia> photos) {
        LogUtils.i("doSelectResult photos:" + photos);
        if (photos == null || photos.size() == 0) {
            return;
        }
        // Only the first entry is used, since the picker runs in single-selection mode; the
        // compressed path is read because compression is enabled.
        String compressPath = photos.get(0).getCompressPath();
        fileHead = FileUtils.getFileByPath(compressPath);
        long length = fileHead.length();
        LogUtils.i("doSelectResult length:" + length);
        // 1兆以上按大小缩放
        if (length >= 1048576) {
            float scale = 0.5f;
            if (length > 8192 * 1024) {
                scale = 0.1f;
            } else if (length > 4096 * 1024) {
                scale = 0.2f;
            } else if (length > 2048 * 1024) {
                scale = 0.4f;
            }
            LogUtils.i("doSelectResult scale:" + scale);
            Bitmap bitmap = ImageUtils.getBitmap(compressPath);
            bitmap = ImageUtils.compressByScale(bitmap, scale, scale);
            // The scaled bitmap is written as a JPEG into the device album, and that new file
            // replaces fileHead for preview and upload.
            fileHead = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
            LogUtils.i("doSelectResult  scale length:" + fileHead.length());
        }
        // The preview appears before the upload finishes, so it can show an image the server never
        // stored.
        GlideUtil.loadCircleImageFile(fileHead, ivUserLog);
        updateLoadImageFile(fileHead);
    }

    private void updateLoadImageFile(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // Sent as a multipart part named "file", using the local file name.
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RetrofitClient.getInstance().getApi().updateLoadImageFile(image)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseObjectBean<SeachUserInfoByIDBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This dialog stays open across the follow-up updateUserHead request, which shows
                // none of its own; it closes on any error or on the final success.
                showProgressDialog("");
            }

            @Override
            protected void onSuccess(BaseObjectBean<SeachUserInfoByIDBean> data) {
                LogUtils.d("=========图片上传成功===========" + data.url);
                // The URL returned by the upload becomes the head_portrait value in a second
                // request, so the avatar is saved only if both calls succeed.
                updateUserHead(data.url);

            }

            @Override
            protected void onErrorMsg(String errorMsg) {
                LogUtils.d("============图片上传失败===========>" + errorMsg);
                dismissProgressDialog();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    private void updateUserHead(String url) {
        HashMap<String, Object> stringMap = new HashMap<>();
        stringMap.put("head_portrait", url);
        RetrofitClient.getInstance().getApi().updateUserLog(NetUtils.getBody(stringMap))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onSuccess(BaseObjectBean data) {
                dismissProgressDialog();
                LogUtils.d("==========头像更新成功==============" + url);
                // The only place faceUrl is set; the view then reloads from the server URL instead
                // of the local file.
                faceUrl = url;
                timUserFullInfo.setFaceUrl(url);
                setTIMUserInfo();
                GlideUtil.loadCircleImage(url, ivUserLog);
            }

            @Override
            protected void onErrorMsg(String errorMsg) {
                LogUtils.d("==========头像更新失败==============");
                dismissProgressDialog();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

}
