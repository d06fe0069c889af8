/*
 * Connects OkHttp to Glide's loading pipeline: the Factory holds an OkHttpClient and builds
 * loaders around it, and each loader turns a GlideUrl into LoadData whose fetcher performs the
 * request. The no-argument Factory takes its client from a static field that is filled once from
 * OkHttpClientProvider, so all such factories share one client.
 */
package com.cysator.riverchief.framework.util.download.trustGlid;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpModelLoader implements ModelLoader<GlideUrl, InputStream> {
    private final OkHttpClient client;

    public OkHttpModelLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
                                                           Options options) {
        // The GlideUrl doubles as the cache key; each load gets a new fetcher because a fetcher
        // keeps that request's stream and body.
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Claims every GlideUrl.
        return true;
    }

    /**
     * The default factory for {@link OkHttpModelLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private static volatile OkHttpClient internalClient;
        private OkHttpClient client;

        public Factory() {
            this(getInternalClient());
        }

        /**
         * Double-checked: the volatile field lets callers skip the lock once it is set, and the
         * inner check stops two threads from each fetching a client.
         */
        private static OkHttpClient getInternalClient() {
            if (internalClient == null) {
                synchronized (Factory.class) {
                    if (internalClient == null) {
                        internalClient = OkHttpClientProvider.getClient();
                    }
                }
            }
            return internalClient;
        }

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpModelLoader(client);
        }
    }
}
