package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM SDK's V2TIMImageElem: the content of an image message. The stand-in cloud
 * keeps the file where the sender had it, so every image size has the file's URL.
 */
public class V2TIMImageElem extends V2TIMElem {

    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        File file = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // All three entries share one file's URL, byte size and dimensions here, unlike the IM
        // SDK, where the thumbnail and large images are scaled-down copies made by the cloud.
        for (int type = V2TIMImage.V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIMImage.V2TIM_IMAGE_TYPE_LARGE; type++) {
            imageList.add(new V2TIMImage(type, V2TIMFileUrls.of(path), (int) file.length(),
                    options.outWidth, options.outHeight));
        }
    }

    /** The local path on the sender's device. */
    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {

        public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
        public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
        public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

        private final int type;
        private final String url;
        private final int size;
        private final int width;
        private final int height;

        V2TIMImage(int type, String url, int size, int width, int height) {
            this.type = type;
            this.url = url;
            this.size = size;
            this.width = width;
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
