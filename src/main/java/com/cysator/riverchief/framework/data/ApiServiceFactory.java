package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.api.ApiService;

import retrofit2.Retrofit;

/**
 * Builds a new ApiService from the Retrofit given by provider on each get(). The message passed
 * with the result marks it as required non-null.
 */
public final class ApiServiceFactory implements d.a.b_2<ApiService> {
  private final ApiModule module;

  private final e.a.a_2<Retrofit> provider;

  public ApiServiceFactory(ApiModule module, e.a.a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static d.a.b_2<ApiService> create(ApiModule module, e.a.a_2<Retrofit> provider) {
    return new ApiServiceFactory(module, provider);
  }

  @Override
  public ApiService get() {
    ApiService result = module.createApiService(provider.get());
    d.a.c_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
