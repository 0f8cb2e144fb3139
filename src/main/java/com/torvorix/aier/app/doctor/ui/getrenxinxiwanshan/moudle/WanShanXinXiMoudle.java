/*
 * Supplies a GeRenXinXiWanShanService built from the injected ApiService. @ActivityScope makes a
 * matching component keep the first result instead of calling this method again.
 */
package com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.moudle;

import com.torvorix.aier.app.doctor.ActivityScope;
import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.GeRenXinXiWanShanService;

import dagger.Module;
import dagger.Provides;

@Module
public class WanShanXinXiMoudle {

    @ActivityScope
    @Provides
    public GeRenXinXiWanShanService providesGeRenXinXiWanShanService(ApiService apiService){
        return new GeRenXinXiWanShanService(apiService);
    }
}
