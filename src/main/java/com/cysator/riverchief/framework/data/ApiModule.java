/*
 * Builds the app's networking chain. createOkHttpBuilder prepares an OkHttp builder with fixed
 * timeouts and three interceptors. createRetrofit builds a client from that builder and puts it
 * behind a Retrofit instance with RxJava call adapting and Gson conversion. createApiService makes
 * the ApiService from that Retrofit, and createRepository wraps the service in a
 * TrainingRepository. The methods keep no state, each call returns a new object, and the order
 * builder, Retrofit, service, repository is driven by the factories that call them; the nested
 * interceptors stamp headers on every request and log traffic.
 */
package com.cysator.riverchief.framework.data;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import com.cysator.riverchief.framework.api.ApiService;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.IntentUtils;

public class ApiModule {

    /**
     * Retrofit generates an implementation of the ApiService interface whose calls go through the
     * client and converters set up in createRetrofit.
     */
    ApiService createApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    TrainingRepository createRepository(ApiService mApiService) {
        return new TrainingRepository(mApiService);
    }

    OkHttpClient.Builder createOkHttpBuilder() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each of the three timeouts is 15 seconds, parsed from a string.
        builder.connectTimeout(Long.parseLong("15"), TimeUnit.SECONDS);
        builder.writeTimeout(Long.parseLong("15"), TimeUnit.SECONDS);
        builder.readTimeout(Long.parseLong("15"), TimeUnit.SECONDS);
        // Redirect responses are not followed automatically, so a 3xx reply comes back through the
        // interceptors to the caller as it is.
        builder.followRedirects(false);
        // Application interceptors run in the order they are added: BackendRedirect sees the
        // request first, then HeaderInterceptor adds its headers, so LoggingInterceptor logs the
        // request with those headers already present.
        builder.addInterceptor(new BackendRedirect());
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new LoggingInterceptor());
        return builder;
    }

    Retrofit createRetrofit(OkHttpClient.Builder okHttpBuilder) {

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The OkHttp builder is built here, so settings or interceptors added to it after this
        // call never reach this Retrofit.
        retrofitBuilder.client(okHttpBuilder.build());
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        // Every relative path declared in ApiService resolves against this fixed base URL.
        retrofitBuilder.baseUrl("https://api.example");
        return retrofitBuilder.build();
    }

    /**
     * Logs each request's URL and headers, then the response's URL, elapsed time, headers and
     * body, and returns the response from the chain unchanged.
     */
    static class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.nanoTime();
            Logger.info("LoggingInterceptor",
                    "Sending request:" + request.url() + "\n" + request.headers());
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            // Uses the URL of the request attached to the response, which can differ from the
            // logged request if something further down the chain replaced it.
            String responseId = String.valueOf(response.request().url());
            Logger.info("LoggingInterceptor",
                    "Received response for:" + responseId + " in " + (t2 - t1) / 1e6 + " ms" + "\n" + response.headers());
            try {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    BufferedSource bufferedSource = responseBody.source();
                    // Asking for Long.MAX_VALUE bytes makes the source buffer the whole body in
                    // memory without consuming it.
                    bufferedSource.request(Long.MAX_VALUE);
                    Buffer buffer = bufferedSource.buffer();
                    Charset UTF8 = StandardCharsets.UTF_8;
                    Logger.info("LoggingInterceptor",
                            "Received responsebody: \n" + buffer.clone().readString(UTF8) + "\n");
                }
            } catch (Exception e) {
                // A failure while buffering or decoding is logged by its message only and does not
                // stop the response from being returned.
                Logger.error("LoggingInterceptor  Exception", e.getMessage());
            }
            return response;
        }
    }

    /**
     * Adds a fixed set of client, device, user and time headers to every request before passing it
     * on.
     */
    static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            // newBuilder starts from a copy of the original request, so its URL, method, body and
            // existing headers are kept.
            Request.Builder requestBuilder = original.newBuilder();
            // addHeader appends rather than replaces, so a header the caller already set under the
            // same name is sent twice.
            requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
            requestBuilder.addHeader("Accept", "application/json;charset=UTF-8");
            requestBuilder.addHeader("SystemType", "Android");

            requestBuilder.addHeader("VersionCode", "28");
            requestBuilder.addHeader("VersionName", "V1.5.5");
            requestBuilder.addHeader("DeviceBrand", IntentUtils.getDeviceBrand());
            requestBuilder.addHeader("SystemModel", IntentUtils.getDeviceModel());
            requestBuilder.addHeader("SystemVersion", IntentUtils.getOsVersion());
            // The user id is read from preferences on every request, so a change there applies to
            // the next call without rebuilding the client.
            requestBuilder.addHeader("UseId", AppPreferences.getInstance().getUserId());
            requestBuilder.addHeader("If-Modified-Since", new Date().toString());//缓存时间
            requestBuilder.addHeader("CurrentTimeZone", IntentUtils.getTimeZoneName());//当前时区
            requestBuilder.addHeader("Terminal", "Android");
            requestBuilder.addHeader("AppCode", "DemoApp");
            requestBuilder.addHeader("galrenex-version", "dev");
            requestBuilder.addHeader("version", "V1.5.5");

            return chain.proceed(requestBuilder.build());
        }
    }
}
