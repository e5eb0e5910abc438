package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/**
 * Stand-in for a Matisse media item.
 */
public class Item {

    private final Uri contentUri;

    public Item(Uri contentUri) {
        this.contentUri = contentUri;
    }

    public Uri getContentUri() {
        return contentUri;
    }
}
