/*
 * Downloads one URL to a local file through Retrofit and RxJava, and reports to a
 * DownloadListener. The constructor builds an OkHttp client whose ProgressInterceptor wraps every
 * response body, so progress fires as the body is read. download chooses a POST or a GET and
 * fetches on an io thread. writeToFile copies the body on a computation thread, and the subscriber
 * then delivers finish or failure on the Android main thread. The listener and Retrofit instance
 * are fixed per downloader, while the subscriber field is shared across download calls.
 */
package com.cysator.riverchief.framework.util.download;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.data.BackendRedirect;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class FileDownloader {

    /**
     * Built once in the constructor; each download call creates a fresh DownloadApi proxy from it.
     */
    private final Retrofit retrofit;
    /**
     * Gets onStart on the thread calling download, onProgress on whichever thread reads the body,
     * and onFinish or onError-driven onFail on the main thread.
     */
    private final DownloadListener listener;
    private Subscriber<Object> subscriber;

    public FileDownloader(String url, DownloadListener downloadListener) {

        this.listener = downloadListener;

        ProgressInterceptor interceptor = new ProgressInterceptor(downloadListener);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Interceptors run in the order added, so BackendRedirect sees each request first and gets
        // the progress-wrapped response on the way back.
        builder.addInterceptor(new BackendRedirect());
        builder.addInterceptor(interceptor);
        builder.retryOnConnectionFailure(true);
        // Only the connect timeout is changed; read and write timeouts keep OkHttp's 10 second
        // defaults.
        builder.connectTimeout(15, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(url);
        retrofitBuilder.client(client);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        retrofit = retrofitBuilder.build();
    }

    /**
     * Writes the stream to savePath and replaces any existing file. Write errors are thrown as
     * RuntimeException so that the subscriber reports them through onError.
     */
    private void writeToFile(InputStream stream, String savePath) {
        File file = new File(savePath);

        // An existing file is deleted first and the result is only logged; the FileOutputStream
        // below truncates the file anyway if deletion failed.
        if (file.exists()) {
            Logger.logTagged("writeFile", "delete==" + file.delete());
        } else {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                try {
                    DateUtils.prepareDirectory(parentFile);
                } catch (Exception ex) {
                    Logger.logTagged("writeFile", "Exception==" + ex.getMessage());
                }


                Logger.logTagged("writeFile", "mkdirs==" + parentFile.mkdirs());
            }

            // A failure here goes to onFail from this background thread but does not stop the
            // method; opening the stream below then decides the outcome.
            try {
                Logger.logTagged("writeFile", "createNewFile==" + file.createNewFile());
            } catch (Exception ex) {
                listener.onFail(ex.getMessage());
            }
        }


        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Copies in 1 KB chunks; on the GET path each read also advances the
            // ProgressResponseBody counter and may fire onProgress.
            byte[] b = new byte[1024];
            int j = 0;
            while ((j = stream.read(b)) != -1) {
                fos.write(b, 0, j);
            }
            stream.close();
            fos.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException", e);
        } catch (IOException e) {
            throw new RuntimeException("IOException", e);
        } finally {
            // Repeats the closes so both streams are released when read or write throws; any
            // IOException from the second close is swallowed.
            closeQuietly(stream);
            closeQuietly(fos);
        }
    }

    /**
     * The null check covers fos when the FileOutputStream constructor threw before assignment.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The subscriber is created on the first call and again whenever the previous one has been
     * unsubscribed; otherwise it is reused. With enableWater it sends
     * a POST with body {"enableWater":"N"}; otherwise a GET.
     */
    public void download(String url, final String savePath, boolean enableWater) {
        if (subscriber == null || subscriber.isUnsubscribed()) {
            subscriber = new Subscriber<Object>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Network and HTTP errors arrive here, as do write errors thrown by
                    // writeToFile.
                    listener.onFail(e.getMessage());
                }

                @Override
                public void onNext(Object o) {
                    // Called once for the single InputStream, after writeToFile has finished,
                    // because doOnNext runs before the value is passed downstream.
                    listener.onFinish();
                }
            };
        }

        // Runs synchronously on the caller's thread, before the request is subscribed.
        listener.onStart();

        if (enableWater) {
            JSONObject object = new JSONObject();
            object.put("enableWater", "N");
            // Authorization is the stored token type and token joined with nothing inserted.
            // Without @Streaming, Retrofit reads this whole body into memory before emitting it,
            // so progress fires during that buffering on the io thread.
            retrofit.create(DownloadApi.class)
                    .postFile(DateUtils.formatUrl(url),
                            AppPreferences.getInstance().getTokenType() + AppPreferences.getInstance().getToken(),
                            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toJSONString()))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new Func1<ResponseBody, InputStream>() {
                        @Override
                        public InputStream call(ResponseBody responseBody) {
                            return responseBody.byteStream();
                        }
                    })
                    .observeOn(Schedulers.computation())
                    .doOnNext(new Action1<InputStream>() {
                        @Override
                        public void call(InputStream inputStream) {
                            writeToFile(inputStream, savePath);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } else {
            // @Streaming lets writeToFile read the body straight from the network, so onProgress
            // fires during the copy on the computation thread.
            retrofit.create(DownloadApi.class)
                    .getFile(DateUtils.formatUrl(url),
                            AppPreferences.getInstance().getTokenType() + AppPreferences.getInstance().getToken())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new Func1<ResponseBody, InputStream>() {
                        @Override
                        public InputStream call(ResponseBody responseBody) {
                            return responseBody.byteStream();
                        }
                    })
                    .observeOn(Schedulers.computation())
                    .doOnNext(new Action1<InputStream>() {
                        @Override
                        public void call(InputStream inputStream) {
                            writeToFile(inputStream, savePath);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }
}
