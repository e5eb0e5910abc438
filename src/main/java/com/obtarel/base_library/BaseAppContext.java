/*
 * This Application subclass installs multidex before the base context attaches. On creation it
 * publishes itself in the static instance field, starts ARouter and starts a local video caching
 * server. Two caches are kept: a VideoCacheServer started eagerly in onCreate, and an
 * HttpProxyCacheServer built lazily by getProxy from the stored instance.
 */
package com.obtarel.base_library;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.ahao.videocacheserver.VideoCacheServer;
import com.ahao.videocacheserver.util.Constant;
import com.alibaba.android.arouter.launcher.ARouter;
import com.danikula.videocache.HttpProxyCacheServer;

public class BaseAppContext extends MultiDexApplication {
    public static  BaseAppContext  instance;
    public static VideoCacheServer videoCacheServer;


    @Override
    protected void attachBaseContext(Context base) {
        MultiDex.install(this);
        super.attachBaseContext(base);
    }
    public static boolean sDeBug = true;

   public static HttpProxyCacheServer mHttpProxyCacheServer;

    public static HttpProxyCacheServer getProxy() {
        // The proxy is built on the first call and reused afterwards; newProxy runs on instance,
        // which is only set in onCreate, so getProxy must not be called before then.
        return mHttpProxyCacheServer == null ? (mHttpProxyCacheServer = instance.newProxy()) : mHttpProxyCacheServer;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this).maxCacheSize(1024 * 1024 * 1024) // 1 Gb for cache
                .maxCacheFilesCount(20).build();
    }
    private String TAG= this.getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        regARouter();

        // The field is static, so the null check keeps a later onCreate in the same process from
        // starting a second server.
        if (videoCacheServer == null) {
            //初始化
            String location = getCacheDir().getAbsolutePath();
            videoCacheServer = new VideoCacheServer(location, 500 * 1024 * 1024); //500M
            //启动
            Constant.enableLog = true;
            // start() returns the port the server listens on; it is logged so the proxy address
            // can be found.
            int port = videoCacheServer.start();
            Log.i(TAG, "onCreate: start video proxy Server at " + port);
        }
    }
    /**
     * 获取视频Proxy Server
     */
    public static VideoCacheServer getVideoProxyServer() {
        return videoCacheServer;
    }

    private void regARouter() {
        // sDeBug defaults to true, so ARouter logging and debug mode stay on unless it is set
        // false before onCreate; these calls come before ARouter.init.
        if (sDeBug) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        ARouter.init(this);
    }


}
