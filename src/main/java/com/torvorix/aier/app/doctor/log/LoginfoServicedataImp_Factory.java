/*
 * Builds a new LoginfoServicedataImp on every get, taking the ApiService from the stored provider
 * at that moment. create is a static shortcut for the constructor, which asserts that the provider
 * is non-null.
 */
package com.torvorix.aier.app.doctor.log;

import com.torvorix.aier.app.doctor.apiservice.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginfoServicedataImp_Factory implements Factory<LoginfoServicedataImp> {
  private final Provider<ApiService> apiServiceProvider;

  public LoginfoServicedataImp_Factory(Provider<ApiService> apiServiceProvider) {  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginfoServicedataImp get() {  
    return new LoginfoServicedataImp(apiServiceProvider.get());
  }

  public static Factory<LoginfoServicedataImp> create(Provider<ApiService> apiServiceProvider) {  
    return new LoginfoServicedataImp_Factory(apiServiceProvider);
  }
}
