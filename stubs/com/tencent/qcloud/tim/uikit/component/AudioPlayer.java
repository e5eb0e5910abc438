package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

/**
 * Stand-in for the chat kit's AudioPlayer: plays one voice message at a time.
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";
    private static final AudioPlayer sInstance = new AudioPlayer();
    private MediaPlayer mPlayer;
    private Callback mPlayCallback;

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /**
     * Plays the file or URL, stopping what plays now; the callback hears when it ends.
     */
    public void startPlay(String filePath, Callback callback) {
        stopPlay();
        mPlayCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(filePath);
            mPlayer.setOnCompletionListener(mp -> stopPlay());
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            TUIKitLog.w(TAG, "startPlay failed", e);
            stopPlay();
        }
    }

    public void stopPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Every stop reports true, including a failed start and a stop called directly. The chat
        // kit's player reports false for those.
        if (mPlayCallback != null) {
            Callback callback = mPlayCallback;
            mPlayCallback = null;
            callback.onCompletion(true);
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
