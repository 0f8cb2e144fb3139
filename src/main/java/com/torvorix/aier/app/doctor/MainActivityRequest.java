/*
 * Fetches the QiDongYe startup data from the ApiService asynchronously and passes the result to a
 * listener.
 */
package com.torvorix.aier.app.doctor;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.ui.pojo.QiDongYe;
import com.torvorix.aier.app.doctor.util.Util;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityRequest {
    private ApiService apiService;
    @Inject
    public MainActivityRequest(ApiService apiService){
        this.apiService = apiService;
    }
    /**
     * Returns at once; the listener is called later on Retrofit's callback executor with the body
     * (null on a non-2xx response), or with null if the call fails.
     */
    void getData(final MainActivityLisennerInterface lisennerInterface){
        // The same timestamp feeds both the sign and the request, so the two match.
        String time = Util.getTimestamp();
        Call<QiDongYe> call = apiService.huoQuQiDongYe("200002",Util.getSign(time), time,"doctor_appstar");
        call.enqueue(new Callback<QiDongYe>() {
            @Override
            public void onResponse(Call<QiDongYe> call, Response<QiDongYe> response) {
                lisennerInterface.processorData(response.body());
            }

            @Override
            public void onFailure(Call<QiDongYe> call, Throwable t) {
                lisennerInterface.processorData(null);
            }
        });
    }
}
