/*
 * Fills MainActivity's presenter field from a Provider<MainActivityRequest> that is kept from
 * construction. Whether two injections get one instance or two depends only on that provider.
 */
package com.torvorix.aier.app.doctor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector that assigns presenter from the provider on each injection.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityRequest> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityRequest> presenterProvider) {
    // The assert fires only when assertions are on. Otherwise a null provider shows up later, as a
    // NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainActivityRequest> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails here with a clear message, before the provider is ever asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static route for setting just this field. Unlike injectMembers, it does no null check on the
   * instance.
   */
  public static void injectPresenter(MainActivity instance, Provider<MainActivityRequest> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
