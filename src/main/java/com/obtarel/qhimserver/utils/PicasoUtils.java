/*
 * Loads URL images into ImageViews through a single Picasso instance with a 10 MB memory cache,
 * built on first use. Failed loads show a fixed drawable.
 */
package com.obtarel.qhimserver.utils;

import android.widget.ImageView;

import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.R;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

public class PicasoUtils {

    private static Picasso myPicasso;

    private static void getPicaso(){
        Picasso.Builder builder=new Picasso.Builder(AppApplication.instance());
        // Cache size 10 × 1024 × 1024 = 10,485,760.
        builder.memoryCache(new LruCache(10*1024*1024));
        myPicasso=builder.build();
    }

    public static void loadImage(String url, ImageView imageView){
        // The instance is built only on the first call.
        if(null == myPicasso){
            getPicaso();
        }
        myPicasso.load(url).error(R.drawable.img_circle_bg_top).into(imageView);
    }
}
