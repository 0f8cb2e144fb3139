/*
 * Implements BaseComponent. The Builder takes the one required AppMoudle, build refuses to go on
 * without it, and initialize wraps the module in a factory so apiService() asks the module on
 * every call.
 */
package com.torvorix.aier.app.doctor.appcomponent;

import com.torvorix.aier.app.doctor.apiservice.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseComponent implements BaseComponent {
  /**
   * Set once in initialize. There is no caching layer here, so the module's own field decides that
   * every caller shares one service.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private DaggerBaseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideApiServiceProvider = AppMoudle_ProvideApiServiceFactory.create(builder.appMoudle);
  }

  @Override
  public ApiService apiService() {
    return provideApiServiceProvider.get();
  }

  public static final class Builder {
    private AppMoudle appMoudle;

    private Builder() {}

    public BaseComponent build() {
      // AppMoudle needs a Context, so it cannot be made by default.
      if (appMoudle == null) {
        throw new IllegalStateException(AppMoudle.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseComponent(this);
    }

    public Builder appMoudle(AppMoudle appMoudle) {
      // Passing null fails here with a NullPointerException, not later at build.
      this.appMoudle = Preconditions.checkNotNull(appMoudle);
      return this;
    }
  }
}
