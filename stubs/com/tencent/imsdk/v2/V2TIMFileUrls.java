package com.tencent.imsdk.v2;

import java.io.File;

import backend.im.ImStore;

/**
 * Part of the IM SDK stand-in (no counterpart in the SDK): the stand-in cloud keeps a sent file
 * where the sender had it, so its URL is the file's file:// URL.
 */
final class V2TIMFileUrls {

    private V2TIMFileUrls() {
    }

    static String of(String path) {
        return "file://" + new File(path).getAbsolutePath();
    }

    static void answer(String path, V2TIMValueCallback<String> callback) {
        String url = of(path);
        ImStore.runOnMain(() -> callback.onSuccess(url));
    }
}
