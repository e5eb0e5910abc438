/*
 * Unlike the SDK class, there are no UUIDs, no snapshot size or dimensions, and no downloadVideo
 * or downloadSnapshot.
 */
package com.tencent.imsdk.v2;

import java.io.File;

/**
 * Stand-in for the IM SDK's V2TIMVideoElem: the content of a video message (video plus snapshot
 * image).
 */
public class V2TIMVideoElem extends V2TIMElem {

    private final String videoPath;
    private final String videoType;
    private final int videoSize;
    private final int duration;
    private final String snapshotPath;

    V2TIMVideoElem(String videoPath, String videoType, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.videoType = videoType;
        this.videoSize = (int) new File(videoPath).length();
        this.duration = duration;
        this.snapshotPath = snapshotPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoType() {
        return videoType;
    }

    public int getVideoSize() {
        return videoSize;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public void getVideoUrl(V2TIMValueCallback<String> callback) {
        V2TIMFileUrls.answer(videoPath, callback);
    }

    public void getSnapshotUrl(V2TIMValueCallback<String> callback) {
        V2TIMFileUrls.answer(snapshotPath, callback);
    }
}
