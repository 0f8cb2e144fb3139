/*
 * Dagger factory that builds the presenter directly through its constructor. Each get call takes
 * an ApiService from the provider and returns a new instance. create is the static way to obtain
 * the factory.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata;

import com.torvorix.aier.app.doctor.apiservice.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public  final class HomFragmentInterfaceImp_Factory implements Factory<HomFragmentInterfaceImp> {
  private final Provider<ApiService> apiServiceProvider;
  public HomFragmentInterfaceImp_Factory(Provider<ApiService> apiServiceProvider) {  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }
  @Override
  public HomFragmentInterfaceImp get() {  
    return new HomFragmentInterfaceImp(apiServiceProvider.get());
  }
  public static Factory<HomFragmentInterfaceImp> create(Provider<ApiService> apiServiceProvider) {  
    return new HomFragmentInterfaceImp_Factory(apiServiceProvider);
  }
}
