/*
 * Sets LogInActivity.presenter from a Provider of LoginfoServicedataImp. It does this either
 * through injectMembers on an instance or through the static injectPresenter. Each call asks the
 * provider again.
 */
package com.torvorix.aier.app.doctor.log;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInActivity_MembersInjector implements MembersInjector<LogInActivity> {
  private final Provider<LoginfoServicedataImp> presenterProvider;

  public LogInActivity_MembersInjector(Provider<LoginfoServicedataImp> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LogInActivity> create(Provider<LoginfoServicedataImp> presenterProvider) {  
      return new LogInActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LogInActivity instance) {  
    // Only injectMembers rejects a null activity, with a NullPointerException. injectPresenter has
    // no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LogInActivity instance, Provider<LoginfoServicedataImp> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
