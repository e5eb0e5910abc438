/*
 * Adapts Glide to Matisse's ImageEngine so the media picker's grid and preview images load through
 * Glide. Thumbnails are decoded as bitmaps, scaled to a square and center-cropped, while full
 * images keep their aspect ratio through fitCenter and load at high priority.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideLoadEngine implements ImageEngine {


    /**
     * resize sets both width and height, so each cell is a resize×resize square. centerCrop fills
     * it and trims the overflow: a 400×300 image at resize 200 is scaled to about 267×200, then
     * cut to 200×200.
     */
    @Override
    public void loadThumbnail(@NonNull Context context, int resize, @NonNull Drawable placeholder, @NonNull ImageView imageView, @NonNull Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);

    }

    /**
     * Identical to loadThumbnail. Because asBitmap decodes only the first frame, GIFs appear as
     * still images in the grid.
     */
    @Override
    public void loadGifThumbnail(@NonNull Context context, int resize, @NonNull Drawable placeholder, @NonNull ImageView imageView, @NonNull Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * Without asBitmap or asGif, Glide chooses the decoded type itself. fitCenter scales the image
     * to fit inside resizeX×resizeY without cropping.
     */
    @Override
    public void loadImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView, @NonNull Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * asGif makes Glide decode and play the animation, so a source that is not a GIF fails to load
     * here.
     */
    @Override
    public void loadGifImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView, @NonNull Uri uri) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * Reports animated GIF support to Matisse, matching loadGifImage's use of asGif.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }

}
