/*
 * Dagger factory that builds YueDuInterfaceImp through its @Inject constructor instead of the
 * module. Each get call pulls an ApiService from the provider and creates a new instance, with no
 * caching.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.servicedata;

import com.torvorix.aier.app.doctor.apiservice.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YueDuInterfaceImp_Factory implements Factory<YueDuInterfaceImp> {
  private final Provider<ApiService> apiServiceProvider;

  public YueDuInterfaceImp_Factory(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public YueDuInterfaceImp get() {
    return new YueDuInterfaceImp(apiServiceProvider.get());
  }

  public static Factory<YueDuInterfaceImp> create(Provider<ApiService> apiServiceProvider) {
    return new YueDuInterfaceImp_Factory(apiServiceProvider);
  }
}
