/*
 * Wires the app's dependency graph in Dagger's style. The Builder collects an AppModule, which is
 * required, and an ApiModule, which gets a default. initialize chains the factories so the OkHttp
 * builder feeds Retrofit, Retrofit feeds ApiService and ApiService feeds TrainingRepository. Each
 * stored provider is wrapped in DoubleCheck, so its object is created on the first request and
 * then cached for the life of this component. Nothing is built until getRepository or getHelper is
 * first called, and the first getRepository triggers the whole chain.
 */
package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.api.ApiService;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.RxBusProvider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private javax.inject.Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private javax.inject.Provider<Retrofit> retrofitProvider;

  private javax.inject.Provider<ApiService> apiServiceProvider;

  private javax.inject.Provider<TrainingRepository> repositoryProvider;

  private javax.inject.Provider<RxBus> helperProvider;

  private DaggerAppComponent(Builder builder) {
      initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    dagger.internal.DoubleCheck.provider(AppModuleApplicationFactory.create(builder.appModule));
    this.okHttpBuilderProvider = dagger.internal.DoubleCheck.provider(OkHttpBuilderFactory.create(builder.apiModule));
    // Each factory receives the already wrapped provider before it, so every consumer shares the
    // single cached upstream instance.
    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.apiModule, okHttpBuilderProvider));
    this.apiServiceProvider =
        dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.apiModule, retrofitProvider));
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(RepositoryFactory.create(builder.apiModule, apiServiceProvider));
    // The RxBus provider comes from RxBusProvider and is cached the same way.
    this.helperProvider = dagger.internal.DoubleCheck.provider(RxBusProvider.getInstance());
  }

  @Override
  public TrainingRepository getRepository() {
    return repositoryProvider.get();
  }

  @Override
  public RxBus getHelper() {
    return helperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {}

    public Builder apiModule(ApiModule apiModule) {
      // A null module throws here at once, so it never reaches build.
      dagger.internal.Preconditions.checkNotNull(apiModule);
      this.apiModule = apiModule;
      return this;
    }

    public Builder appModule(AppModule appModule) {
      dagger.internal.Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    public AppComponent build() {
      // A missing AppModule fails with an IllegalStateException naming the class, while a missing
      // ApiModule is replaced by a new default one.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }
  }
}
