/*
 * Builds the login object graph from a Builder that must be given a BaseComponent. initialize()
 * chains three providers in order: ApiService is fetched from the BaseComponent,
 * LoginfoServicedataImp is created from that provider, and the LogInActivity members injector
 * draws on the LoginfoServicedataImp provider. inject() and loginfoServicedataImp() both read
 * these fields, so initialize() runs in the constructor before either can be called.
 */
package com.torvorix.aier.app.doctor.log.component;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.log.LogInActivity;
import com.torvorix.aier.app.doctor.log.LogInActivity_MembersInjector;
import com.torvorix.aier.app.doctor.log.LoginfoServicedataImp;
import com.torvorix.aier.app.doctor.log.LoginfoServicedataImp_Factory;
import com.torvorix.aier.app.doctor.log.moudle.LoginfoMoudle;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginfComponent implements LoginfComponent {
    private Provider<ApiService> apiServiceProvider;
    private Provider<LoginfoServicedataImp> loginfoServicedataImpProvider;
    private MembersInjector<LogInActivity> logInActivityMembersInjector;

    private DaggerLoginfComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    //创建builder
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Each get() asks the BaseComponent again and throws with the given message if it returns
        // null.
        this.apiServiceProvider = new Factory<ApiService>() {
            // Captured when initialize runs, so later builder changes do not reach this provider.
            private final BaseComponent baseComponent = builder.baseComponent;

            @Override
            public ApiService get() {
                return Preconditions.checkNotNull(baseComponent.apiService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Assigned in dependency order: this needs apiServiceProvider, and the injector below
        // needs this.
        this.loginfoServicedataImpProvider = LoginfoServicedataImp_Factory.create(apiServiceProvider);

        this.logInActivityMembersInjector = LogInActivity_MembersInjector.create(loginfoServicedataImpProvider);
    }

    @Override
    public void inject(LogInActivity activity) {
        logInActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public LoginfoServicedataImp loginfoServicedataImp() {
        return loginfoServicedataImpProvider.get();
    }

    public static final class Builder {
        private BaseComponent baseComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming BaseComponent when baseComponent(...) was never
         * called; a null argument is already rejected by that setter.
         */
        public LoginfComponent build() {
            if (baseComponent == null) {
                throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginfComponent(this);
        }

        @Deprecated
        public Builder loginfoMoudle(LoginfoMoudle loginfoMoudle) {
            Preconditions.checkNotNull(loginfoMoudle);
            return this;
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }

    }
}
