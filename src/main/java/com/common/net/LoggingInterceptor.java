/*
 * Logs each request URL and a copy of its response body, then passes the response on unchanged.
 */
package com.common.net;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <p>描述：打印请求的 url 以及响应体（最多 1M）</p>
 */
public class LoggingInterceptor implements Interceptor {
    private final int byteCount = 1024 * 1024;//1M

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        LogUtils.d(String.format("发送请求  %s", request.url()));
        // peekBody copies at most byteCount (1,048,576 bytes) without consuming the real body, so
        // callers can still read it.
        final ResponseBody responseBody = response.peekBody(byteCount);
        LogUtils.d(String.format("接收响应  %s", responseBody.string()));

        return response;

    }
}
