/*
 * Composes and publishes a moment made of text plus up to nine images or one video, along with a
 * visibility setting. Images come from PictureSelector into detailImgList. Picking a video instead
 * swaps the grid for a cover preview. Publishing uploads the media first and then calls
 * sendMomentsData with the content, type, media urls, visibility and friend ids. Images upload one
 * at a time, with each success starting the next and appending its url to mUrl. A video goes
 * through AliyunUploadFile. Visibility and contacts come back from the privacy page under request
 * code 103.
 */
package com.obtarel.qhimserver.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.bean.SeachUserInfoByIDBean;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.GlideEngine;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.UploadImgAdapter;
import com.obtarel.qhimserver.bean.MomentContactBean;
import com.obtarel.qhimserver.contract.ComplaintContract;
import com.obtarel.qhimserver.utils.AliyunUploadFile;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.liteav.trtccalling.ui.common.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostMomentsActivity extends BaseActivity implements ComplaintContract.View {

    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.et_content_txt)
    EditText etContentTxt;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_video_log)
    ImageView ivVideoLog;
    @BindView(R.id.llayout_private)
    LinearLayoutCompat llayoutPrivate;
    @BindView(R.id.tv_selects)
    TextView tvSelects;
    @BindView(R.id.tv_visible)
    TextView tvVisible;

    private UploadImgAdapter adapter;
    private int typePosition = -1;
    /**
     * Shared with the adapter; holds compressed image files, followed by a null slot while fewer
     * than nine are picked.
     */
    private List<File> detailImgList;//上传的图片
    /**
     * Last gallery result, handed back to the gallery as its preselection.
     */
    private List<LocalMedia> select;
    /**
     * Comma-joined uploaded image urls, or the uploaded video url.
     */
    public String mUrl = "";
    private String videoFilePath = "";//视频上传地址
    /**
     * Position in detailImgList of the image now uploading.
     */
    private int uploadImgIndex = 0;
    private String content;
    /**
     * The value 2 takes the video branch in onClickPost.
     */
    private int type;//1表示图片  2表示视频
    private List<MomentContactBean> selectedList=new ArrayList<>();
    /**
     * Starts at "1" and is replaced by the string returned from the privacy page.
     */
    private String visibleType="1";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK&&requestCode==103) {
            if (data != null) {
                clearSelects();
                selectedList = (List<MomentContactBean>) data.getSerializableExtra("selectList");
                // The string is one of the codes "1" to "3" sent by the privacy page.
                visibleType = data.getStringExtra("visibleType");
              // The visibility label is updated whether or not any contact came back.
              switch (visibleType){
                  case "1"://全部可见
                      tvVisible.setText("好友可见");
                      break;
                  case "2"://部分可见
                      tvVisible.setText("部分可见");
                      break;
                  case "3"://不给谁看
                      tvVisible.setText("不让谁看");
                      break;
              }
                // An empty or missing list clears the label, as when the friends-visible group was
                // chosen.
                if(selectedList==null||selectedList.size()==0){
                    tvSelects.setText("");
                }else {
                    // Shows at most three names: for A, B, C, D, E the loop stops at i == 3, and i
                    // == 2 adds no comma, giving "A,B,C" plus ".." since the size is over three.
                    StringBuffer sb=new StringBuffer();
                    for (int i = 0; i < selectedList.size(); i++) {
                        if(i==3){
                            break;
                        }
                        if(i==2||i==selectedList.size()-1){
                            sb.append(selectedList.get(i).getName());
                        }else {
                            sb.append(selectedList.get(i).getName()+",");
                        }
                    }
                    tvSelects.setText(sb.toString()+(selectedList.size()>3?"..":""));
                }
            }
        }
    }
    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        detailImgList = new ArrayList<>();
        // A lone null entry means no image is picked; onClickPost treats a null first entry as
        // empty.
        detailImgList.add(null);
        adapter = new UploadImgAdapter(mContext, detailImgList,this);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Offsets are given in dp and converted to pixels for this device.
                outRect.top = Utils.dp2px(mContext, 6);
                outRect.left = Utils.dp2px(mContext, 3);
                outRect.right = Utils.dp2px(mContext, 3);
            }
        });
        rvImgs.setLayoutManager(gridLayoutManager);
        rvImgs.setAdapter(adapter);
        // Removing an image from the adapter also removes the same index from select, the list
        // handed to the gallery as its preselection.
        adapter.setOnRemoveItemListener(new UploadImgAdapter.RemoveItemListener() {
            @Override
            public void onRemovePos(int pos) {
                select.remove(pos);
            }
        });
    }
    @OnClick({R.id.btn_fabu})
    public void onClickPost(View view){
        content = etContentTxt.getText().toString().trim();
        // Empty text after trimming is rejected before any upload starts.
        if (!content.isEmpty()) {
            showProgressDialog("");
            // type is set by the last gallery result; before any pick it is 0, which falls to the
            // final else.
            if (type == 1) {//图片类型
                // A null first entry means only the add slot is present.
                if(detailImgList == null|| detailImgList.size()==0||detailImgList.get(0)==null){
                dismissProgressDialog();
                ToastUtils.showShort("请选择上传图片");
                return;
            }
            // Reset so that a new publish starts from the first image with a fresh url list.
            uploadImgIndex = 0;
            mUrl = "";
            uploadImageFile(detailImgList.get(uploadImgIndex));
        } else if (type == 2) {//视频类型
            // Friend ids are taken now; the callback posts mUrl, which the upload success has just
            // set.
            String friendsId = getFriendsId();
            uploadVideoFile(videoFilePath, url -> {
                sendMomentsData(content, type + "", mUrl, visibleType,friendsId );
          }
          );
        } else {
            dismissProgressDialog();
            ToastUtils.showShort("请选择上传图片");
        }
        } else {
            ToastUtils.showShort("发布内容不能为空");
        }
    }
  @OnClick({R.id.llayout_private})
    public void clickPrivate(View view){
      Router.build("PostMomentPrivate").requestCode(103).go(mContext);
  }
    //提交发布的数据
    private void sendMomentsData(String content, String type, String atlas,String openType,String friendsId ) {
        // All values are sent as one request body built by NetUtils.getBody.
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("type", type);
        map.put("atlas", atlas);
      map.put("open_type", openType);
      // friend_id is sent only when contacts were picked, e.g. ids 5 and 9 give "5,9".
      if(!friendsId.isEmpty()){
          map.put("friend_id", friendsId);//部分可见和不想让谁看用户的id  格式是id1,id2
      }
        // Results are observed on the main thread, so the dialog, toast and finish run on the UI
        // thread.
        RetrofitClient.getInstance().getApi().postCircleFriendsData(NetUtils.getBody(map)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SeachUserInfoByIDBean>>() {
                    @Override
                    protected void onSuccess(BaseObjectBean<SeachUserInfoByIDBean> data) {
                        dismissProgressDialog();
                        LogUtils.d("==========发布成功==============");
                        ToastUtils.showShort("发布成功");
                        finish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onErrorMsg(String code) {
                        LogUtils.d("==========发布失败==============");
                        dismissProgressDialog();
                        ToastUtils.showShort(code);

                    }
                });
    }

    //选择图片
    @Override
    public void selectUploadImg(int position) {
        LogUtils.i("selectUploadImg position:" + position);
        if (select == null) {
            select = new ArrayList<>();
        }
        int maxSelect = 9;
        if (detailImgList.size() >= 1) {
            maxSelect = 9 - detailImgList.size() + 1;
        }

        LogUtils.i("maxSelect:" + maxSelect);
        // ofAll lets the gallery offer both images and videos.
        PictureSelector.create(PostMomentsActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(2)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .selectionData(select)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> photos) {
                        // Only the first item decides the mode: if it is mp4 the screen switches
                        // to video and the other items are ignored; otherwise every item is
                        // treated as an image.
                        if (photos.size() > 0 && photos.get(0).getMimeType().equals("video/mp4")) {
                                LogUtils.d("===========选择视频=========>>" + photos.get(0).getPath());
                                type = 2;
                                videoFilePath = photos.get(0).getPath();
                                // The cover load is posted to the UI thread because it draws into
                                // a view.
                                PostMomentsActivity.this.runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                loadCover(ivVideoLog, Uri.fromFile(new File(videoFilePath)), mContext);
                                            }
                                        }
                                );

                                rlVideo.setVisibility(View.VISIBLE);
                                rvImgs.setVisibility(View.GONE);
                                // Tapping the preview opens PlayVideoActivity.
                                rlVideo.setOnClickListener(v->{
                                    Intent intent = new Intent(PostMomentsActivity.this, PlayVideoActivity.class);
                                    // Plays the chosen local video file.
                                    intent.putExtra("url", videoFilePath);
                                    startActivity(intent);
                                });

                        } else {
                                type = 1;
                                doSelectResult(photos);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void doSelectResult(List<LocalMedia> photos) {
        // Replaces the preselection with this result, so the next gallery opening starts from it.
        select = photos;
        LogUtils.i("selectResult" + photos.toString());
        if (photos != null && photos.size() != 0) {
            detailImgList.clear();
            for (LocalMedia media : photos) {
                // Uses the compressed path, which the selector fills because compress(true) is
                // set.
                File file = FileUtils.getFileByPath(media.getCompressPath());
                detailImgList.add(file);
            }
            // A null add slot is appended only below nine, so a full grid of nine has none.
            if (detailImgList.size() < 9) {
                detailImgList.add(null);
            }
            adapter.notifyDataSetChanged();

        }
    }

    //上传视频文件
    private void uploadVideoFile(String localPath, OnCallBlackInterface onCallBlackInterface) {
        showProgressDialog("");
        AliyunUploadFile aliyunUploadFile =
                new AliyunUploadFile(
                        new AliyunUploadFile.AliyunUploadView() {
                            @Override
                            public void UploadSuccess(String url) {
                                LogUtils.e("上传阿里云视频文件地址：" + url);
                                // Stored before the callback because the callback in onClickPost
                                // posts mUrl rather than its argument.
                                mUrl = url;
                                onCallBlackInterface.onCallBlackUrl(mUrl);

                            }

                            @Override
                            public void Uploaddefeated(String msg) {
                                dismissProgressDialog();
                                LogUtils.e("视频上传失败" + msg);
                                ToastUtils.showShort("视频上传失败" + msg);
                            }
                        });
        // The upload name is the text after the last '/', e.g. "/sdcard/DCIM/a.mp4" gives "a.mp4".
        String videoName = localPath.substring(localPath.lastIndexOf("/") + 1);
        aliyunUploadFile.UplaodFileData(mContext, videoName, localPath);

    }

    public void loadCover(ImageView mImageView, Uri url, Context mContext) {
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(1000 * 2000)
                                .centerCrop()
                                .error(R.drawable.ic_default_image)
                                .placeholder(R.drawable.img_sp))
                .load(url)
                .into(mImageView);
    }

    private String uploadUrl;

    //上传图片到服务器
    private void uploadImageFile(File mFile) {
        showProgressDialog("");
        uploadUrl = "";
        // Each image is sent as a multipart part named "file" with the image/jpg type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), mFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", mFile.getName(), requestBody);
        RetrofitClient.getInstance().getApi().updateLoadImageFile(body).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SeachUserInfoByIDBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SeachUserInfoByIDBean> beanBaseObjectBean) {
                        LogUtils.d("=========图片上传成功===========" + beanBaseObjectBean.url);
                        uploadUrl = beanBaseObjectBean.url;

                        // Urls are joined with commas, e.g. u1 then u2 gives "u1,u2".
                        if ("".equals(mUrl)) {
                            mUrl = beanBaseObjectBean.url;
                        } else {
                            mUrl += "," + beanBaseObjectBean.url;
                        }

                        // For [f0, f1, null], after f0 the index moves to 1 and f1 uploads, and
                        // after f1 it reaches the null slot and posts. With nine files and no
                        // null, the post starts after the upload at index 8.
                        if (uploadImgIndex == detailImgList.size() - 1) {
                            String friendsId = getFriendsId();
                            sendMomentsData(content, type + "", mUrl,visibleType,friendsId );
                        } else {
                            uploadImgIndex++;
                            if (detailImgList.get(uploadImgIndex) == null) {
                                String friendsId = getFriendsId();
                                sendMomentsData(content, type + "", mUrl,visibleType,friendsId );
                            }else {
                                uploadImageFile( detailImgList.get(uploadImgIndex));
                            }
                        }

                    }

                    @Override
                    protected void onErrorMsg(String code) {
                        LogUtils.d("============图片上传失败===========>" + code);
                        dismissProgressDialog();
                        ToastUtils.showShort("图片上传失败");

                    }
                });
    }
  //返回选中的好友id
    private String getFriendsId() {
        // Joins user ids with commas only between them, the format the server's friend_id expects.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            if (i == selectedList.size() - 1) {
                sb.append(selectedList.get(i).getUserId());
            } else {
                sb.append(selectedList.get(i).getUserId()).append(",");
            }
        }
        return sb.toString();
    }
    /**
     * Only empties the list; onActivityResult then replaces it with the returned one.
     */
    private void clearSelects() {
        selectedList.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_moments;
    }

    @Override
    public String setTitleText() {
        return "发布朋友圈";
    }

    @Override
    public void showSelectImage(int position) {

    }

    @Override
    public void onSuggestSuccess() {

    }
    /**
     * Callback that hands the uploaded video url back to the publishing step.
     */
    public interface OnCallBlackInterface {
        void onCallBlackUrl(String url);
    }

}
