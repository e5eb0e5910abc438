/*
 * A dialog fragment that lists strings and, depending on a mode set through setSelectImger, either
 * reports the tapped label or starts picking media. It reports through up to two listeners. Mode 0
 * passes the label and index to both listeners. Mode 1 opens the system content picker. Modes 2
 * and 3 open the in-app camera for the label "拍照" and the picker for any other label. Picker
 * results come back through onActivityResult, while camera results come back through a static
 * callback on CameraActivity. Both paths resolve a file path and call whichever listeners are set,
 * using state 0 for these flows. main must run before any of this, because it creates the views,
 * the adapter and the FilePathUtils that the result paths use.
 */
package com.tencent.qcloud.tim.uikit.view.dialog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.os.EnvironmentCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.BaseDralogFragment;
import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.base_library.interfaces.OnItemClickListener;
import com.obtarel.common_library.R;
import com.obtarel.common_library.databinding.ItemDialogBottomListBinding;
import com.obtarel.common_library.util.FilePathUtils;
import com.tencent.qcloud.tim.uikit.base.IUIKitVideoAndImgCallBack;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.GlideLoadEngine;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SelectViewDialog extends BaseDralogFragment {

    private TextView tvCancel;
    private RecyclerView mRecyclerView;
    /**
     * Gets label clicks, picker results as path and Uri lists, and camera results as a path plus
     * Uri.
     */
    private OnDialogItemClickListener onDialogItemClickListener;
    /**
     * Set through setOnDialogItemClickListener2 and typed as OnDialogItemClickListener3. It gets
     * label clicks, path-only camera and picker results, and a cancel notice from the cancel
     * button.
     */
    private OnDialogItemClickListener3 onDialogItemClickListener2;
    /**
     * The mode read on each tap: 0, 1, 2 or 3; any other value makes taps do nothing.
     */
    private int isSelectImger = 0;
    /**
     * Row labels; taps in mode 0 read the label back from this list by index.
     */
    private List<String> str;
    private AbsAdapter<String, ItemDialogBottomListBinding> adapter;

    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    private FilePathUtils filePathUtils;
    private int selectNumber = 1;
    private boolean flag = false;
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Last resolved media path, shared by the camera callback and the picker branch of
     * onActivityResult.
     */
    private String mCameraImagePath;
    private Uri mCameraUri;
    private final int CAMERA_REQUEST_CODE = 10000;
    private final int CAMERA_REQUEST_CODE2 = 10001;


    public SelectViewDialog(List<String> str) {
        this.str = str;
    }

    public SelectViewDialog(String... str) {
        // Arrays.asList gives a fixed-size list over the arguments.
        this.str = Arrays.asList(str);
    }

    public void setCaptureFalg(boolean flag) {
        this.flag = flag;
    }

    public interface OnDialogItemClickListener {
        void onClick(String str, int position);

        void onSelectImagePath(List<String> imagePath, List<Uri> uri);

        void openCameraImagePath(String imagePath, Uri uri, int state);
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    public interface OnDialogItemClickListener2 {
        void onClick(String str, int position);

        void onSelectImagePath(List<String> imagePath, List<Uri> uri);

        void openCameraImagePath(String imagePath, Uri uri, int state);

        void cancle();
    }

    public void setOnDialogItemClickListener2(OnDialogItemClickListener3 onDialogItemClickListener) {
        this.onDialogItemClickListener2 = onDialogItemClickListener;
    }

    public interface OnDialogItemClickListener3 {
        void onClick(String str, int position);

        void openCameraImagePath(String imagePath, int state);

        void cancle();
    }

    /**
     * @param selectImger 0 普通点击回调 1 选择文件 2、3 拍照或选择文件
     */
    public void setSelectImger(int selectImger) {
        // Takes effect at the next tap, because the mode is read inside the click handler.
        isSelectImger = selectImger;
    }

    public void setMaxSelectImger(int selectImger) {
        selectNumber = selectImger;
    }

    @Override
    public void show(FragmentManager manager) {
        // Uses the TAG defined by the base class as the fragment tag.
        show(manager, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_list;
    }

    @Override
    public int setWidth() {
        // The dialog is only as wide as its content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        // initView must come first so that tvCancel and mRecyclerView are non-null before
        // listeners and the adapter are attached.
        initView();
        filePathUtils = new FilePathUtils(mContext);
        // The cancel button is the only dismissal that tells listener 2 it was cancelled.
        tvCancel.setOnClickListener(v -> {
            if (onDialogItemClickListener2 != null) {
                onDialogItemClickListener2.cancle();
            }
            dismiss();
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(getAdapter());
        // getAdapter has already stored the adapter in the field, so this call relies on the line
        // above having run.
        adapter.setList(str);
    }

    private void initView() {
        tvCancel = mRootView.findViewById(R.id.dialog_bottom_list_cancel);
        mRecyclerView = mRootView.findViewById(R.id.dialog_bottom_list_recycler);
        // Back presses and outside taps do not close the dialog; only the cancel button or a
        // finished flow dismisses it.
        setCancelable(false);
    }

    private RecyclerView.Adapter getAdapter() {
        // Each row binds its label into a single text view.
        adapter = new AbsAdapter<String, ItemDialogBottomListBinding>() {
            @Override
            protected int getLayoutId() {
                return R.layout.item_dialog_bottom_list;
            }

            @Override
            protected void onBindItem(ItemDialogBottomListBinding binding, String item, RecyclerView.ViewHolder holder, int position) {
                binding.itemDialogText.setText(item);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClickItem(String s, int position) {
                // Mode 0 notifies both listeners when both are set, listener 1 first.
                if (isSelectImger == 0) {
                    if (onDialogItemClickListener != null) {
                        onDialogItemClickListener.onClick(str.get(position), position);
                    }
                    if (onDialogItemClickListener2 != null) {
                        onDialogItemClickListener2.onClick(str.get(position), position);
                    }
                } else if (isSelectImger == 1) {//  内部选择
                    openSelectImageView();
                } else if (isSelectImger == 2) {
                    showCameraOrImageView(s, position);
                } else if (isSelectImger == 3) {//打开摄像头
                    showCameraOrImageView2(s, position);
                }
            }
        });
        return adapter;
    }

    private void showCameraOrImageView2(String s, int position) {
        // In mode 3, the label "拍照" opens the camera with type 0, and any other label opens the
        // picker.
        if (s.equals("拍照")) {
            openCamera(0);
        } else {
            openSelectImageView();
        }
    }


    private void showCameraOrImageView(String s, int position) {
        if (s.equals("拍照")) {
            // In mode 2, the label "拍照" opens the camera with type 1, and any other label opens
            // the picker.
            openCamera(1);
        } else {
            openSelectImageView();
        }
    }


    private void openSelectALLView() {
        /**
         * flag 为true 开启拍照
         * */
        Matisse.from(this)
                .choose(MimeType.ofAll(), false)
                .capture(flag)
                .captureStrategy(new CaptureStrategy(true
                        , "com.obtarel.qhimserver.FileProvider"))
                .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(selectNumber)
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return new HashSet<MimeType>() {
                            {
                                add(MimeType.PNG);
                            }
                        };
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {

                        try {
                            InputStream inputStream = mContext.getContentResolver().openInputStream(item.getContentUri());
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;//仅仅是解码边框
                            BitmapFactory.decodeStream(inputStream, null, options);
                            int width = options.outWidth;
                            int height = options.outHeight;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.87f)
                .imageEngine(new GlideLoadEngine())
                .forResult(CAMERA_REQUEST_CODE2);

    }

    private void openSelectImageView() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        // Started from the fragment, so the result reaches this fragment's onActivityResult with
        // REQUEST_CODE_CHOOSE_PHOTO_ALBUM.
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
    }

    private void openCamera(int ytpe) {
        Intent intent = new Intent(mContext, CameraActivity.class);
        // Type 0 (mode 3) and any other type (mode 2) pass different camera_type extras to
        // CameraActivity.
        if (ytpe == 0) {
            intent.putExtra("camera_type", 257);
        } else {
            intent.putExtra("camera_type", 259);
        }

        // The callback lives in a static field, so the dialog that opened the camera most recently
        // receives the result. The activity is started without a request code, so results arrive
        // only here and never in onActivityResult.
        CameraActivity.mCallBack = new IUIKitVideoAndImgCallBack() {
            @Override
            public void onImageSuccess(Object str) {
                // The returned path is wrapped in a file Uri, and each listener gets the path that
                // FilePathUtils resolves from it, with state 0.
                Uri dst = Uri.fromFile(new File(str.toString()));
                if (onDialogItemClickListener != null) {
                    mCameraImagePath = filePathUtils.getFilePathByUri(dst);
                    onDialogItemClickListener.openCameraImagePath(mCameraImagePath, dst, 0);

                }
                if (onDialogItemClickListener2 != null) {
                    mCameraImagePath = filePathUtils.getFilePathByUri(dst);
                    onDialogItemClickListener2.openCameraImagePath(mCameraImagePath, 0);
                }
            }

            @Override
            public void onError(String type, int errorCode, String errorMsg) {

            }

            @Override
            public void onVideoSuccess(Object ste) {
                // The video result arrives as an Intent. Only the video path is forwarded;
                // listener 1 also gets a file Uri, which is null when the path extra is missing.
                Intent data = (Intent) ste;
                int imageWidth = 0;
                int imageHeight = 0;
                long videoTime = 0;
                String mCameraImagePath = "";
                String mCameraVideoPath = "";
                mCameraImagePath = data.getStringExtra("camera_image_path");
                mCameraVideoPath = data.getStringExtra("camera_video_path");
                imageWidth = data.getIntExtra("image_width", 0);
                imageHeight = data.getIntExtra("image_height", 0);
                videoTime = data.getLongExtra("video_time", 0);
                if (onDialogItemClickListener != null) {
                    Uri videoUri = mCameraVideoPath == null ? null : Uri.fromFile(new File(mCameraVideoPath));
                    onDialogItemClickListener.openCameraImagePath(mCameraVideoPath, videoUri, 0);
                }
                if (onDialogItemClickListener2 != null) {
                    onDialogItemClickListener2.openCameraImagePath(mCameraVideoPath, 0);
                }
            }
        };
        // Started with the dialog's context rather than for a result.
        mContext.startActivity(intent);
        // Dismissed immediately after the launch; the callback still reaches this fragment's
        // listeners and filePathUtils through its captured fields.
        dismiss();
    }


    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new ContentValues());
        } else {
            return mContext.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    new ContentValues());
        }
    }

    private File createImageFile() throws IOException {
        // 创建文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        File tempFile = new File(storageDir, timeStamp + ".jpg");
        if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return tempFile;
        }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Picker success: one Uri becomes a one-element path list and a one-element Uri list.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == Activity.RESULT_OK) {

            List<String> imagePath = new ArrayList<>();
            List<Uri> selectUriList;
            selectUriList = new ArrayList<>();
            Uri fileUri = intent.getData();

            String path = "";
            // A missing Uri or an empty Uri string only logs an error; the dialog stays open and
            // no listener is called.
            if (fileUri == null) {
                TUIKitLog.e(TAG, "data is null");
                return;
            }
            selectUriList.add(fileUri);
            if (TextUtils.isEmpty(fileUri.toString())) {
                TUIKitLog.e(TAG, "uri is empty");
                return;
            }
            // Listener 1 gets the path from FileUtil, while listener 2 gets a path from
            // filePathUtils for the same Uri.
            path = FileUtil.getPathFromUri(fileUri);
            imagePath.add(path);
            if (onDialogItemClickListener != null) {
                onDialogItemClickListener.onSelectImagePath(imagePath, selectUriList);
            }

            if (onDialogItemClickListener2 != null) {
                // The dialog is dismissed only when listener 2 is set, and before it is called;
                // with only listener 1 the dialog stays open.
                dismiss();
                mCameraImagePath = filePathUtils.getFilePathByUri(fileUri);
                onDialogItemClickListener2.openCameraImagePath(mCameraImagePath, 0);

            }
        }
        //  拍照
        else if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (onDialogItemClickListener != null) {
                if (mCameraImagePath == null || mCameraImagePath.equals("")) {
                    mCameraImagePath = filePathUtils.getFilePathByUri(mCameraUri);
                }
                onDialogItemClickListener.openCameraImagePath(mCameraImagePath, mCameraUri, 0);
            }
            if (onDialogItemClickListener2 != null) {
                if (mCameraImagePath == null || mCameraImagePath.equals("")) {
                    mCameraImagePath = filePathUtils.getFilePathByUri(mCameraUri);
                }
                onDialogItemClickListener2.openCameraImagePath(mCameraImagePath, 0);
            }
        }
        // Matisse 选择返回
        else if (requestCode == CAMERA_REQUEST_CODE2 && resultCode == Activity.RESULT_OK) {
            List<Uri> data = Matisse.obtainResult(intent);
            List<String> str = Matisse.obtainPathResult(intent);
            if (onDialogItemClickListener != null) {
                onDialogItemClickListener.openCameraImagePath(str.get(0), data.get(0), 1);
            }
            if (onDialogItemClickListener2 != null) {
                onDialogItemClickListener2.openCameraImagePath(str.get(0), 1);
            }
        } else {
            // Any result that is not RESULT_OK, such as a cancelled picker, closes the dialog
            // without notifying either listener.
            dismiss();
        }
    }


}
