/*
 * Glide module that sends every GlideUrl-to-InputStream load through OkHttp by registering
 * OkHttpModelLoader's default factory; it sets no builder options.
 */
package com.cysator.riverchief.framework.util.download.trustGlid;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

public class OkHttpGlideModule implements GlideModule {

    @Override public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace discards the loaders Glide registered for this model and data pair, so the
        // OkHttp loader is the only one used.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpModelLoader.Factory());
    }

}
