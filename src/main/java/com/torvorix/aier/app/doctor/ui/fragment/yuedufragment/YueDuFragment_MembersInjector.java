/*
 * Sets a YueDuFragment's presenter field from a provider, either per fragment through
 * injectMembers or statically through injectPresenter.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment;

import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.servicedata.YueDuInterfaceImp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YueDuFragment_MembersInjector
        implements MembersInjector<YueDuFragment> {
    private final Provider<YueDuInterfaceImp> presenterProvider;

    public YueDuFragment_MembersInjector(
            Provider<YueDuInterfaceImp> presenterProvider) {
        // The assertion runs only when the JVM has assertions enabled. Otherwise a null provider
        // surfaces as a NullPointerException at get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<YueDuFragment>
    create(Provider<YueDuInterfaceImp> presenterProvider) {
        return new YueDuFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(YueDuFragment instance) {
        // A null fragment is rejected with an explicit message before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, it uses the provider it is given and has no null check of its own.
     */
    public static void injectPresenter(
            YueDuFragment instance, Provider<YueDuInterfaceImp> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
