/*
 * Builds Glide requests that load a drawable resource, crop it to the target's size and round its
 * corners by the given pixel radius.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide 工具：圆角占位图（用作 thumbnail）
 */
public class GlideEngine {

    /**
     * 把图片资源加载成圆角（radius 像素）的请求，用于头像加载前的占位
     */
    public static RequestBuilder<Drawable> loadTransform(Context context, int placeholderId, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image.
        return Glide.with(context).load(placeholderId).transform(new CenterCrop(), new RoundedCorners(radius));
    }
}
