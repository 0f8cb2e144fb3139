/*
 * Dagger module that gives the injection graph a YueDuInterfaceImp wrapping the injected
 * ApiService, scoped with ActivityScope so one instance is shared within that scope.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.modules;

import com.torvorix.aier.app.doctor.ActivityScope;
import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.servicedata.YueDuInterfaceImp;

import dagger.Module;
import dagger.Provides;

@Module
public class YueDuModules {

    @ActivityScope
    @Provides
    public YueDuInterfaceImp yueDuInterfaceImpProvide(ApiService apiService) {
        return new YueDuInterfaceImp(apiService);
    }

}
