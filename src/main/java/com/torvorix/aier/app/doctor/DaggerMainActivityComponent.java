/*
 * Builds the activity-scoped object graph for MainActivity from a BaseComponent dependency and a
 * MainActivityModule. The builder collects both, making a default module when none is given.
 * initialize then wires three providers in a chain: an ApiService provider that delegates to the
 * BaseComponent, a cached MainActivityRequest provider built on it, and a members injector built
 * on that. inject and mainActivityRequest both read the one cached provider, so they share the
 * same request instance for the life of this component.
 */
package com.torvorix.aier.app.doctor;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<ApiService> apiServiceProvider;
  private Provider<MainActivityRequest> provideMainActivityRequestProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Asks the BaseComponent for the ApiService on every get rather than once; a null result
    // throws NullPointerException with the given message.
    this.apiServiceProvider = new Factory<ApiService>() {
      private final BaseComponent baseComponent = builder.baseComponent;

      @Override
      public ApiService get() {
        return Preconditions.checkNotNull(
            baseComponent.apiService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck caches the first request created, which is what gives the request the
    // ActivityScope of this component.
    this.provideMainActivityRequestProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideMainActivityRequestFactory.create(
                builder.mainActivityModule, apiServiceProvider));
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideMainActivityRequestProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public MainActivityRequest mainActivityRequest() {
    return provideMainActivityRequestProvider.get();
  }

  public static final class Builder {
    private MainActivityModule mainActivityModule;
    private BaseComponent baseComponent;

    private Builder() {}

    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      // BaseComponent has no default, so building without it fails here rather than later inside
      // initialize.
      if (baseComponent == null) {
        throw new IllegalStateException(
            BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
