/*
 * Dagger factory exposing the application held by an AppModule. get returns
 * module.getApplication() and throws a NullPointerException if it is null, so an AppModule made
 * with a null application fails here.
 */
package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.FrameApplication;

public final class AppModuleApplicationFactory implements dagger.internal.Factory<FrameApplication> {
  private final AppModule module;

  public AppModuleApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static dagger.internal.Factory<FrameApplication> create(AppModule module) {
    return new AppModuleApplicationFactory(module);
  }

  @Override
  public FrameApplication get() {
    FrameApplication result = module.getApplication();
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
