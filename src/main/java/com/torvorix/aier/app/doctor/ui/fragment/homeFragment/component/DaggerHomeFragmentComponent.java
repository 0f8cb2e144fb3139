/*
 * Builds the home fragment's object graph. The builder collects a module and a required
 * BaseComponent, initialize wires the providers once, and then inject and homeFragmentInterface
 * hand out the results. ApiService is fetched from the BaseComponent on each get.
 * HomFragmentInterfaceImp is created once per component instance and shared, because the members
 * injector and homeFragmentInterface read the same cached provider.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.component;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.HomeFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.HomeFragment_MembersInjector;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.modules.HomeFragmentModules;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.modules.HomeFragmentModules_ProvideHomeFragmentInterfaceFactory;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private Provider<ApiService> apiServiceProvider;

  private Provider<HomFragmentInterfaceImp> provideHomeFragmentInterfaceProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks the base component again and rejects a null result, so a missing ApiService
    // surfaces where it is used rather than at build time.
    this.apiServiceProvider =
        new Factory<ApiService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                baseComponent.apiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the first get create the instance and later gets return it; without it
    // each injection would build a separate HomFragmentInterfaceImp.
    this.provideHomeFragmentInterfaceProvider =
        DoubleCheck.provider(
            HomeFragmentModules_ProvideHomeFragmentInterfaceFactory.create(
                builder.homeFragmentModules, apiServiceProvider));

    // Created after the cached provider so that injected fragments receive that same instance.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(provideHomeFragmentInterfaceProvider);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public HomFragmentInterfaceImp homeFragmentInterface() {
    return provideHomeFragmentInterfaceProvider.get();
  }

  public static final class Builder {
    private HomeFragmentModules homeFragmentModules;

    private BaseComponent baseComponent;

    private Builder() {}

    public HomeFragmentComponent build() {
      if (homeFragmentModules == null) {
        this.homeFragmentModules = new HomeFragmentModules();
      }
      // The module can be defaulted through its no-argument constructor, but the base component
      // has no default, so build fails as soon as it is found unset.
      if (baseComponent == null) {
        throw new IllegalStateException(
            BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }

    public Builder homeFragmentModules(HomeFragmentModules homeFragmentModules) {
      this.homeFragmentModules = Preconditions.checkNotNull(homeFragmentModules);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
