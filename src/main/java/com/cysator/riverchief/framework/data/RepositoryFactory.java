package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.api.ApiService;
import com.cysator.riverchief.framework.base.TrainingRepository;

/**
 * Builds a new TrainingRepository around the ApiService given by provider on each get(). The
 * message passed with the result marks it as required non-null.
 */
public final class RepositoryFactory implements d.a.b_2<TrainingRepository> {
  private final ApiModule module;

  private final e.a.a_2<ApiService> provider;

  public RepositoryFactory(ApiModule module, e.a.a_2<ApiService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static d.a.b_2<TrainingRepository> create(ApiModule module, e.a.a_2<ApiService> provider) {
    return new RepositoryFactory(module, provider);
  }

  @Override
  public TrainingRepository get() {
    TrainingRepository result = module.createRepository(provider.get());
    d.a.c_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
