/*
 * Wraps four signed ApiService requests and hands each result back to the
 * GeRenXinXiWanShanActivity passed in. Three requests fetch lists (ClassEntity, HospitalEntity,
 * and CallEntity for "doctorPosition"), and the fourth submits the doctor's details and gets back
 * a LoginInfoEntity. Each method builds a fresh timestamp and signature, enqueues the call, and
 * returns at once. The activity's setter runs later from the Retrofit callback. A network failure
 * always delivers null.
 */
package com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.ui.pojo.CallEntity;
import com.torvorix.aier.app.doctor.ui.pojo.ClassEntity;
import com.torvorix.aier.app.doctor.ui.pojo.HospitalEntity;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.torvorix.aier.app.doctor.util.Util;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeRenXinXiWanShanService {
    /**
     * The only state, set once by the constructor and shared by all four requests.
     */
    private ApiService apiService;
    @Inject
    public GeRenXinXiWanShanService(ApiService apiService) {
        this.apiService=apiService;
    }

    public void huoQuKeShi(final GeRenXinXiWanShanActivity activity) {
        // The same timestamp goes both into Util.getSign and into the request itself, so the
        // signature matches the time that is sent.
        String time = Util.getTimestamp();
        Call<ClassEntity> call = apiService.getClassList("200002", Util.getSign(time), time);
        // enqueue returns immediately, so huoQuKeShi finishes before the activity sees any result.
        call.enqueue(new Callback<ClassEntity>() {
            @Override
            public void onResponse(Call<ClassEntity> call, Response<ClassEntity> response) {
                // On a non-2xx status none of the three list methods calls the activity setter at
                // all; only onFailure passes null.
                if (response.isSuccessful()) {
                    activity.setKeShiFanhuiXinXi(response.body());
                }
            }

            @Override
            public void onFailure(Call<ClassEntity> call, Throwable t) {
                activity.setKeShiFanhuiXinXi(null);
            }
        });
    }

    public void huoQuYiYuan(final GeRenXinXiWanShanActivity activity) {
        String time = Util.getTimestamp();
        Call<HospitalEntity> call = apiService.getHospitalList("200002", Util.getSign(time), time);
        call.enqueue(new Callback<HospitalEntity>() {
            @Override
            public void onResponse(Call<HospitalEntity> call, Response<HospitalEntity> response) {
                if (response.isSuccessful()) {
                    activity.setYiYuanfanHuiShuJu(response.body());
                }
            }

            @Override
            public void onFailure(Call<HospitalEntity> call, Throwable t) {
                activity.setYiYuanfanHuiShuJu(null);
            }
        });
    }

    public void huoQuZhiCheng(final GeRenXinXiWanShanActivity activity) {
        String time = Util.getTimestamp();
        // Unlike the other two list calls, this one adds the fixed key "doctorPosition" as a
        // fourth argument.
        Call<CallEntity> call = apiService.getCallList("200002", Util.getSign(time), time, "doctorPosition");
        call.enqueue(new Callback<CallEntity>() {
            @Override
            public void onResponse(Call<CallEntity> call, Response<CallEntity> response) {
                if (response.isSuccessful()) {
                    activity.setZhiChengList(response.body());
                }
            }

            @Override
            public void onFailure(Call<CallEntity> call, Throwable t) {
                activity.setZhiChengList(null);
            }
        });
    }

    public void xiGaiXinXiWanShan(String docId, String name, String yiYuanId, String keshiId, String zhicheng, final GeRenXinXiWanShanActivity activity) {
        String time = Util.getTimestamp();
        // The five caller values are forwarded unchanged after the fixed code, the signature and
        // the timestamp.
        Call<LoginInfoEntity> call = apiService.wanShanDoctorInfo("200002", Util.getSign(time), time, docId, name, yiYuanId, keshiId, zhicheng);
        call.enqueue(new Callback<LoginInfoEntity>() {
            @Override
            public void onResponse(Call<LoginInfoEntity> call, Response<LoginInfoEntity> response) {
                // An error status passes null, so the activity reports the failed submit.
                if (response.isSuccessful()) {
                    activity.setWanShanXinXiFanHui(response.body());
                } else {
                    activity.setWanShanXinXiFanHui(null);
                }
            }

            @Override
            public void onFailure(Call<LoginInfoEntity> call, Throwable t) {
                activity.setWanShanXinXiFanHui(null);
            }
        });
    }
}
