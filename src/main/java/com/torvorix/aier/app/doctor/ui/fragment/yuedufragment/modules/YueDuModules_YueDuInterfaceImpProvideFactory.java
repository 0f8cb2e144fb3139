/*
 * Dagger factory that builds YueDuInterfaceImp through YueDuModules. Each get call asks the
 * ApiService provider for a service and passes it to the module's provider method. The factory
 * caches nothing itself, so every call returns whatever the module method builds.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.modules;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.servicedata.YueDuInterfaceImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YueDuModules_YueDuInterfaceImpProvideFactory implements Factory<YueDuInterfaceImp> {
  private final YueDuModules module;

  private final Provider<ApiService> apiServiceProvider;

  public YueDuModules_YueDuInterfaceImpProvideFactory(
      YueDuModules module, Provider<ApiService> apiServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside get.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public YueDuInterfaceImp get() {
    // A null result from the module method throws a NullPointerException with this message,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.yueDuInterfaceImpProvide(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YueDuInterfaceImp> create(
      YueDuModules module, Provider<ApiService> apiServiceProvider) {
    return new YueDuModules_YueDuInterfaceImpProvideFactory(module, apiServiceProvider);
  }
}
