/*
 * Builds the wiring that gives MyinfoFragment its presenter. The builder requires a BaseComponent,
 * and initialize chains an ApiService provider taken from it into the presenter provider and then
 * into the members injector. Both inject and myinfoFragmentInterface draw from that chain. Callers
 * must run builder(), then baseComponent(...), then build(), because build fails without the base
 * component.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.component;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentInterfaceImp_Factory;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyinfoFragment;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyinfoFragment_MembersInjector;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.moyules.MyInfoMoudle;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyInfoComponent implements MyInfoComponent {
  private Provider<ApiService> apiServiceProvider;

  private Provider<MyInfoFragmentInterfaceImp> myInfoFragmentInterfaceImpProvider;

  private MembersInjector<MyinfoFragment> myinfoFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked baseComponent.
   */
  private DaggerMyInfoComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Nothing is cached here: every get asks baseComponent again and rejects a null result.
    this.apiServiceProvider = new Factory<ApiService>() {
      private final BaseComponent baseComponent = builder.baseComponent;
      @Override
      public ApiService get() {  
        return Preconditions.checkNotNull(
            baseComponent.apiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Presenter creation is handed to its factory, which receives the ApiService provider rather
    // than an instance.
    this.myInfoFragmentInterfaceImpProvider = MyInfoFragmentInterfaceImp_Factory.create(apiServiceProvider);

    this.myinfoFragmentMembersInjector = MyinfoFragment_MembersInjector.create(myInfoFragmentInterfaceImpProvider);
  }

  @Override
  public void inject(MyinfoFragment fragment) {
    myinfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public MyInfoFragmentInterfaceImp myinfoFragmentInterface() {
    // Returns the presenter through the same provider that injection uses.
    return myInfoFragmentInterfaceImpProvider.get();
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private Builder() {
    }

    public MyInfoComponent build() {
      // Fails fast so that the providers never hold a null base component.
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyInfoComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     * is no-op.
     */
    @Deprecated
    public Builder myInfoMoudle(MyInfoMoudle myInfoMoudle) {
      Preconditions.checkNotNull(myInfoMoudle);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      // A null argument is rejected at once, before build.
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
