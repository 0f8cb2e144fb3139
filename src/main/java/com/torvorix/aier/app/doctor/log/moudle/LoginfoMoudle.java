/*
 * Holds a Dagger module method that builds a LoginfoServicedataImp from the ApiService it is
 * given.
 */
package com.torvorix.aier.app.doctor.log.moudle;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.log.LoginfoServicedataImp;

import dagger.Module;

@Module
public class LoginfoMoudle {
    public LoginfoServicedataImp provider(ApiService apiService) {
        return new LoginfoServicedataImp(apiService);
    }
}
