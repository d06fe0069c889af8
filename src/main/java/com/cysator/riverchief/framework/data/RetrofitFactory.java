/*
 * Dagger factory for Retrofit. get takes an OkHttp builder from its provider and hands it to
 * ApiModule.createRetrofit, which builds both the client and the Retrofit instance. A null result
 * raises a NullPointerException. DaggerAppComponent caches the first Retrofit, and ApiService is
 * made from it.
 */
package com.cysator.riverchief.framework.data;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final ApiModule module;

  private final javax.inject.Provider<OkHttpClient.Builder> provider;

  public RetrofitFactory(ApiModule module, javax.inject.Provider<OkHttpClient.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static dagger.internal.Factory<Retrofit> create(ApiModule module, javax.inject.Provider<OkHttpClient.Builder> provider) {
    return new RetrofitFactory(module, provider);
  }

  @Override
  public Retrofit get() {
    Retrofit result = module.createRetrofit(provider.get());
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
