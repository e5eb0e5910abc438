/*
 * Wraps Glide image loading into one-line static calls. Each call builds a request from the
 * application context, sets placeholder and error images and a transformation, then loads into an
 * ImageView. downloadImg instead loads into the disk cache as a file. Because every request starts
 * from the application context, Glide ties it to the application's lifecycle rather than to the
 * screen that shows the view. The methods share no state: each call builds a fresh request, and
 * downloadImg reports back only through the callback it is given.
 */
package com.common.util.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.common.R;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {

    /**
     * Uses the caller's drawable both while loading and on failure, so an error looks the same as
     * a pending load; center-crop fills the view.
     */
    public static void loadImage( String url, ImageView targetView, Drawable placeHolder) {
        Glide.with(Utils.getApp()).load(url)
                .placeholder(placeHolder)
                .error(placeHolder)
                .centerCrop()
                .into(targetView);
    }

    public static void loadImage( String url, ImageView targetView) {
        Glide.with(Utils.getApp()).load(url)
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_error_image)
                .centerCrop()
                .into(targetView);
    }

    /**
     * circleCrop crops to a centered square and then masks it to a circle, whatever the view's
     * scale type.
     */
    public static void loadCircleImage( String url, ImageView targetView) {
        Glide.with(Utils.getApp()).load(url)
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_error_image)
                .circleCrop()
                .into(targetView);
    }

    /**
     * Center-crop runs before the 8dp corner rounding, so the corners are cut on the already
     * cropped image. override fixes the decoded size at a 45dp square (135px on a 3x screen), and
     * low priority lets other queued loads go first.
     */
    public static void loadRoundHead(String url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(ConvertUtils.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_error_image)
                .override(ConvertUtils.dp2px(45), ConvertUtils.dp2px(45))
                .priority(Priority.LOW);
        Glide.with(Utils.getApp())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadCircleImageFile( File url, ImageView targetView) {
        Glide.with(Utils.getApp()).load(url)
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_error_image)
                .circleCrop()
                .into(targetView);
    }

    /**
     * Applies no crop transformation, so the ImageView's own scale type decides how the file's
     * image fits.
     */
    public static void loadImageFile( File url, ImageView targetView) {
        Glide.with(Utils.getApp()).load(url)
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_error_image)
                .into(targetView);
    }

    /**
     * corner is a radius in pixels, not dp. asBitmap makes the rounding apply to a still bitmap,
     * and the options set before load still apply to the request.
     */
    public static void loadCornerImage(String url, ImageView targetView, int corner, Drawable placeHolder) {
        Glide.with(Utils.getApp())
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(corner)))
                .placeholder( placeHolder)
                .error(placeHolder)
                .load(url)
                .into(targetView);
    }

    /** 下载图片**/
    public static void downloadImg(String url, DownloadImgCallBack callBack) {
        // downloadOnly fetches the source into Glide's disk cache and yields the cached File;
        // preload starts the request without any view target.
        Glide.with(Utils.getApp())
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    // Returning false in both listener methods leaves Glide's normal handling of
                    // the result in place after the callback runs.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        LogUtils.d("==========下载失败==========" + e.getMessage());
                        callBack.onFailed(e.getMessage());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtils.d("==========下载成功==========" + resource.getAbsolutePath());
                        callBack.onSuccess(resource.getAbsolutePath());
                        return false;
                    }
                }).preload();
    }

    public interface DownloadImgCallBack {
        void onFailed(String msg);
        void onSuccess(String url);
    }
}
