/*
 * Wraps an OkHttp response body so that reading it reports percent progress to a DownloadListener.
 * source() lazily builds one buffered source around a counting ForwardingSource, and length and
 * type come straight from the wrapped body.
 */
package com.cysator.riverchief.framework.util.download;

import java.io.IOException;

import com.cysator.riverchief.framework.util.Logger;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private DownloadListener listener;
    private ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private Headers headers;

    ProgressResponseBody(ResponseBody responseBody, Headers headers, DownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
        this.headers = headers;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            // Running byte count; because source() caches its buffer, one counter covers the whole
            // body.
            long totalBytesRead = 0l;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);

                long contentLength = responseBody.contentLength();

                totalBytesRead += bytesRead != -1 ? bytesRead : 0;


                // When the body reports an unknown length (-1), a header named content_length is
                // tried; a non-numeric value is logged and the length stays -1.
                if (contentLength == -1) {
                    try {
                        String length = headers.get("content_length");
                        if (length != null) {

                            contentLength = Long.parseLong(length);

                            Logger.log("content_length  ===" + contentLength);
                        }
                    } catch (Exception ex) {
                        Logger.log(ex.getMessage());
                    }
                }

                Logger.logTagged("download", "totalBytesRead==" + totalBytesRead + "    responseBody.contentLength()==" + contentLength + "read: " + (contentLength > 0 ? (int) (totalBytesRead * 100 / contentLength) : 0));


                // Nothing is reported at end of stream or while the length is unknown. Example:
                // 512 of 2048 bytes gives 512*100/2048 = 25, and the long arithmetic avoids
                // overflow before truncating.
                if (listener != null && bytesRead != -1 && contentLength > 0) {
                    listener.onProgress((int) (totalBytesRead * 100 / contentLength));
                }

                return bytesRead;
            }
        };
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
