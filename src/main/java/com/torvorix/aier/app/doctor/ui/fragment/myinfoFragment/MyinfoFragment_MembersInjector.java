/*
 * Fills the presenter field of a MyinfoFragment from a provider; the component calls injectMembers
 * with the fragment, which then holds whatever the provider returns at that moment.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyinfoFragment_MembersInjector
    implements MembersInjector<MyinfoFragment> {
  private final Provider<MyInfoFragmentInterfaceImp> presenterProvider;

  public MyinfoFragment_MembersInjector(Provider<MyInfoFragmentInterfaceImp> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyinfoFragment> create(Provider<MyInfoFragmentInterfaceImp> presenterProvider) {
    return new MyinfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyinfoFragment instance) {
    // A null fragment fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static path writes the field directly, without the null check that injectMembers makes.
   */
  public static void injectPresenter(MyinfoFragment instance, Provider<MyInfoFragmentInterfaceImp> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
