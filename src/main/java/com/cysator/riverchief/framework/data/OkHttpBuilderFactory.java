/*
 * Dagger factory that asks ApiModule for a new OkHttp builder on each get and rejects null with a
 * NullPointerException. DaggerAppComponent caches the first result, so RetrofitFactory builds its
 * client from that one builder.
 */
package com.cysator.riverchief.framework.data;

import okhttp3.OkHttpClient;

/**
 * 构建Builder
 */
public final class OkHttpBuilderFactory implements dagger.internal.Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  public OkHttpBuilderFactory(ApiModule module) {
    this.module = module;
  }

  public static dagger.internal.Factory<OkHttpClient.Builder> create(ApiModule module) {
    return new OkHttpBuilderFactory(module);
  }

  @Override
  public OkHttpClient.Builder get() {
    OkHttpClient.Builder result = module.createOkHttpBuilder();
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
