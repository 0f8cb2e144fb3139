/*
 * Builds the object graph for the GeRenXinXiWanShanActivity screen. The Builder collects a
 * WanShanXinXiMoudle and a required BaseComponent. initialize() then chains three pieces: an
 * ApiService provider backed by BaseComponent, a service provider that calls the module and is
 * wrapped in DoubleCheck, and a members injector fed by that provider. inject() and
 * geRenXinXiWanShanService() draw from the same cached provider, so the activity and any direct
 * caller share one service per component instance.
 */
package com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.component;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.GeRenXinXiWanShanActivity;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.GeRenXinXiWanShanActivity_MembersInjector;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.GeRenXinXiWanShanService;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.moudle.WanShanXinXiMoudle;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.moudle.WanShanXinXiMoudle_ProvidesGeRenXinXiWanShanServiceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWanShanGeRenXinXiCompon implements WanShanGeRenXinXiCompon {
  private Provider<ApiService> apiServiceProvider;

  private Provider<GeRenXinXiWanShanService> providesGeRenXinXiWanShanServiceProvider;

  private MembersInjector<GeRenXinXiWanShanActivity> geRenXinXiWanShanActivityMembersInjector;

  private DaggerWanShanGeRenXinXiCompon(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required: each field is built from the one assigned before it, and reordering
   * would pass a null provider into create.
   */
  private void initialize(final Builder builder) {

    this.apiServiceProvider = new Factory<ApiService>() {
      // Captured once here, and build() has already rejected a missing BaseComponent.
      private final BaseComponent baseComponent = builder.baseComponent;

      @Override
      public ApiService get() {
        // BaseComponent is asked again on every get(), and a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            baseComponent.apiService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck makes the first get() create the service and every later get() return that same
    // instance.
    this.providesGeRenXinXiWanShanServiceProvider =
        DoubleCheck.provider(
            WanShanXinXiMoudle_ProvidesGeRenXinXiWanShanServiceFactory.create(
                builder.wanShanXinXiMoudle, apiServiceProvider));

    this.geRenXinXiWanShanActivityMembersInjector =
        GeRenXinXiWanShanActivity_MembersInjector.create(
            providesGeRenXinXiWanShanServiceProvider);
  }

  @Override
  public void inject(GeRenXinXiWanShanActivity geRenXinXiWanShanActivity) {
    geRenXinXiWanShanActivityMembersInjector.injectMembers(geRenXinXiWanShanActivity);
  }

  @Override
  public GeRenXinXiWanShanService geRenXinXiWanShanService() {
    return providesGeRenXinXiWanShanServiceProvider.get();
  }

  public static final class Builder {
    private WanShanXinXiMoudle wanShanXinXiMoudle;

    private BaseComponent baseComponent;

    private Builder() {}

    public WanShanGeRenXinXiCompon build() {
      // The module is optional and defaults to a new WanShanXinXiMoudle, but a missing
      // BaseComponent fails fast with IllegalStateException.
      if (wanShanXinXiMoudle == null) {
        this.wanShanXinXiMoudle = new WanShanXinXiMoudle();
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWanShanGeRenXinXiCompon(this);
    }

    public Builder wanShanXinXiMoudle(WanShanXinXiMoudle wanShanXinXiMoudle) {
      // Both setters reject null at once and return the builder for chaining; calling one twice
      // keeps the last value.
      this.wanShanXinXiMoudle = Preconditions.checkNotNull(wanShanXinXiMoudle);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
