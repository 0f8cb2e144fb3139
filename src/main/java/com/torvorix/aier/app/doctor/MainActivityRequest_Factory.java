/*
 * Dagger factory for MainActivityRequest's @Inject constructor, building a new, uncached request
 * from the provider's ApiService on each get. DaggerMainActivityComponent uses the module factory
 * instead of this one.
 */
package com.torvorix.aier.app.doctor;

import com.torvorix.aier.app.doctor.apiservice.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityRequest_Factory implements Factory<MainActivityRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public MainActivityRequest_Factory(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainActivityRequest get() {
    return new MainActivityRequest(apiServiceProvider.get());
  }

  public static Factory<MainActivityRequest> create(Provider<ApiService> apiServiceProvider) {
    return new MainActivityRequest_Factory(apiServiceProvider);
  }
}
