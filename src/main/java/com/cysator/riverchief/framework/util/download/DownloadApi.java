package com.cysator.riverchief.framework.util.download;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Headers;
import retrofit2.x.a_2;
import retrofit2.x.f_2;
import retrofit2.x.i;
import retrofit2.x.o;
import retrofit2.x.w;
import retrofit2.x.y;

import rx.Observable;

/**
 * Both calls take the full file URL and the Authorization header value.
 */
public interface DownloadApi {

    /**
     * This header matches the JSON body that FileDownloader builds for postFile.
     */
    @Headers("Content-Type: application/json")
    @o
    Observable<ResponseBody> postFile(@y String fileUrl, @i("Authorization") String token, @a_2 RequestBody body);

    /**
     * Sends only the Authorization header, with no body.
     */
    @f_2
    @w
    Observable<ResponseBody> getFile(@y String fileUrl, @i("Authorization") String token);
}
