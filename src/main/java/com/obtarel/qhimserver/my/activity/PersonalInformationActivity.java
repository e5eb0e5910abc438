/*
 * Shows the signed-in user's profile screen and lets the user change the avatar, nickname, sex and
 * signature, and open real-name verification, profile sharing and a QR scanner. Avatar, nickname
 * and sex edits go first to the app's server through MainMyViewModel's LiveData calls; only on
 * success is the same field written into timUserFullInfo and pushed to the Tencent IM profile by
 * setTIMUserInfo, so the IM profile follows the server. A new signature returned from the
 * signature screen is only stored locally and pushed to IM. timUserFullInfo is shared state: it
 * starts empty, is replaced by the IM profile fetched from main, and each edit changes it before
 * saving. The dialogs are built once in main, which must run before any click handler uses them.
 */
package com.obtarel.qhimserver.my.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.view.dialog.BottomListDialog;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityPersonalInfomationBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.social.activity.MyScanZxingActivity;
import com.obtarel.qhimserver.view.dialog.ShowEditTextDialog;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.group.info.VerifiedInformationActivity;
import com.tencent.qcloud.tim.uikit.view.dialog.SelectViewDialog;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人资料
 * */
public class PersonalInformationActivity extends BaseTitleActivity<MainMyViewModel, ActivityPersonalInfomationBinding> implements EasyPermissions.PermissionCallbacks{

    private SelectViewDialog selectImageViewDialog;
    private String selectContent = "";
    private ShowEditTextDialog showEditTextDialog;
    private BottomListDialog sexBottomListDialog;
    private UserInfoBean userInfoBean;
    private boolean isAuthorization = false;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    private String filePath = "";
    private boolean isDoubleHit = false;
    private int alertImgNum = -1;
    private String getPic_path = "";

    /**
     * Evaluated once per instance; on Android 10 (API 29) and above, the camera Uri is also
     * converted to a java.net.URI and passed to the upload.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Replaced wholesale by the profile fetched in getTIMUserInfo; until that asynchronous
     * callback runs, edits are applied to this initially empty object instead.
     */
    private V2TIMUserFullInfo timUserFullInfo = new V2TIMUserFullInfo();
    /**
     * Request code for the signature screen; onActivityResult only handles results carrying this
     * code.
     */
    private final int RESULT_CODE = 1000;

    /**
     * The bean travels as a Serializable extra under key "data", which main reads back; it must
     * not be null, because main dereferences it at once.
     */
    public static void forward(Context context, UserInfoBean userInfoBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",userInfoBean);
        ForwardUtil.startActivity(context, PersonalInformationActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_infomation;
    }

    @Override
    protected void initVariable() {
        // data binding variable ids: view model and click proxy
        mBinding.setVariable(BR.mModel,mViewModel);
        mBinding.setVariable(BR.myInfoClick,new MyInfoClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        setRightImg(R.drawable.icon_personal_sys, new TitleRightImgOnClick() {
            @Override
            public void onClick(View view) {
                MyScanZxingActivity.forward(mContext);
            }
        });
        // userInfoBean has to be read before getTIMUserInfo and initUserDate, since both
        // dereference it; the dialogs are created afterwards, before the user can tap anything.
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("data");
        // The id is concatenated into a String because the IM user list takes String ids; the
        // request is asynchronous, so its avatar may later replace the one Picasso loads in
        // initUserDate.
        getTIMUserInfo(userInfoBean.getId()+"");
        initUserDate();
        requestCodeQrcodePermissions();
        initSelectImageDialogView();
        initEditUserNameDialogView();
        initUserSexDialogView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the login user on every resume, for example after returning from
        // verification, so later reads of the real name, card id or sign use the fresh copy; the
        // views themselves are not redrawn here.
        getUserInfo();
    }

    private void getUserInfo(){
        mViewModel.getLoginUserData().observe((PersonalInformationActivity)mContext,userInfoBeanApiResponse -> {
            if(userInfoBeanApiResponse != null){
                // Only code 1 counts as success; any other code keeps the current bean, and a null
                // response is just logged.
                if(userInfoBeanApiResponse.code == 1){
                    userInfoBean = userInfoBeanApiResponse.data;
                    AppConfig.getInstance().setUserInfoBean(userInfoBeanApiResponse.data);
                }
            }else{
                LogUtil.d("暂时没有数据");
            }
        });

    }

    /**
     * Fills the views from userInfoBean. The avatar is loaded only for a non-empty URL, otherwise
     * the layout's own image stays. Sex 0, 1 and 2 map to unknown, male and female, and any other
     * value leaves the text untouched. Any non-zero is_auth shows as verified.
     */
    private void initUserDate(){
        if(userInfoBean.getHead_portrait() != null && !userInfoBean.getHead_portrait().equals("")){
            Picasso.get().load(userInfoBean.getHead_portrait()).error(R.drawable.img_grzx_tx).into(mBinding.ivUserLog);
        }
        mBinding.tvUserName.setText(""+userInfoBean.getNickname());
        // The empty-string prefix yields a String; a bare int passed to setText would be read as a
        // string resource id instead.
        mBinding.tvUserId.setText(""+userInfoBean.getId());
        if(userInfoBean.getSex() == 0){
            mBinding.tvUserSex.setText("未知");
        }else if(userInfoBean.getSex() == 1){
            mBinding.tvUserSex.setText("男");
        }else if(userInfoBean.getSex() == 2){
            mBinding.tvUserSex.setText("女");
        }

        if(userInfoBean.getIs_auth() == 0){
            mBinding.tvRenzhengTxt.setText("未认证");
        }else{
            mBinding.tvRenzhengTxt.setText("已认证");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the signature request with result code 10001 is handled; other results, such as
        // pressing back, are ignored and data is never read.
        if (requestCode == RESULT_CODE) {
            if(resultCode == 10001){
                String sign =  data.getStringExtra("sign");
                LogUtil.e("返回值sign   "+sign);
                // The new sign goes into the local bean and into the IM profile; this method makes
                // no server call for it.
                userInfoBean.setSign(sign);
                timUserFullInfo.setSelfSignature(sign);
                setTIMUserInfo();
            }
        }
    }

    /**
     * Inner class, so its handlers reach the activity's dialogs and bean; each dialog it shows
     * must already have been built in main.
     */
    public class MyInfoClickPorxy{

        public void clickUserLog(){
            selectImageViewDialog.show(getSupportFragmentManager());
        }

        public void clickUserName(){
            showEditTextDialog.show();
        }

        public void clickUserSex(){
            sexBottomListDialog.show(getSupportFragmentManager());
        }

        public void clickUserRenzheng(){
            /**实名认证*/
             VerifiedInformationActivity.forward(mContext,userInfoBean.getReal_name(),userInfoBean.getCard_id());
        }

        public void clickUserSignInfo(){
            Intent intent  = new Intent(mContext, SignatureInformationActivity.class);
            Bundle bundle = new Bundle();
            // The current signature is sent along so the signature screen can prefill it; the
            // reply comes back in onActivityResult.
            bundle.putString("sign",userInfoBean.getSign());
            intent.putExtras(bundle);
            startActivityForResult(intent, RESULT_CODE);
        }

        public void clickUserShare(){
            PersonalInformationShareActivity.forward(mContext,null);
        }
    }

    /**
     * Builds the two-option avatar picker (camera or gallery). Gallery picks reach the upload with
     * a null URI, while camera shots carry a URI on Android 10 and above.
     */
    private void initSelectImageDialogView(){
        List<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("从相册获取");
        selectImageViewDialog = new SelectViewDialog(strings);
        selectImageViewDialog.setSelectImger(3);
        selectImageViewDialog.setMaxSelectImger(1);
        selectImageViewDialog.setCaptureFalg(false);
        selectImageViewDialog.setOnDialogItemClickListener(new SelectViewDialog.OnDialogItemClickListener() {
            @Override
            public void onSelectImagePath(List<String> path,List<Uri> uri) {
                selectImageViewDialog.dismiss();
                // Only the first path is uploaded; an empty list is just logged.
                if(path.size() > 0){
                    LogUtil.e("选择图片地址为："+path.get(0));
                    String imgPath = path.get(0);
                    updateLoadImageFile(imgPath,null);
                }else{
                    LogUtil.e("未选择图片");
                }
            }

            @Override
            public void openCameraImagePath(String path,Uri uri,int isCamera) {
                LogUtil.e("path: "+path + "  ---- " + uri.getPath());
                URI uris = null;
                // Below Android 10, or if the Uri string fails to parse, uris stays null and the
                // view model gets only the file path.
                if(isAndroidQ){
                    try {
                        uris = new URI(uri.toString());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }

                updateLoadImageFile(path,uris);
            }

            @Override
            public void onClick(String path, int isCamera) {
            }
        });
    }


    /**
     * Two chained server calls: the file is uploaded first, then the returned URL is saved as the
     * user's avatar. Only after both succeed is the IM face URL updated and the new image shown. A
     * failure at either stage shows a toast and stops there, leaving the IM profile unchanged.
     */
    private void updateLoadImageFile(String imgPath,URI uris){
        mViewModel.updateLoadImageFile(imgPath,uris).observe((PersonalInformationActivity)mContext,urlUpdateLoadImageBeanApiResponse -> {
            if(urlUpdateLoadImageBeanApiResponse != null){
                if(urlUpdateLoadImageBeanApiResponse.code == 1){
                    /**更新录用户像*/
                    mViewModel.updateUserInfoLog(urlUpdateLoadImageBeanApiResponse.url).observe((PersonalInformationActivity)mContext,stringApiResponse -> {
                        if(stringApiResponse != null){
                            if(stringApiResponse.code == 1){
                                // Set only after the server has accepted the URL, so the IM avatar
                                // never points at an image the server rejected.
                                timUserFullInfo.setFaceUrl(urlUpdateLoadImageBeanApiResponse.url);
                                setTIMUserInfo();

                                Picasso.get().load(urlUpdateLoadImageBeanApiResponse.url).error(R.drawable.icon_my_chart_bg).into(mBinding.ivUserLog);
                            }else{
                                ToastUtil.show("更新头像失败"+stringApiResponse.msg);
                            }
                        }else{
                            ToastUtil.show("更新头像失败");
                        }
                    });
                }else{
                    ToastUtil.show("图片文件上传失败");
                }
            }else{
                ToastUtil.show("图片文件上传失败");
            }
        });

    }


    /**
     * Builds the nickname dialog; the confirmed text is sent as entered, with no trimming or empty
     * check here.
     */
    private void initEditUserNameDialogView(){
        showEditTextDialog = new ShowEditTextDialog(getSupportFragmentManager());
        showEditTextDialog.setContextMsg("");
        showEditTextDialog.setHintMsg("请输入修改昵称");
        showEditTextDialog.setEditFlag(true);
        showEditTextDialog.setOnDialogListener(new ShowEditTextDialog.OnDialogListener(){

            @Override
            public void clickConfirm(String str) {


                mViewModel.updateUserNickName(str).observe((PersonalInformationActivity)mContext,stringApiResponse -> {
                    if(stringApiResponse != null && stringApiResponse.code == 1){
                        ToastUtil.show("修改昵称成功");
                        // The IM nickname and the label change only after the server reports code
                        // 1.
                        timUserFullInfo.setNickname(str);
                        setTIMUserInfo();
                        mBinding.tvUserName.setText(""+str);
                    }else{
                        ToastUtil.show("修改昵称失败"+(stringApiResponse != null ? stringApiResponse.msg : ""));
                    }
                });

            }

            @Override
            public void clickCancle() {

            }
        });

    }

    /**
     * The list order is female, male, but mapping is by label, not index: "女" becomes 2 and "男"
     * becomes 1, the same codes initUserDate reads. The 0 default would only remain for a label
     * outside this list.
     */
    private void initUserSexDialogView(){
        List<String > str = new ArrayList<>();
        str.add("女");
        str.add("男");
        sexBottomListDialog = new BottomListDialog(str);
        sexBottomListDialog.setOnDialogItemClickListener(new BottomListDialog.OnDialogItemClickListener(){

            @Override
            public void onClick(String str, int num) {
                sexBottomListDialog.dismiss();
                int  sex = 0;
                if(str.equals("女")){
                    sex = 2;
                }else if(str.equals("男")){
                    sex = 1;
                }
                final int sexint = sex;
                mViewModel.updateUserSex(sex).observe((PersonalInformationActivity)mContext,stringApiResponse -> {
                    if(stringApiResponse != null && stringApiResponse.code == 1){
                        ToastUtil.show("修改性别成功");
                        // The same numeric code is handed to the IM profile as its gender value.
                        timUserFullInfo.setGender(sexint);
                        setTIMUserInfo();
                        // Shows the clicked label directly rather than re-deriving it from the
                        // code.
                        mBinding.tvUserSex.setText(""+str);
                    }else{
                        ToastUtil.show("修改性别失败");
                    }
                });

            }


        });


    }

    /**
     * Fetches the IM profile for one user id and uses only the first entry. It shows the IM avatar
     * (or the default icon when its URL is empty), adopts the profile as timUserFullInfo and
     * copies the face URL and nickname into the TUIKit general config.
     */
    private void getTIMUserInfo(String userId){
        List<String> mUserIDList = new ArrayList<>();
        mUserIDList.add(userId);
        V2TIMManager.getInstance().getUsersInfo(mUserIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                    LogUtil.e(TAG, "getUsersInfo success but is empty");
                    return;
                }
                V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                LogUtil.i(TAG, "initSelfProfile success, v2TIMUserFullInfo = " + v2TIMUserFullInfo.toString());
                if (TextUtils.isEmpty(v2TIMUserFullInfo.getFaceUrl())) {
                    GlideEngine.loadImage(mBinding.ivUserLog, R.drawable.default_user_icon);
                } else {
                    GlideEngine.loadImage(mBinding.ivUserLog, Uri.parse(v2TIMUserFullInfo.getFaceUrl()));
                }
                timUserFullInfo = v2TIMUserFullInfo;
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(v2TIMUserFullInfo.getFaceUrl());
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(v2TIMUserFullInfo.getNickName());
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "initSelfProfile err code = " + code + ", desc = " + desc);
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * Pushes the whole timUserFullInfo to IM. On success the TUIKit general config and the live
     * module's login info are refreshed; on error the code and description are logged and toasted,
     * and the local fields already changed are not rolled back.
     */
    private void setTIMUserInfo(){
        V2TIMManager.getInstance().setSelfInfo(timUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "modifySelfProfile success");
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(timUserFullInfo.getFaceUrl());
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(timUserFullInfo.getNickName());
                TUIKitLive.refreshLoginUserInfo(null);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "modifySelfProfile err code = " + code + ", desc = " + desc);
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });
    }

    @Override
    protected String setTitleText() {
        // Text shown in the title bar provided by BaseTitleActivity.
        return "个人资料";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which reports it to the listener methods below and,
        // when every permission is granted, calls the method annotated with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-runs the check after EasyPermissions has dispatched the result, only when the
        // requested permissions are now held, so that isAuthorization is set; a denial is not asked again here.
        if (grantResults.length > 0 && EasyPermissions.hasPermissions(this, permissions)) {
            requestCodeQrcodePermissions();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    /**
     * Requests camera, write storage and read storage together; isAuthorization turns true only
     * when all three are already held, otherwise the system prompt is shown with the rationale
     * text.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQrcodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "切换头像和扫码需要相机和存储的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }else {
            isAuthorization = true;
        }
    }

}
