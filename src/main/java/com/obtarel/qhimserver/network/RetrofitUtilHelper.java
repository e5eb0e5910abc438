package com.obtarel.qhimserver.network;

import com.obtarel.common_library.http2.BaseRetrofit;

/**
 * Entry point that hands out RequestApi instances.
 */
public class RetrofitUtilHelper {
    /**
     * Each call constructs a new BaseRetrofit for RequestApi, and nothing is cached here.
     */
    public static RequestApi getApi() {
        BaseRetrofit<RequestApi> loginRetrofit = new BaseRetrofit<RequestApi>(RequestApi.class);
        BaseRetrofit<RequestApi> retrofit = loginRetrofit;
        return retrofit.getService();
    }
}
