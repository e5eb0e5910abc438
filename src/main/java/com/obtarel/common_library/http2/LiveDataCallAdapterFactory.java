/*
 * BaseRetrofit registers the factory. For a service method returning LiveData<ApiResponse<X>>, it
 * hands Retrofit an adapter, and it leaves any other return type to other adapters. Retrofit
 * converts the body into the responseType, and adapt wraps the Call in a LiveData that enqueues it
 * from onActive and delivers either the body or a built error envelope through postValue.
 */
package com.obtarel.common_library.http2;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets service methods return LiveData&lt;ApiResponse&lt;T&gt;&gt;. The request starts when the
 * LiveData gets its first active observer, and its answer is posted to the main thread. A failed
 * request posts an ApiResponse with a code other than 1 and the reason in msg, so observers
 * always get a value.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Null tells Retrofit to try its other factories or its built-in handling, so methods
        // returning Call still work.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            // A raw LiveData names no body type to convert into, so the method fails when Retrofit
            // sets it up, before any request is sent.
            throw new IllegalArgumentException("LiveData return type must be parameterized as LiveData<ApiResponse<T>>");
        }
        // For LiveData<ApiResponse<User>> this is ApiResponse<User>, the type Gson parses the body
        // into.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(responseType) != ApiResponse.class) {
            throw new IllegalArgumentException("LiveData must hold an ApiResponse");
        }
        return new LiveDataCallAdapter<>(responseType);
    }

    private static class LiveDataCallAdapter<T> implements CallAdapter<ApiResponse<T>, LiveData<ApiResponse<T>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<ApiResponse<T>> adapt(Call<ApiResponse<T>> call) {
            return new LiveData<ApiResponse<T>>() {
                // Without this flag, each change from no observers to some, such as a screen
                // stopping and starting, would enqueue the same Call again, which Retrofit rejects
                // because a Call runs only once.
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    // Each LiveData stands for one request, sent only once.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<ApiResponse<T>>() {
                            @Override
                            public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
                                // A 2xx with no body, such as a 204, takes the error branch, so
                                // observers never get null.
                                if (response.isSuccessful() && response.body() != null) {
                                    postValue(response.body());
                                } else {
                                    // A 500 Internal Server Error gives code 500 and msg "HTTP 500
                                    // Internal Server Error"; an HTTP code is never 1, so it reads
                                    // as a failure.
                                    postValue(error(response.code(), "HTTP " + response.code() + " " + response.message()));
                                }
                            }

                            @Override
                            public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
                                // Network and parse failures get code -1; toString stands in for a
                                // missing message, so msg is never null.
                                postValue(error(-1, t.getMessage() != null ? t.getMessage() : t.toString()));
                            }
                        });
                    }
                }
            };
        }

        /**
         * Only code and msg are set; data and url stay null.
         */
        private ApiResponse<T> error(int code, String msg) {
            ApiResponse<T> response = new ApiResponse<>();
            response.code = code;
            response.msg = msg;
            return response;
        }
    }
}
