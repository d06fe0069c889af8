/*
 * Performs one asynchronous OkHttp request for a GlideUrl and hands Glide the response body as an
 * InputStream. loadData copies the URL and headers into a request and enqueues it. OkHttp's
 * callback stores the body and the wrapped stream in fields, then reports either the stream or a
 * failure to Glide's callback. cleanup closes whatever was stored; if it runs before a response,
 * both fields are null and nothing is closed.
 */
package com.cysator.riverchief.framework.util.download.trustGlid;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    private final OkHttpClient client;
    private final GlideUrl glideUrl;
    /**
     * Written on OkHttp's callback thread and read by cleanup.
     */
    private InputStream stream;
    private ResponseBody response;

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try {
            // If closing the stream raises an IOException, that is logged and the body is still
            // closed.
            if (stream != null)
                stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response != null)
            response.close();
    }

    @Override
    public void cancel() {
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
        final Request.Builder requestBuilder = new Request.Builder()
                .url(glideUrl.toStringUrl());
        // Every header on the GlideUrl is added; addHeader keeps duplicate names rather than
        // replacing them.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onLoadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Stored before the success check, so cleanup also closes the body of an error
                // response.
                OkHttpStreamFetcher.this.response = response.body();
                if (response.isSuccessful()) {
                    long contentLength = OkHttpStreamFetcher.this.response.contentLength();
                    // The wrapper compares the bytes read with the declared length at end of
                    // stream; -1 (unknown length) skips that check.
                    stream = ContentLengthInputStream.obtain(OkHttpStreamFetcher.this.response.byteStream(), contentLength);
                    callback.onDataReady(stream);
                } else {
                    // Any status outside 200–299, e.g. 404, becomes an HttpException carrying the
                    // message and the code.
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                }
            }

        });
    }
}
