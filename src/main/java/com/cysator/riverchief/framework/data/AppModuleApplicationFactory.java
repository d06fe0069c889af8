package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.FrameApplication;

/**
 * Returns the application held by module on every call; nothing new is created.
 */
public final class AppModuleApplicationFactory implements d.a.b_2<FrameApplication> {
  private final AppModule module;

  public AppModuleApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static d.a.b_2<FrameApplication> create(AppModule module) {
    return new AppModuleApplicationFactory(module);
  }

  @Override
  public FrameApplication get() {
    FrameApplication result = module.getApplication();
    d.a.c_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
