/*
 * Shows a group's avatar and name from the "groupInfo" argument and lets the user replace either
 * one. For the avatar, a row click opens a two-entry chooser. The camera entry goes through
 * CameraActivity and a static callback, and the gallery entry goes through ACTION_GET_CONTENT and
 * onActivityResult. Both upload the image with updateLoadImageFile and then hand the returned url
 * to setIMGroupLogPath, which saves it as the group's FaceUrl. For the name, the dialog built in
 * initDialog passes confirmed text to modifyGroupName. Every request returns LiveData observed
 * with the activity as lifecycle owner, and groupInfo's id is the group_id for each edit.
 */
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.obtarel.base_library.util.LogUtil;
import com.obtarel.common_library.bean.CommontBasebean;
import com.obtarel.common_library.http2.ApiResponse;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitVideoAndImgCallBack;
import com.tencent.qcloud.tim.uikit.bean.SeachUserInfoByIDBean;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.dialog.SelectListViewDialog;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.component.video.CaptureLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.network.RetrofitUtilHelper;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowEditTextDialog2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GroupMemberEditNameAndLogFragment extends BaseFragment {
    /**
     * Request kinds passed to checkPermission; each one selects which permissions beyond storage
     * it requires.
     */
    private static final int CAPTURE = 1;
    private static final int AUDIO_RECORD = 2;
    private static final int VIDEO_RECORD = 3;
    private static final int SEND_PHOTO = 4;
    private static final int SEND_FILE = 5;
    /**
     * Built once by initDialog and reused on every click of the name row.
     */
    private ShowEditTextDialog2 editGroupName;
    private View mBaseView;
    private TitleBarLayout group_info_title_bar;
    private ImageView iv_group_log;
    private RelativeLayout rl_img_view,rl_group_name;
    private TextView tv_group_name;
    /**
     * Set in init from the fragment arguments; its id is sent as group_id by both the avatar and
     * the name updates.
     */
    private GroupInfo groupInfo;
    private CaptureLayout mCaptureLayout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views must be looked up before init runs, because init binds text and listeners to
        // them.
        mBaseView = inflater.inflate(R.layout.group_img_and_name_activity, container, false);
        group_info_title_bar = mBaseView.findViewById(R.id.group_info_title_bar);
        iv_group_log = mBaseView.findViewById(R.id.iv_group_log);
        rl_img_view = mBaseView.findViewById(R.id.rl_img_view);
        tv_group_name = mBaseView.findViewById(R.id.tv_group_name);
        rl_group_name = mBaseView.findViewById(R.id.rl_group_name);
        mCaptureLayout=new CaptureLayout(getActivity());
        init();
        return mBaseView;
    }
    /**
     * Reads the serialized group, fills the avatar and name, and wires the back button and both
     * rows; initDialog runs before the name-row listener is set, because that listener calls show
     * on editGroupName.
     */
    private void init(){
        Bundle bundle = getArguments();
        groupInfo = (GroupInfo) bundle.getSerializable("groupInfo");
        if (groupInfo!=null){
            // The avatar is loaded only for a non-null, non-empty URL, so otherwise the layout's
            // own image stays; a failed load shows group_icon.
            if (groupInfo.getImgUrl()!=null && !groupInfo.getImgUrl().equals("")){
                Picasso.get().load(groupInfo.getImgUrl()).error(R.drawable.group_icon).into(iv_group_log);
            }
        }
        // Falls back to the group id when there is no chat name; the "" + concatenation turns
        // either value into a String.
        if (groupInfo.getChatName() != null) {
            tv_group_name.setText("" + groupInfo.getChatName());
        }else {
            tv_group_name.setText("" + groupInfo.getId());
        }
        group_info_title_bar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backward();
            }
        });
        // Hides the title bar's right-hand group, leaving only the back action on the bar.
        group_info_title_bar.getRightGroup().setVisibility(View.GONE);
        initDialog();
        rl_group_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editGroupName.show();
            }
        });
        group_info_title_bar.setTitle("群资料",ITitleBarLayout.POSITION.MIDDLE);
        rl_img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImgAndVideo();
            }
        });
    }

    /**
     * The item listener dispatches by comparing the clicked label text, so these labels and the
     * strings in the comparisons must stay identical; the dialog is dismissed before either flow
     * starts.
     */
    private void showImgAndVideo(){
        List<String> listString=new ArrayList<>();
        listString.add("拍照");
        listString.add("从相册选择");
        SelectListViewDialog listViewDialog=new SelectListViewDialog(listString,getActivity());
        listViewDialog.setOnDialogItemClickListener(new SelectListViewDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(String name, int position) {
                listViewDialog.dismiss();
                if(name.equals("拍照")){
                    startCapture();
                }else if(name.equals("从相册选择")){
                    startSendPhoto();
                }
            }
        });
        listViewDialog.show(getActivity().getSupportFragmentManager());
    }

    /**
     * 上传图片文件
     */
    private LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadImageFile(String file) {
        // An empty path gives null instead of a LiveData.
        if (file.isEmpty()) {
            return null;
        }
        File file1 = new File(file);
        // Always declares the image/jpg media type, whatever the file's actual format, and sends
        // it as a multipart part named "file" with the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file1);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file1.getName(), requestFile);
        // The response's code and url fields are what the callers read; code 1 means the upload
        // succeeded.
        return RetrofitUtilHelper.getApi().updateLoadImageFile(body);
    }

    /**
     * 拍照
     */
    private void startCapture() {
        TUIKitLog.i("ContentValues", "startCapture");
        // Without the camera and storage permissions, this only logs and returns, so the camera
        // never opens.
        if (!checkPermission(CAPTURE)) {
            TUIKitLog.i("ContentValues", "startCapture checkPermission failed");
            return;
        }
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("camera_type", 257);
        // The callback lives in a static field on CameraActivity, so it is set before
        // startActivity and replaced on every capture; the captured image path arrives as the
        // object's toString.
        CameraActivity.mCallBack = new IUIKitVideoAndImgCallBack() {
            @Override
            public void onVideoSuccess(Object obj) {

            }
            @Override
            public void onImageSuccess(Object object) {
                LogUtil.e("path----- " + object.toString());
                // Same chain as the gallery flow: upload, then on code 1 save the returned url;
                // any other code or a null response shows the upload-failure toast.
                updateLoadImageFile(object.toString()).observe(getActivity(), loginBaseBeanApiResponse -> {
                    if(loginBaseBeanApiResponse!=null){
                        if (loginBaseBeanApiResponse.code == 1) {
                            setIMGroupLogPath(loginBaseBeanApiResponse.url);
                        }else{
                            ToastUtil.toastShortMessage("图片文件上传失败");
                        }
                    }else{
                        ToastUtil.toastShortMessage("图片文件上传失败");
                    }
                });
            }
            @Override
            public void onError(String msg, int code, String errorDetails) {

            }
        };
        // Started without a request code, so the result comes back through mCallBack and not
        // through onActivityResult.
        getContext().startActivity(intent);
    }

    /**
     * 从相册选择照片
     */
    private void startSendPhoto() {
        TUIKitLog.i("ContentValues", "startSendPhoto");
        if (!checkPermission(SEND_PHOTO)) {
            TUIKitLog.i("ContentValues", "startSendPhoto checkPermission failed");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        String[] mimetypes = {"image/*"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        // Request code 1012 is matched in onActivityResult.
        startActivityForResult(intent, 1012);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles request codes 1011 and 1012; any result other than RESULT_OK, such as a
        // cancelled pick, is ignored.
        if (requestCode == 1011 || requestCode == 1012) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // A missing or empty URI is logged and dropped without any toast.
            Uri uri = data.getData();
            if (uri == null) {
                TUIKitLog.e("ContentValues", "data is null");
                return;
            }
            if (TextUtils.isEmpty(uri.toString())) {
                TUIKitLog.e("ContentValues", "uri is empty");
                return;
            }
            // The content URI is turned into a file path by FileUtil, and then the same upload and
            // save chain as the camera flow runs.
            updateLoadImageFile(FileUtil.getPathFromUri(uri)).observe(getActivity(), loginBaseBeanApiResponse -> {
                if(loginBaseBeanApiResponse!=null){
                    if (loginBaseBeanApiResponse.code == 1) {
                        setIMGroupLogPath(loginBaseBeanApiResponse.url);
                    }else{
                        ToastUtil.toastShortMessage("图片文件上传失败");
                    }
                }else{
                    ToastUtil.toastShortMessage("图片文件上传失败");
                }
            });
        }
    }
    /**
     * Second step after an upload: stores urlPath as the group's FaceUrl. The image view is
     * reloaded from urlPath, with img_qtx as the error image, only when the server returns code 1.
     * Any other code toasts the server msg, and a null response is ignored.
     */
    private void setIMGroupLogPath(String urlPath){
        editGroupUrlData(groupInfo.getId(),urlPath).observe(getActivity(), baseBeanApiResponse -> {
            if(baseBeanApiResponse!=null){
                if(baseBeanApiResponse.code==1){
                    Picasso.get().load(urlPath).error(R.drawable.img_qtx).into(iv_group_log);
                }else{
                    ToastUtil.toastShortMessage(baseBeanApiResponse.msg);
                }
            }
        });
    }

    /**
     * Storage write and read are required for every type. SEND_FILE and SEND_PHOTO then pass,
     * CAPTURE also needs CAMERA, AUDIO_RECORD needs RECORD_AUDIO, and VIDEO_RECORD needs both.
     * Example: CAPTURE with storage granted but the camera denied returns false. Any other type
     * passes with storage alone.
     */
    private boolean checkPermission(int type) {
        if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }

        if (type == SEND_FILE || type == SEND_PHOTO) {
            return true;
        } else if (type == CAPTURE) {
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
                return false;
            }
        } else if (type == AUDIO_RECORD) {
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                return false;
            }
        } else if (type == VIDEO_RECORD) {
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
                return false;
            }
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                return false;
            }
        }
        return true;
    }



    /**
     * 编辑群基础数据
     */
    public LiveData<ApiResponse<CommontBasebean>> editGroupBaseData(String group_id,String name,String url) {
        // Sends the name and FaceUrl together in one form map; the keys, including their case, are
        // the server's field names.
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id);
        map.put("Name", name);
        map.put("FaceUrl", url);
        return RetrofitUtilHelper.getApi().editGroupBaseData(map);
    }
    /**
     * 编辑群名
     */
    public LiveData<ApiResponse<CommontBasebean>> editGroupNameData(String group_id,String name) {
        // Form map with only Name and group_id; modifyGroupName uses it to rename the group.
        Map<String, String> map = new HashMap<>();
        map.put("Name", name);
        map.put("group_id", group_id);

        return RetrofitUtilHelper.getApi().editGroupNameData(map);
    }
    //更新群头像logPath
    public LiveData<ApiResponse<CommontBasebean>> editGroupUrlData(String group_id,String url) {
        // Form map with only group_id and FaceUrl; setIMGroupLogPath uses it after an upload.
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id);
        map.put("FaceUrl", url);
        return RetrofitUtilHelper.getApi().editGroupUrlData(map);
    }

    /**
     * The dialog is editable; confirmed text goes to modifyGroupName only when it is non-null and
     * non-empty, and cancel does nothing.
     */
    private void initDialog() {
        editGroupName = new ShowEditTextDialog2(getFragmentManager());
        editGroupName.setTitleMsg("修改群名称");
        editGroupName.setHintMsg("请输入群名称");
        editGroupName.setEditFlag(true);
        editGroupName.setOnDialogListener(new ShowEditTextDialog2.OnDialogListener() {
            @Override
            public void clickConfirm(String text) {
                // The toast appears before the empty-text check, so it shows even when nothing is
                // sent.
                ToastUtil.toastShortMessage("修改群名" + text);
                if(text!=null && !text.equals("")){
                    modifyGroupName(text);
                }
            }

            @Override
            public void clickCancle() {
            }
        });
    }
    /**
     * The label is changed only after the server answers code 1, so the shown name follows the
     * server; other codes toast the server msg.
     */
    private void modifyGroupName(String msg){
        editGroupNameData(groupInfo.getId(),msg).observe(getActivity(), baseBeanApiResponse -> {
            if(baseBeanApiResponse!=null){
                if(baseBeanApiResponse.code==1){
                    tv_group_name.setText("" + msg);
                }else{
                    ToastUtil.toastShortMessage(baseBeanApiResponse.msg);
                }
            }
        });
    }

}
