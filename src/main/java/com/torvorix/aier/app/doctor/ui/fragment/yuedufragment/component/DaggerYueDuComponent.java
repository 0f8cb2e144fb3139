/*
 * Wires the reading fragment's presenter. The Builder collects a BaseComponent and a YueDuModules.
 * initialize then feeds an ApiService provider backed by the BaseComponent into the module's
 * YueDuInterfaceImp factory, wraps that factory for caching and hands it to the YueDuFragment
 * members injector. inject and yueDuInterfaceImp both draw from that one cached provider, so a
 * fragment and any caller of yueDuInterfaceImp on the same component share one YueDuInterfaceImp.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.component;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.YueDuFragment;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.YueDuFragment_MembersInjector;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.modules.YueDuModules;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.modules.YueDuModules_YueDuInterfaceImpProvideFactory;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.servicedata.YueDuInterfaceImp;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerYueDuComponent implements YueDuComponent {
    private Provider<ApiService> apiServiceProvider;
    private Provider<YueDuInterfaceImp> yueDuInterfaceImpProvideProvider;
    private MembersInjector<YueDuFragment> yueDuFragmentMembersInjector;

    /**
     * Runs initialize once. By this point the Builder has already checked that a BaseComponent is
     * set.
     */
    private DaggerYueDuComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Calls baseComponent.apiService() on every get and throws a NullPointerException if that
        // returns null.
        this.apiServiceProvider = new Factory<ApiService>() {
            private final BaseComponent baseComponent = builder.baseComponent;

            @Override
            public ApiService get() {
                return Preconditions.checkNotNull(
                        baseComponent.apiService(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck makes the first YueDuInterfaceImp built the only one this component hands
        // out.
        this.yueDuInterfaceImpProvideProvider =
                DoubleCheck.provider(
                        YueDuModules_YueDuInterfaceImpProvideFactory.create(
                                builder.yueDuModules, apiServiceProvider));
        this.yueDuFragmentMembersInjector =
                YueDuFragment_MembersInjector.create(yueDuInterfaceImpProvideProvider);
    }

    @Override
    public void inject(YueDuFragment fragment) {
        yueDuFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public YueDuInterfaceImp yueDuInterfaceImp() {
        return yueDuInterfaceImpProvideProvider.get();
    }

    public static final class Builder {
        private YueDuModules yueDuModules;
        private BaseComponent baseComponent;

        private Builder() {
        }

        /**
         * The module is optional and defaults to a new YueDuModules. A missing BaseComponent
         * throws IllegalStateException naming that class.
         */
        public YueDuComponent build() {
            if (yueDuModules == null) {
                this.yueDuModules = new YueDuModules();
            }
            if (baseComponent == null) {
                throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerYueDuComponent(this);
        }

        public Builder yueDuModules(YueDuModules yueDuModules) {
            // Rejects null at once, so build never receives an explicitly passed null module.
            this.yueDuModules = Preconditions.checkNotNull(yueDuModules);
            return this;
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
