/*
 * Declares the scoped component that injects HomeFragment and exposes its HomFragmentInterfaceImp,
 * built from HomeFragmentModules with ApiService taken from BaseComponent. The scope lets the
 * generated class cache one instance per component.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.component;

import com.torvorix.aier.app.doctor.ActivityScope;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.HomeFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.modules.HomeFragmentModules;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;

import dagger.Component;

@ActivityScope
@Component(modules = HomeFragmentModules.class, dependencies = BaseComponent.class)
public interface HomeFragmentComponent {
    void inject(HomeFragment homeFragment);
    HomFragmentInterfaceImp homeFragmentInterface();
}
