/*
 * Plays a video in a full-size view that is added to video_container in code. onCreate builds the
 * loading dialog and the views, then reads the Intent. A non-empty "url" extra is streamed through
 * the local video proxy address, and the loading dialog stays up until the player is prepared or
 * fails. An empty "url" plays the camera_video_path Uri, but only if the file at camera_image_path
 * exists. Pause, resume and back are forwarded to the view, and onDestroy closes the loading
 * dialog.
 */
package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obtarel.base_library.BaseAppContext;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.base_library.view.FullVideoView;
import com.obtarel.base_library.view.dialog.DialogUtil;
import com.tencent.qcloud.tim.uikit.R;

import java.io.File;

public class PlayVideoActivity extends AppCompatActivity {
    private RelativeLayout video_container;
    private String url;
    /**
     * Created in initViews rather than from the layout, so it exists even when initData returns
     * early and nothing is added to the container.
     */
    private FullVideoView videoView;
    protected Dialog loading;

    private ImageView iv_black;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.getIntance().setStateBarTextColor(this, true);
        setContentView(R.layout.activity_play_video);
        // Must be built before initData, because setVideoUrl shows it straight away.
        loading = DialogUtil.loadingDialog(this);
        initViews();
        initData();
    }

    private void initViews() {
        video_container = (RelativeLayout) findViewById(R.id.video_container);
        videoView = new FullVideoView(this);
        iv_black = (ImageView) findViewById(R.id.iv_black);
        iv_black.setOnClickListener(v -> finish());
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        loading.show();
    }

    /**
     * 关闭加载
     */
    public void dissLoading() {
        // The isShowing check makes repeated calls from onPrepared, onError and onDestroy
        // harmless.
        if (loading.isShowing()) loading.dismiss();
    }

    private void initData() {
        // With no extras the activity stays open with an empty container; the lifecycle calls
        // still reach the unattached videoView.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        url = getIntent().getStringExtra("url");
        // An empty "url" selects the local camera source instead of streaming.
        if (url.equals("")) {
            String imagePath = getIntent().getStringExtra("camera_image_path");
            Uri fileUri = getIntent().getParcelableExtra("camera_video_path");
            // Existence is checked on the image path, while the source actually played is the
            // camera_video_path Uri.
            File file1 = new File(imagePath);
            if (file1.exists()) {
                setVideoUri(fileUri);
            } else {
                ToastUtil.show("播放文件不存在");
            }
        } else {
            setVideoUrl(url);
        }
    }

    public void loadCover(ImageView imageView, String url, Context context) {
    }

    private void setVideoUrl(String url) {
        // The loading dialog opened here is closed by onPrepared or onError below.
        showLoading();
        video_container.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The remote url is replaced by the local address the proxy server returns for it, and
        // that address is what the view opens.
        String proxyUrl = BaseAppContext.getVideoProxyServer().getLocalProxyUrl(url);
        videoView.setVideoPath(proxyUrl);
        videoView.setMediaController(new MediaController(this));
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dissLoading();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                dissLoading();
                // Returning false leaves the error unhandled, so the platform's default error
                // handling still runs after the dialog is closed.
                return false;
            }
        });

    }

    private void setVideoUri(Uri uri) {
        video_container.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String proxyUrl = BaseAppContext.getVideoProxyServer().getLocalProxyUrl("http://203.0.113.10:9600/uploads/20210527/47d4f624e38595019fdc5f0111d0194a.mp4");
        videoView.setVideoPath(proxyUrl);
        // This call comes after setVideoPath, so the camera Uri is the source that ends up
        // playing.
        videoView.setVideoURI(uri);
        videoView.setMediaController(new MediaController(this));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void onBackPressed() {
        // Stops playback before the back press finishes the activity.
        videoView.stopPlayback();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog that is still showing before the activity's window goes away, so
        // the dialog is not left attached to a destroyed activity.
        dissLoading();
        super.onDestroy();
    }
}
