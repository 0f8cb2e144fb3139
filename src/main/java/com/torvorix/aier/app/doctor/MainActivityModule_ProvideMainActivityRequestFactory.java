/*
 * Adapts the module's provider method to a Dagger Factory, creating a new MainActivityRequest on
 * each get from the ApiService provider's current value.
 */
package com.torvorix.aier.app.doctor;

import com.torvorix.aier.app.doctor.apiservice.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainActivityRequestFactory
    implements Factory<MainActivityRequest> {
  private final MainActivityModule module;
  private final Provider<ApiService> apiServiceProvider;

  public MainActivityModule_ProvideMainActivityRequestFactory(
      MainActivityModule module, Provider<ApiService> apiServiceProvider) {
    // Both arguments are required; the asserts check this only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainActivityRequest get() {
    // Fetches a fresh ApiService and calls the module each time; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainActivityRequest(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivityRequest> create(
      MainActivityModule module, Provider<ApiService> apiServiceProvider) {
    return new MainActivityModule_ProvideMainActivityRequestFactory(module, apiServiceProvider);
  }
}
