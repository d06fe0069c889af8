package com.cysator.riverchief.framework.data;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each get() builds a client from the builder given by provider and passes it to the module to
 * create a Retrofit.
 */
public final class RetrofitFactory implements d.a.b_2<Retrofit> {
  private final ApiModule module;

  private final e.a.a_2<OkHttpClient.Builder> provider;

  public RetrofitFactory(ApiModule module, e.a.a_2<OkHttpClient.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static d.a.b_2<Retrofit> create(ApiModule module, e.a.a_2<OkHttpClient.Builder> provider) {
    return new RetrofitFactory(module, provider);
  }

  @Override
  public Retrofit get() {
    Retrofit result = module.createRetrofit(provider.get());
    d.a.c_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
