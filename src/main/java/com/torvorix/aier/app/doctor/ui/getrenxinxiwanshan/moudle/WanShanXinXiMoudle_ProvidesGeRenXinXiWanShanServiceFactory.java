/*
 * Adapts the module's provider method to Dagger's Factory interface. Each get() pulls an
 * ApiService from apiServiceProvider, passes it to the module, and rejects a null result with
 * NullPointerException. No caching happens here; the component wraps this factory in DoubleCheck
 * for that.
 */
package com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.moudle;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.GeRenXinXiWanShanService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WanShanXinXiMoudle_ProvidesGeRenXinXiWanShanServiceFactory
    implements Factory<GeRenXinXiWanShanService> {
  private final WanShanXinXiMoudle module;
  private final Provider<ApiService> apiServiceProvider;

  public WanShanXinXiMoudle_ProvidesGeRenXinXiWanShanServiceFactory(
      WanShanXinXiMoudle module, Provider<ApiService> apiServiceProvider) {
    // Both dependencies are only stored, so construction calls neither the module nor the
    // provider.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GeRenXinXiWanShanService get() {
    // Because the module is called on every get(), an unscoped caller would get a new service each
    // time.
    return Preconditions.checkNotNull(
        module.providesGeRenXinXiWanShanService(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeRenXinXiWanShanService>
      create(
          WanShanXinXiMoudle module, Provider<ApiService> apiServiceProvider) {
    return new WanShanXinXiMoudle_ProvidesGeRenXinXiWanShanServiceFactory(
        module, apiServiceProvider);
  }
}
