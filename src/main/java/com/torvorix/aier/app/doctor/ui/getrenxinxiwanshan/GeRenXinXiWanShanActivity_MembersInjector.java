/*
 * Dagger members injector that sets the activity's presenter field from a provider. injectMembers
 * rejects a null instance, then takes one presenter from presenterProvider and assigns it. It runs
 * when the screen's component injects the activity in setBaseComponent.
 */
package com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeRenXinXiWanShanActivity_MembersInjector
    implements MembersInjector<GeRenXinXiWanShanActivity> {
  private final Provider<GeRenXinXiWanShanService> presenterProvider;

  public GeRenXinXiWanShanActivity_MembersInjector(
      Provider<GeRenXinXiWanShanService> presenterProvider) {
    // This assert runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GeRenXinXiWanShanActivity> create(
      Provider<GeRenXinXiWanShanService> presenterProvider) {
    return new GeRenXinXiWanShanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GeRenXinXiWanShanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that assigns only the presenter and skips the null check, so a null instance fails
   * with a plain NullPointerException.
   */
  public static void injectPresenter(
      GeRenXinXiWanShanActivity instance, Provider<GeRenXinXiWanShanService> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
