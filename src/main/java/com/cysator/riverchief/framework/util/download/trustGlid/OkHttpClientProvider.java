package com.cysator.riverchief.framework.util.download.trustGlid;

import com.cysator.riverchief.framework.data.BackendRedirect;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client that OkHttpModelLoader.Factory shares for Glide's GlideUrl loads.
 */
public class OkHttpClientProvider {

    public static OkHttpClient getClient() {
        return new OkHttpClient.Builder().addInterceptor(new BackendRedirect()).build();
    }
}
