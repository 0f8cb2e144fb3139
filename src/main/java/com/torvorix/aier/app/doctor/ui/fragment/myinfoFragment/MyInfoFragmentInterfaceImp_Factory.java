/*
 * A Dagger factory that creates a new MyInfoFragmentInterfaceImp on each get call. It takes the
 * ApiService from its provider at that moment, not when the factory is built.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment;

import com.torvorix.aier.app.doctor.apiservice.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInfoFragmentInterfaceImp_Factory implements Factory<MyInfoFragmentInterfaceImp> {
  private final Provider<ApiService> apiServiceProvider;

  public MyInfoFragmentInterfaceImp_Factory(Provider<ApiService> apiServiceProvider) {  
    // The assert only checks when assertions are enabled; otherwise a null provider is stored.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyInfoFragmentInterfaceImp get() {  
    return new MyInfoFragmentInterfaceImp(apiServiceProvider.get());
  }

  public static Factory<MyInfoFragmentInterfaceImp> create(Provider<ApiService> apiServiceProvider) {  
    return new MyInfoFragmentInterfaceImp_Factory(apiServiceProvider);
  }
}
