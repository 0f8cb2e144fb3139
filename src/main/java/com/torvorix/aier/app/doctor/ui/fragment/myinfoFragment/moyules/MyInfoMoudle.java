/*
 * Provides a MyInfoFragmentInterface by wrapping the injected ApiService in a
 * MyInfoFragmentInterfaceImp.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.moyules;

import com.torvorix.aier.app.doctor.ActivityScope;
import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentInterface;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentInterfaceImp;

import dagger.Module;
import dagger.Provides;

@Module
public class MyInfoMoudle {

    @ActivityScope
    @Provides
    public MyInfoFragmentInterface myInfoInterfaceImpProvide(ApiService apiService){
        return new MyInfoFragmentInterfaceImp(apiService);
    }
}
