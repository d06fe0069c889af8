/*
 * OkHttp interceptor that lets each request proceed, then swaps the response body for a
 * ProgressResponseBody tied to the listener. Reading the body therefore reports percent progress,
 * while status and headers stay unchanged.
 */
package com.cysator.riverchief.framework.util.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {

    private DownloadListener listener;

    ProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        Response.Builder newBuilder = originalResponse.newBuilder();
        newBuilder.body(new ProgressResponseBody(originalResponse.body(), originalResponse.headers(), listener));
        return newBuilder.build();
    }
}
