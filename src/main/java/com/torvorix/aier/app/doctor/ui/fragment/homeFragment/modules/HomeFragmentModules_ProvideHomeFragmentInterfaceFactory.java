/*
 * Dagger factory for the module's provider method. Each get call takes an ApiService from its
 * provider and passes it to provideHomeFragmentInterface, so it builds a new presenter every time.
 * A null result is rejected with a NullPointerException carrying the message shown.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.modules;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class HomeFragmentModules_ProvideHomeFragmentInterfaceFactory implements Factory<HomFragmentInterfaceImp> {
  private final HomeFragmentModules module;
  private final Provider<ApiService> apiServiceProvider;
  public HomeFragmentModules_ProvideHomeFragmentInterfaceFactory(HomeFragmentModules module, Provider<ApiService> apiServiceProvider) {  
    // Java asserts run only when assertions are enabled. Without them, a null argument is stored
    // here and fails only when get is called.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }
  @Override
  public HomFragmentInterfaceImp get() {  
    return Preconditions.checkNotNull(
        module.provideHomeFragmentInterface(apiServiceProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<HomFragmentInterfaceImp> create(HomeFragmentModules module, Provider<ApiService> apiServiceProvider) {  
    return new HomeFragmentModules_ProvideHomeFragmentInterfaceFactory(module, apiServiceProvider);
  }
}
