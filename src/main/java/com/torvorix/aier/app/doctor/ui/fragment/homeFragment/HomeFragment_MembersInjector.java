/*
 * Writes a HomFragmentInterfaceImp into a HomeFragment's presenter field. The provider passed to
 * create is kept for the injector's whole life and is read again on each injectMembers call.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment;

import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter from the provider on every injection. DaggerHomeFragmentComponent passes a
 * DoubleCheck provider, so one component always hands out the same HomFragmentInterfaceImp.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Never reassigned after the constructor. Which instances come back depends entirely on this
   * provider.
   */
  private final Provider<HomFragmentInterfaceImp> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomFragmentInterfaceImp> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomFragmentInterfaceImp> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment throws before the provider is touched, so no presenter is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check here, unlike injectMembers. A null instance throws a NullPointerException at the
   * field write, after the provider has already been called.
   */
  public static void injectPresenter(HomeFragment instance, Provider<HomFragmentInterfaceImp> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
