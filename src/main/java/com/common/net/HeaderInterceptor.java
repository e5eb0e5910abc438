/*
 * Rewrites every outgoing request with fixed headers before it continues down the OkHttp chain.
 * The token headers are added only when BaseApplication.token is non-empty.
 */
package com.common.net;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.base.BaseApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //配置头部token和类型 和header 的content-type
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The token is read fresh for each request, so clearing it in ApiCallBack takes effect on
        // the next call.
        String token = BaseApplication.token;

        if (!ObjectUtils.isEmpty(token)) {
            builder.header("token", token);
            builder.header("Authorization", "tokenType" + " " + "token");
        }

        builder.header("server", "nginx/1.15.11");

        builder.header("Content-Type", "application/json; charset=utf-8");

        // addHeader appends rather than replaces, unlike header() above.
        builder.addHeader("Connection","close");
        builder.addHeader("Accept-Encoding","chunked");
        request = builder.build();
        return chain.proceed(request);
    }
}
