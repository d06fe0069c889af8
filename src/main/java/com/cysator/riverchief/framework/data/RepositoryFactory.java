/*
 * Dagger factory for the TrainingRepository. get takes an ApiService from its provider, which in
 * DaggerAppComponent is the cached one, and passes it to ApiModule.createRepository, which wraps
 * it in a new repository. A null result raises a NullPointerException with the Provides message.
 */
package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.api.ApiService;
import com.cysator.riverchief.framework.base.TrainingRepository;

public final class RepositoryFactory implements dagger.internal.Factory<TrainingRepository> {
  private final ApiModule module;

  private final javax.inject.Provider<ApiService> provider;

  public RepositoryFactory(ApiModule module, javax.inject.Provider<ApiService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static dagger.internal.Factory<TrainingRepository> create(ApiModule module, javax.inject.Provider<ApiService> provider) {
    return new RepositoryFactory(module, provider);
  }

  @Override
  public TrainingRepository get() {
    TrainingRepository result = module.createRepository(provider.get());
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
