/*
 * Builds a MyInfoFragmentInterface on each get by passing a freshly fetched ApiService to
 * MyInfoMoudle.myInfoInterfaceImpProvide.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.moyules;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyInfoMoudle_MyInfoInterfaceImpProvideFactory
        implements Factory<MyInfoFragmentInterface> {
    private final MyInfoMoudle module;
    private final Provider<ApiService> apiServiceProvider;

    public MyInfoMoudle_MyInfoInterfaceImpProvideFactory(
            MyInfoMoudle module, Provider<ApiService> apiServiceProvider) {
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public MyInfoFragmentInterface get() {
        // Each call asks the ApiService provider and the module again and returns whatever object
        // the module builds. A null result becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.myInfoInterfaceImpProvide(apiServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equal to the constructor, typed as the Factory interface.
     */
    public static Factory<MyInfoFragmentInterface>
    create(MyInfoMoudle module, Provider<ApiService> apiServiceProvider) {
        return new MyInfoMoudle_MyInfoInterfaceImpProvideFactory(module, apiServiceProvider);
    }
}
