package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.api.ApiService;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.RxBusProvider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Created only through builder(); initialize() sets every provider before any getter can run.
 */
public final class DaggerAppComponent implements AppComponent {
  private e.a.a_2<OkHttpClient.Builder> okHttpBuilderProvider;

  private e.a.a_2<Retrofit> retrofitProvider;

  private e.a.a_2<ApiService> apiServiceProvider;

  private e.a.a_2<TrainingRepository> repositoryProvider;

  private e.a.a_2<RxBus> helperProvider;

  private DaggerAppComponent(Builder builder) {
      initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from the one assigned just before it, so these steps must stay in this
   * order. Moving one earlier would pass a null field. The application factory's result is not
   * stored.
   */
  private void initialize(final Builder builder) {
    d.a.a_2.a(AppModuleApplicationFactory.create(builder.appModule));
    this.okHttpBuilderProvider = d.a.a_2.a(OkHttpBuilderFactory.create(builder.apiModule));
    this.retrofitProvider =
        d.a.a_2.a(RetrofitFactory.create(builder.apiModule, okHttpBuilderProvider));
    this.apiServiceProvider =
        d.a.a_2.a(ApiServiceFactory.create(builder.apiModule, retrofitProvider));
    this.repositoryProvider =
        d.a.a_2.a(RepositoryFactory.create(builder.apiModule, apiServiceProvider));
    this.helperProvider = d.a.a_2.a(RxBusProvider.getInstance());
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
      d.a.c_2.a(apiModule);
      this.apiModule = apiModule;
      return this;
    }

    public Builder appModule(AppModule appModule) {
      d.a.c_2.a(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * appModule is required and its absence throws. A missing apiModule is replaced by a default
     * ApiModule.
     */
    public AppComponent build() {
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
