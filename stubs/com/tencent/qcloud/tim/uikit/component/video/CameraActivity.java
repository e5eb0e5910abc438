package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tencent.qcloud.tim.uikit.base.IUIKitVideoAndImgCallBack;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

/**
 * Stand-in for the chat kit's CameraActivity: takes a photo ("camera_type" 257) or records a
 * video (other types) with the phone's camera app and hands the file path to mCallBack.
 */
public class CameraActivity extends Activity {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static IUIKitVideoAndImgCallBack mCallBack;

    private static final int REQUEST_CAPTURE = 1;
    private boolean mImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImage = getIntent().getIntExtra("camera_type", BUTTON_STATE_ONLY_CAPTURE) == BUTTON_STATE_ONLY_CAPTURE;
        // This stub hands capture to the phone's camera app through a MediaStore intent, whereas
        // the chat kit's CameraActivity takes photos and videos in its own in-app camera view.
        Intent intent = new Intent(mImage ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (Exception e) {
            onResult(null, -1, "no camera app");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            onResult(null, resultCode, "canceled");
            return;
        }
        String path = null;
        if (mImage && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            path = FileUtil.saveBitmap("JCamera", (Bitmap) data.getExtras().get("data"));
        } else if (data.getData() != null) {
            path = FileUtil.getPathFromUri(data.getData());
        }
        onResult(path, -1, "no result");
    }

    private void onResult(String path, int code, String msg) {
        if (mCallBack != null) {
            if (path == null) {
                mCallBack.onError("CameraActivity", code, msg);
            } else if (mImage) {
                mCallBack.onImageSuccess(path);
            } else {
                mCallBack.onVideoSuccess(path);
            }
        }
        finish();
    }
}
