/*
 * Wraps AppMoudle.provideApiService in Dagger's Provider interface so DaggerBaseComponent can hand
 * the service out.
 */
package com.torvorix.aier.app.doctor.appcomponent;

import com.torvorix.aier.app.doctor.apiservice.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMoudle_ProvideApiServiceFactory implements Factory<ApiService> {
  private final AppMoudle module;

  public AppMoudle_ProvideApiServiceFactory(AppMoudle module) {
    assert module != null;
    this.module = module;
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException with this message, so a
   * caller never receives null.
   */
  @Override
  public ApiService get() {
    // The module keeps the instance, so every get() returns the same service.
    return Preconditions.checkNotNull(
        module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerBaseComponent.initialize calls this. It does nothing beyond the constructor.
   */
  public static Factory<ApiService> create(AppMoudle module) {
    return new AppMoudle_ProvideApiServiceFactory(module);
  }
}
