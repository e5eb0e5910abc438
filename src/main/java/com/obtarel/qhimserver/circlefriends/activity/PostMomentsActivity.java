/*
 * Lets the user compose and publish a moment made of text plus either one uploaded video or up to
 * nine uploaded pictures, with a chosen visibility and friend list. The caller passes a local file
 * path and a type. A path containing "mp4" starts video mode, which uploads the file through
 * AliyunUploadFile and shows a cover frame; any other path is uploaded as the first picture of an
 * editable grid. Each successful upload writes into the shared mUrl string, the comma-separated
 * list of remote addresses sent with the post, and the grid list mList3 holds those same addresses
 * so that deleting a tile can remove its address from mUrl. Visibility and selected friends come
 * back through onActivityResult and are posted with the text when the publish button is tapped;
 * the screen closes only when the server answers with code 1.
 */
package com.obtarel.qhimserver.circlefriends.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.adapter.FabuGridAdapter;
import com.obtarel.qhimserver.circlefriends.bean.FabuGridBean;
import com.obtarel.qhimserver.circlefriends.bean.MomentContactBean;
import com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel;
import com.obtarel.qhimserver.databinding.ActivityPostMomentsBinding;
import com.obtarel.qhimserver.utils.AliyunUploadFile;
import com.tencent.qcloud.tim.uikit.component.video.PlayVideoActivity;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;
import com.tencent.qcloud.tim.uikit.view.dialog.SelectViewDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布朋友圈动态
 */

public class PostMomentsActivity extends BaseTitleActivity<MainCircleFriendsViewModel, ActivityPostMomentsBinding> implements EasyPermissions.PermissionCallbacks {

    /**
     * Created only in initSelectImageDialogView, after the first picture upload succeeds; until
     * then the grid has no tiles, so nothing can open it.
     */
    public SelectViewDialog selectImageViewDialog;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Address of the most recent single picture upload; cleared at the start of each upload and
     * handed to the callback on success.
     */
    private String uploadUrl;
    private String selectContent = "";
    private boolean isAuthorization = false;
    private String filePath = ""; //文件路径
    /**
     * Read from the "type" extra with default 0 and posted as a string alongside the text.
     */
    private int type;
    private Uri mUri;

    private FabuGridAdapter adapter;


    /**
     * Puts the path under "path" and the int under "type", the two extras that main reads back.
     */
    public static void forward(Context context, String path, Uri mUri, int type) {
        Bundle mBundle = new Bundle();
        mBundle.putString("path", path);
        mBundle.putInt("type", type);
        ForwardUtil.startActivity(context, PostMomentsActivity.class, mBundle);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        filePath = getIntent().getStringExtra("path");
        type = getIntent().getIntExtra("type", 0);
        // Runs on every open; the outcome comes back through onRequestPermissionsResult.
        requestCodeQrcodePermissions();
        mBinding.llayoutPrivate.setOnClickListener(v -> {
            //选择发布的类型
            PostMomentPrivateActivity.forward(PostMomentsActivity.this);
        });
        // Chosen by substring, so "/x/clip.mp4" goes to video mode and "/x/a.jpg" to the picture
        // grid; "mp4" anywhere in the path counts.
        if (filePath.contains("mp4")) {
            //上传视频并加载封面
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                    // The callback runs only on a successful upload, and the cover is drawn from
                    // the local file rather than from the remote address; on failure
                    // Uploaddefeated hides the loading view and no cover is shown.
                    uploadVideoFile(filePath, callBack -> {
                        dissLoading();
                        loadCover(mBinding.ivVideoLog, Uri.fromFile(new File(filePath)), mContext);
                    });
                }
            });
            mBinding.rlVideo.setVisibility(View.VISIBLE);
            mBinding.gvView.setVisibility(View.GONE);
            //查看视频
            mBinding.rlVideo.setOnClickListener(v -> {
                Intent mPlayMp4 = new Intent(PostMomentsActivity.this, PlayVideoActivity.class);
                // Holds the uploaded video address once the upload has finished; before that it is
                // still the empty initial value.
                mPlayMp4.putExtra("url", mUrl);
                mPlayMp4.putExtra("camera_image_path", filePath);
                mPlayMp4.putExtra("camera_video_path", Uri.fromFile(new File(filePath)));
                startActivity(mPlayMp4);
            });
        } else {
            //图片模式
            mBinding.rlVideo.setVisibility(View.GONE);
            mBinding.gvView.setVisibility(View.VISIBLE);
            adapter = new FabuGridAdapter(PostMomentsActivity.this);
            mBinding.gvView.setAdapter(adapter);
            //照片图片适配器的点击事件处理
            adapter.setHandler((mFabuGridBean, pos) -> {
                //点击事件
                //是是最多的图片，就直接返回
                //能选最后一个
                if (mList3.size() == 10 && pos == (mList3.size() - 1)) {
                    // Nine pictures plus the trailing add tile make ten tiles, so a tap on the
                    // last tile here only shows the limit message.
                    ToastUtil.show("最多选择9张图片");
                    return;
                }
                if (pos == mList3.size() - 1 && mList3.size() < 10) {
                    //弹出选择图片的弹窗
                    //记录点击的位置
                    alertImgNum = pos;
                    // The tapped position is always the last index here; setImgPath later uses it
                    // to decide where the new picture goes.
                    selectImageViewDialog.show(getSupportFragmentManager());
                    return;
                }
                //删除图片和UI
                if (mList3.size() > 1) {
                    //从上传地址中移除该图片
                    resetDataView(mFabuGridBean.getPath());
                    //普通数据处理
                    mList3.remove(pos);
                    // Reached for any non-last tile while more than one tile exists; the tile's
                    // path is the remote address the upload callback stored, which is why
                    // resetDataView can match it inside mUrl.
                    resetImgView();
                    //添加需要特殊的处理的部分
                    adapter.setGrideData(mList3);
                }
            });

            //上传图片数据
            runOnUiThread(() -> uploadImageFile(filePath, callBack -> {
                //初始化适配器数据
                initImageData(callBack);
                //初始化弹窗的选择的
                initSelectImageDialogView();

            }));
        }


        mBinding.btnFabu.setOnClickListener(v -> {

            // Trimmed first, so whitespace-only text counts as empty and is rejected.
            String contentData = mBinding.etContentTxt.getText().toString().trim();
            if (!contentData.isEmpty()) {
                showLoading();
                String friendsId = getFriendsId();
                // Sends mUrl as it stands, which stays empty if no upload has succeeded; the
                // LiveData is observed with this activity as lifecycle owner.
                mViewModel.postCircleFriendsData(contentData, type + "", mUrl, visibleType, friendsId).observe((PostMomentsActivity) mContext, response -> {
                    dissLoading();
                    // A null response or any code other than 1 shows the failure message and keeps
                    // the screen open so the user can try again.
                    if (response != null && response.code == 1) {
                        //发布成功
                        ToastUtil.show("发布成功");
                        finish();
                    } else {
                        ToastUtil.show("发布失败");
                    }
                });
            } else {
                ToastUtil.show("发布内容不能为空");
            }


        });
    }

    /**
     * Joins the user ids with commas and no trailing comma, e.g. ids 7, 9, 12 give "7,9,12"; an
     * empty selection gives "".
     */
    private String getFriendsId() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            if (i == selectedList.size() - 1) {
                stringBuilder.append(selectedList.get(i).getUserId());
            } else {
                stringBuilder.append(selectedList.get(i).getUserId());
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Replaced by the list returned from the visibility screen; read by getFriendsId when posting
     * and by the name label.
     */
    private List<MomentContactBean> selectedList = new ArrayList<>();
    private String visibleType = "1";//默认为好友可见

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 103 is handled; a cancelled result leaves the earlier
        // selection and labels as they were.
        if (resultCode == RESULT_OK && requestCode == 103) {
            if (data != null) {
                //清空数据
                clearSelects();
                // The old list is emptied first, then the reference is replaced by the list from
                // the result.
                selectedList = (List<MomentContactBean>) data.getSerializableExtra("selectList");
                visibleType = data.getStringExtra("visibleType");

                // "0" (nothing picked) is posted as friends-only like "1"; other values leave
                // the label unchanged.
                switch (visibleType) {
                    case "0":
                    case "1":
                        mBinding.tvVisible.setText("好友可见");
                        break;
                    case "2":
                        mBinding.tvVisible.setText("部分可见");
                        break;
                    case "3":
                        mBinding.tvVisible.setText("不让谁看");
                        break;
                }
                // The label shows at most three names, adding ".." when more exist: A,B,C,D gives
                // "A,B,C.." and A,B gives "A,B".
                if (selectedList == null || selectedList.size() == 0) {
                    mBinding.tvSelects.setText("");
                } else {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < selectedList.size(); i++) {
                        //最多显示前三个名字
                        if (i == 3) {
                            break;
                        }
                        // Index 2 is the last name shown, so no comma follows it even when more
                        // names come after it.
                        if (i == 2 || i == selectedList.size() - 1) {
                            buffer.append(selectedList.get(i).getName());
                        } else {
                            buffer.append(selectedList.get(i).getName() + ",");
                        }
                    }
                    mBinding.tvSelects.setText(buffer.toString() + (selectedList.size() > 3 ? ".." : ""));
                }
            }
        }
    }

    /**
     * 清空数据
     */
    private void clearSelects() {
        selectedList.clear();
    }

    /**
     * 从上传地址中移除指定的地址
     */
    private void resetDataView(String mResetUrl) {
        // Rebuilds the list without entries equal to mResetUrl, e.g. "u1,u2,u3" minus "u2" gives
        // "u1,u3"; every equal entry is dropped, and an unmatched address leaves the content
        // unchanged.
        String[] mUrlList = mUrl.split(",");
        String mData = "";
        for (int i = 0; i < mUrlList.length; i++) {
            String mStr = mUrlList[i];
            if (!mResetUrl.equals(mStr)) {
                if (mData.equals("")) {
                    mData += mStr;
                } else {
                    mData += "," + mStr;
                }
            }
        }
        mUrl = mData;
        LogUtil.e("上传地址：" + mUrl);
    }

    /**
     * 上传图片文件
     */
    private void uploadImageFile(String filePath, OnCallBlackInterface onCallBlackInterface) {
        showLoading();
        // Cleared before the request so that a failed upload leaves no stale address behind.
        uploadUrl = "";
        mViewModel.updateLoadImageFile(filePath).observe((PostMomentsActivity) mContext, response -> {
            dissLoading();
            if (response != null && response.code == 1) {
                //上传成功
                LogUtil.e("图片上传成功" + response.url);
                uploadUrl = response.url;
                // The first success sets mUrl to the address and later ones append ",address", so
                // "u1" becomes "u1,u2".
                if (mUrl.equals("")) {
                    mUrl = response.url;
                } else {
                    mUrl += "," + response.url;
                }
                // Called only on success; a failed upload adds nothing to the grid or to mUrl.
                onCallBlackInterface.onCallBlackUrl(uploadUrl);
            } else {
                LogUtil.e("图片上传失败");
                ToastUtil.show("图片上传失败");
            }
        });
    }

    /**
     * 已上传文件的地址，多个以逗号分隔
     */
    public String mUrl = "";

    /**
     * 上传视频文件
     *
     * @param localmUrl - 本地地址
     */
    private void uploadVideoFile(String localmUrl, OnCallBlackInterface callBlackInterface) {
        showLoading();
        // The success parameter named mUrl hides the field, which is why the field is reached
        // through PostMomentsActivity.this.
        AliyunUploadFile mAliyunUploadFile = new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
            @Override
            public void UploadSuccess(String mUrl) {
                dissLoading();
                LogUtil.e("上传阿里云视频文件地址：" + mUrl);
                // Video mode replaces mUrl with the single video address instead of appending to
                // it.
                PostMomentsActivity.this.mUrl = mUrl;
                callBlackInterface.onCallBlackUrl(PostMomentsActivity.this.mUrl);
            }

            @Override
            public void Uploaddefeated(String strErr) {
                dissLoading();
                LogUtil.e("视频上传失败" + strErr);
                ToastUtil.show("视频上传失败" + strErr);
            }
        });
        //aliyun
        String filename = localmUrl.substring(localmUrl.lastIndexOf("/") + 1);
        // The upload name is the text after the last '/', e.g. "/sdcard/DCIM/v.mp4" gives "v.mp4";
        // a path with no slash is used whole, since lastIndexOf returns -1 and -1 + 1 is 0.
        mAliyunUploadFile.UplaodFileData((PostMomentsActivity) mContext, filename, localmUrl);
    }


    /**
     * 图片列表，末尾可能带“添加”按钮
     */
    private List<FabuGridBean> mList3 = new ArrayList<>();
    private boolean isDoubleHit = false;//判断是否点击两次

    /**
     * 初始化选择图片的弹窗
     */
    private void initSelectImageDialogView() {
        List<String> items3 = new ArrayList<>();
        items3.add("拍照");
        items3.add("从相册获取");
        selectImageViewDialog = new SelectViewDialog(items3);
        selectImageViewDialog.setSelectImger(3);
        selectImageViewDialog.setMaxSelectImger(1);
        selectImageViewDialog.setCaptureFalg(false);

        selectImageViewDialog.setOnDialogItemClickListener(new SelectViewDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(String text, int index) {

            }

            @Override
            public void onSelectImagePath(List<String> paths, List<Uri> uris) {
                // Only the first returned path is uploaded, so each pick adds at most one picture
                // at alertImgNum.
                selectImageViewDialog.dismiss();
                //表示成功的选择了图片
                if (paths.size() > 0) {
                    LogUtil.e("选择图片地址为：" + paths.get(0));
                    uploadImageFile(paths.get(0), callBack -> {
                        setImgPath(callBack);
                    });

                } else {
                    LogUtil.e("未选择图片");
                }

            }

            @Override
            public void openCameraImagePath(String path, Uri uri, int mType) {
                // A camera shot takes the same route as an album pick: upload first, then
                // setImgPath with the remote address.
                selectImageViewDialog.dismiss();
                LogUtil.e("path: " + path + "  ---- " + uri.getPath());
                uploadImageFile(path, callBack -> {
                    setImgPath(callBack);
                });

            }

        });
    }

    /**
     * 初始化图片的数据
     */
    private void initImageData(String path) { //初始化数据的处理
        // Seeds the grid as [uploaded picture, add tile]; the picture's path is the remote address
        // from the upload callback, matching an entry in mUrl.
        FabuGridBean mFabuGridBean = new FabuGridBean();
        mFabuGridBean.setNum(0);
        mFabuGridBean.setPath(path);
        mList3.add(mFabuGridBean);
        FabuGridBean mFabuGridBean2 = new FabuGridBean();
        mFabuGridBean2.setNum(1);
        // The add tile is marked by a drawable id in initPath, which the second check in
        // resetImgView looks for.
        mFabuGridBean2.setInitPath(R.drawable.icon_image_tj);
        mList3.add(mFabuGridBean2);
        adapter.setGrideData(mList3);
    }

    /**
     * 点击的图片位置和获取得到的图片地址
     */
    private int alertImgNum = -1;
    private String getPic_path = "";

    public void setImgPath(String imgPath) {

        getPic_path = imgPath;

        FabuGridBean mFabuGridBean = new FabuGridBean();

        // alertImgNum is the last index here. If the last tile is a picture it is replaced in
        // place; otherwise the new picture is appended after the add tile, e.g. [a, add] with
        // showCount true on add becomes [a, add, b] and then [a, b, add] after resetImgView.
        if (isLastSelectView()) {
            ///删除点击的那个
            mList3.remove(alertImgNum);
            //在点击的位置插入
            mFabuGridBean.setPath(getPic_path);
            mFabuGridBean.setShowCount(false);
            mList3.add(alertImgNum, mFabuGridBean);
        } else {
            //中间插入
            if (alertImgNum != mList3.size() - 1) {
                //先删除中间的图片
                mList3.remove(alertImgNum);
                //在点击的位置插入
                mFabuGridBean.setPath(getPic_path);
                mFabuGridBean.setShowCount(false);
                mList3.add(alertImgNum, mFabuGridBean);
            } else {
                //表示最后一个添加
                mFabuGridBean.setPath(getPic_path);
                mFabuGridBean.setShowCount(false);
                // Appending after the add tile works because resetImgView drops tiles whose
                // showCount is true and puts a fresh one at the end.
                mList3.add(mFabuGridBean);
            }
        }
        //如果是中间则修改照片，其他的情况就是添加了
        //重新整理数据，这样的处理方便。
        resetImgView();
        //添加需要特殊的处理的部分
        adapter.setGrideData(mList3);
    }

    /**
     * 重置添加照片按钮
     */
    private void resetImgView() {
        // Keeps only tiles whose showCount is false, then appends an add tile when two to nine
        // remain; nine pictures give ten tiles, which matches the limit check in the tap handler.
        List<FabuGridBean> lists = new ArrayList<>();
        //只保留图片项
        for (FabuGridBean mBean : mList3) {
            if (!mBean.getShowCount()) {
                lists.add(mBean);
            }
        }
        //处理数据中
        if (lists.size() < 10 && lists.size() > 1) {
            //需要添加“添加安钮”
            FabuGridBean mFabuGridBean2 = new FabuGridBean();
            mFabuGridBean2.setNum(lists.size());
            mFabuGridBean2.setInitPath(R.drawable.icon_image_tj);
            mFabuGridBean2.setShowCount(true);
            lists.add(mFabuGridBean2);
        }
        // Covers what the first check skips: with zero or one kept tile and no kept tile holding
        // an initPath above zero, an add tile is appended, so a single picture becomes [picture,
        // add].
        boolean mflag = false;
        for (FabuGridBean mBean : lists) {
            if (mBean.getInitPath() > 0) {
                mflag = true;
            }
        }
        if (!mflag) {
            //表示没有
            FabuGridBean mFabuGridBean2 = new FabuGridBean();
            mFabuGridBean2.setNum(lists.size());
            mFabuGridBean2.setInitPath(R.drawable.icon_image_tj);
            mFabuGridBean2.setShowCount(true);
            lists.add(mFabuGridBean2);
        }
        // Updated in place, so the same list object is handed to the adapter again.
        mList3.clear();
        mList3.addAll(lists);
    }

    /**
     * 判断最后一项是否为图片而不是添加按钮
     */
    private boolean isLastSelectView() {
        // Only setImgPath calls this, and it is reached after the grid holds tiles, so the list is
        // not empty here.
        return !mList3.get(mList3.size() - 1).getShowCount();
    }

    /**
     * Receives the remote address of a finished upload; both upload methods call it only on
     * success.
     */
    public interface OnCallBlackInterface {
        void onCallBlackUrl(String mUrl);
    }

    private ImageUtil mImageUtil;

    /**
     * Glide's frame takes microseconds, so 2000000 picks the frame at two seconds into a video;
     * here the options become the request manager's defaults rather than applying to this one
     * load.
     */
    public void loadCover(ImageView view, String imgPath, Context mContext) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions()
                .frame(2000000)
                .centerCrop()
                .error(R.mipmap.loading_error)
                .placeholder(R.drawable.img_sp);
        Glide.with(mContext)
                .setDefaultRequestOptions(options)
                .load(imgPath)
                .into(view);

    }

    /**
     * Used for the video cover from the local file; unlike the String overload, the options are
     * applied to this request only.
     */
    public void loadCover(ImageView view, Uri imgPath, Context mContext) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions()
                .frame(2000000)
                .centerCrop()
                .error(R.mipmap.loading_error)
                .placeholder(R.drawable.img_sp);
        Glide.with(mContext)
                .load(imgPath)
                .apply(options)
                .into(view);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks only when every requested permission was granted, which sets isAuthorization.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            requestCodeQrcodePermissions();
        }
    }

    /**
     * EasyPermissions calls this method again once every permission for request code 1 is granted,
     * which then takes the else branch.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQrcodePermissions() {
        // All four permissions are checked together; if any one is missing, all of them are
        // requested.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "添加手机好友需要通讯录的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            isAuthorization = true;
        }
    }

    @Override
    protected String setTitleText() {
        return "发布朋友圈";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_moments;
    }

}
