/*
 * Builds a new BaseRetrofit for RequestApi on every call and returns its service.
 */
package com.tencent.qcloud.tim.uikit.network;

import com.obtarel.common_library.http2.BaseRetrofit;

/**
 * 聊天模块的网络请求入口：返回 RequestApi
 */
public class RetrofitUtilHelper {

    public static RequestApi getApi() {
        return new BaseRetrofit<RequestApi>(RequestApi.class).getService();
    }
}
