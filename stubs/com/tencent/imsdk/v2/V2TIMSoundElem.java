/*
 * Unlike the SDK class, there is no getUUID or downloadSound here.
 */
package com.tencent.imsdk.v2;

import java.io.File;

/**
 * Stand-in for the IM SDK's V2TIMSoundElem: the content of a voice message.
 */
public class V2TIMSoundElem extends V2TIMElem {

    private final String path;
    private final int dataSize;
    private final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.dataSize = (int) new File(path).length();
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDataSize() {
        return dataSize;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        V2TIMFileUrls.answer(path, callback);
    }
}
