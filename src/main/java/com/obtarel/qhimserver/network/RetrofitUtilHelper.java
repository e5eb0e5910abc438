/*
 * Builds a new RequestApi proxy through BaseRetrofit on each getApi call.
 */
package com.obtarel.qhimserver.network;

import com.obtarel.common_library.http2.BaseRetrofit;

public class RetrofitUtilHelper {
    public static RequestApi getApi() {
        return new BaseRetrofit<RequestApi>(RequestApi.class).getService();
    }
}
