/*
 * Declares the two Retrofit calls used by FileDownloader: a JSON POST and a streamed GET. Each
 * goes to a full URL with an Authorization header and returns the raw body as an RxJava
 * Observable.
 */
package com.cysator.riverchief.framework.util.download;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Headers;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadApi {

    @Headers("Content-Type: application/json")
    @POST
    Observable<ResponseBody> postFile(@Url String fileUrl, @Header("Authorization") String token, @Body RequestBody body);

    @GET
    @Streaming
    Observable<ResponseBody> getFile(@Url String fileUrl, @Header("Authorization") String token);
}
