package com.obtarel.common_library.http2;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service for the backend. The base URL is the system property
 * "qhim.base_url" (default http://127.0.0.1:8080/), read when the object is made; it must end
 * with "/". Bodies are read with Gson, every request carries the login token, and methods return
 * LiveData&lt;ApiResponse&lt;T&gt;&gt;.
 */
public class BaseRetrofit<T> {

    /**
     * One client for all services, so that they share its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new TokenInterceptor())
            .build();

    private final T service;

    public BaseRetrofit(Class<T> serviceClass) {
        String baseUrl = System.getProperty("qhim.base_url", "http://127.0.0.1:8080/");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
        service = retrofit.create(serviceClass);
    }

    public T getService() {
        return service;
    }
}
