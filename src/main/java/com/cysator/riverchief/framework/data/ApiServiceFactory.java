/*
 * Dagger factory for the ApiService. get pulls a Retrofit from its provider and passes it to
 * ApiModule.createApiService. A null result is rejected with a NullPointerException carrying the
 * Provides message. Unless its caller caches the result, every get builds a new service.
 */
package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.api.ApiService;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements dagger.internal.Factory<ApiService> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> provider;

  public ApiServiceFactory(ApiModule module, javax.inject.Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static dagger.internal.Factory<ApiService> create(ApiModule module, javax.inject.Provider<Retrofit> provider) {
    return new ApiServiceFactory(module, provider);
  }

  @Override
  public ApiService get() {
    ApiService result = module.createApiService(provider.get());
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
