/*
 * Dagger module providing a MainActivityRequest built from the component's ApiService, scoped to
 * the activity.
 */
package com.torvorix.aier.app.doctor;

import com.torvorix.aier.app.doctor.apiservice.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {
    @Provides
    @ActivityScope
    public MainActivityRequest provideMainActivityRequest(ApiService apiService){
        return new MainActivityRequest(apiService);
    }
}
