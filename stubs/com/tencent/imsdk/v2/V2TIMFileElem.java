package com.tencent.imsdk.v2;

import java.io.File;

/**
 * Stand-in for the IM SDK's V2TIMFileElem: the content of a file message.
 */
public class V2TIMFileElem extends V2TIMElem {

    private final String path;
    private final String fileName;
    private final int fileSize;

    V2TIMFileElem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
        this.fileSize = (int) new File(path).length();
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        V2TIMFileUrls.answer(path, callback);
    }
}
