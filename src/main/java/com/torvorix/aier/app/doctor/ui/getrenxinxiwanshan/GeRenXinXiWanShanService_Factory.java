/*
 * Creates a GeRenXinXiWanShanService for Dagger, asking apiServiceProvider for an ApiService on
 * every get(). No instance is cached here, so each get() returns a new service.
 */
package com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan;

import com.torvorix.aier.app.doctor.apiservice.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeRenXinXiWanShanService_Factory implements Factory<GeRenXinXiWanShanService> {
  private final Provider<ApiService> apiServiceProvider;

  public GeRenXinXiWanShanService_Factory(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GeRenXinXiWanShanService get() {
    return new GeRenXinXiWanShanService(apiServiceProvider.get());
  }

  /**
   * Only stores the provider; no ApiService is requested until get() runs.
   */
  public static Factory<GeRenXinXiWanShanService> create(Provider<ApiService> apiServiceProvider) {
    return new GeRenXinXiWanShanService_Factory(apiServiceProvider);
  }
}
