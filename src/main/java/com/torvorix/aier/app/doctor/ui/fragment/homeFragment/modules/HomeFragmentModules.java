/*
 * Dagger module that builds the home fragment presenter from the ApiService under ActivityScope.
 * The generated factory in this package calls provideHomeFragmentInterface.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.modules;

import com.torvorix.aier.app.doctor.ActivityScope;
import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeFragmentModules {

    @ActivityScope
    @Provides
    public HomFragmentInterfaceImp provideHomeFragmentInterface(ApiService apiService){
        return  new HomFragmentInterfaceImp(apiService);
    }
}
