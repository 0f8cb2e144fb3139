/*
 * Implements those operations as Retrofit calls on the injected ApiService. Every method sends the
 * same fixed first argument, a new timestamp from Util.getTimestamp and Util.getSign of that
 * timestamp. Calls tied to a user also send Util.getUserId of the activity. Calls are enqueued, so
 * results come later through callbacks. In each of the eight interface methods a body with code
 * "0" goes to a method on the passed activity, while any other outcome calls that activity's
 * updateError. getYiShengInfo differs: it reports to a MyinfoFragment and does nothing on failure.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.ui.myinfoactivity.MyInfoSettingActivity;
import com.torvorix.aier.app.doctor.ui.myinfoactivity.PatientUpdateNicknameActivty;
import com.torvorix.aier.app.doctor.ui.myinfoactivity.PatientUpdatePasswordActivity;
import com.torvorix.aier.app.doctor.ui.pojo.BaseEntity;
import com.torvorix.aier.app.doctor.ui.pojo.CallEntity;
import com.torvorix.aier.app.doctor.ui.pojo.ClassEntity;
import com.torvorix.aier.app.doctor.ui.pojo.DoctorInfoEntity;
import com.torvorix.aier.app.doctor.ui.pojo.HospitalEntity;
import com.torvorix.aier.app.doctor.ui.pojo.UpdateDoctorEntity;
import com.torvorix.aier.app.doctor.util.BitmapUtils;
import com.torvorix.aier.app.doctor.util.Util;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInfoFragmentInterfaceImp implements MyInfoFragmentInterface {

    /**
     * Set once by the Dagger-injected constructor and shared by every request.
     */
    private ApiService apiService;

    @Inject
    public MyInfoFragmentInterfaceImp(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getDoctorInfo(MyInfoFragmentLisenner lisenner, final MyInfoSettingActivity activity) {
        String appkey = "200002";
        // The sign is computed from this same time value, so the sign and time sent together
        // always match.
        String time = Util.getTimestamp();
        // The user id is read from the activity, so this fetches the signed-in user's own record.
        Call<DoctorInfoEntity> call = apiService.getDoctorInfo(appkey, Util.getSign(time), time, Util.getUserId(activity));
        call.enqueue(new Callback<DoctorInfoEntity>() {
            @Override
            public void onResponse(Call<DoctorInfoEntity> call, Response<DoctorInfoEntity> response) {
                // Only code "0" counts as success; any other code, an error status (which has no
                // body) and any transport failure end in updateError.
                if (response.body() != null && "0".equals(response.body().code)) {
                    // Only jsondata is passed on, not the whole body.
                    activity.getDoctorInfoOk(response.body().jsondata);
                } else {
                    activity.updateError();
                }
            }

            @Override
            public void onFailure(Call<DoctorInfoEntity> call, Throwable t) {
                // String.valueOf turns a null message into "null" so the log call always gets a
                // string.
                Log.e("CCCC1", String.valueOf(t.getMessage()));
                activity.updateError();
            }
        });
    }

    @Override
    public void updateDoctorInfo(MyInfoFragmentLisenner lisenner, final PatientUpdateNicknameActivty activity, Bundle bundle) {
        String appkey = "200002";
        String time = Util.getTimestamp();
        // The caller must fill the Bundle keys doctorTruename, hospitalId, deptId and
        // doctorPosition; getString gives null for any missing key.
        Call<UpdateDoctorEntity> call = apiService.updateDoctorInfo(appkey, Util.getSign(time), time, Util.getUserId(activity),
                bundle.getString("doctorTruename"), bundle.getString("hospitalId"), bundle.getString("deptId"), bundle.getString("doctorPosition"));
        call.enqueue(new Callback<UpdateDoctorEntity>() {
            @Override
            public void onResponse(Call<UpdateDoctorEntity> call, Response<UpdateDoctorEntity> response) {
                if (response.body() != null && "0".equals(response.body().code)) {
                    // This overload hands the body back, while the MyInfoSettingActivity overload
                    // calls updateOK with no argument.
                    activity.updateOK(response.body());
                } else {
                    activity.updateError();
                }
            }

            @Override
            public void onFailure(Call<UpdateDoctorEntity> call, Throwable t) {
                Log.e("CCCC1", String.valueOf(t.getMessage()));
                activity.updateError();
            }
        });
    }

    @Override
    public void updateDoctorInfo(MyInfoFragmentLisenner lisenner, final MyInfoSettingActivity activity, Bundle bundle) {
        String appkey = "200002";
        String time = Util.getTimestamp();
        Call<UpdateDoctorEntity> call = apiService.updateDoctorInfo(appkey, Util.getSign(time), time, Util.getUserId(activity),
                bundle.getString("doctorTruename"), bundle.getString("hospitalId"), bundle.getString("deptId"), bundle.getString("doctorPosition"));
        Log.e("BBBB1", "200002---" + Util.getSign(time) + "---" + time + "----" + Util.getUserId(activity));
        call.enqueue(new Callback<UpdateDoctorEntity>() {
            @Override
            public void onResponse(Call<UpdateDoctorEntity> call, Response<UpdateDoctorEntity> response) {
                // Logs the response code, or "null" when there is no body, before branching.
                Log.e("AAAA1", response.body() != null ? response.body().code + "" : "null");
                if (response.body() != null && "0".equals(response.body().code)) {
                    activity.updateOK();
                } else {
                    activity.updateError();
                }
            }

            @Override
            public void onFailure(Call<UpdateDoctorEntity> call, Throwable t) {
                Log.e("CCCC1", String.valueOf(t.getMessage()));
                activity.updateError();
            }
        });
    }

    @Override
    public void getHospitalList(MyInfoFragmentLisenner lisenner, final PatientUpdateNicknameActivty activity) {
        String appkey = "200002";
        String time = Util.getTimestamp();
        // The list lookups send no user id, only the three common arguments.
        Call<HospitalEntity> call = apiService.getHospitalList(appkey, Util.getSign(time), time);
        call.enqueue(new Callback<HospitalEntity>() {
            @Override
            public void onResponse(Call<HospitalEntity> call, Response<HospitalEntity> response) {
                if (response.body() != null && "0".equals(response.body().code)) {
                    activity.getHospitalList(response.body());
                } else {
                    activity.updateError();
                }
            }

            @Override
            public void onFailure(Call<HospitalEntity> call, Throwable t) {
                // Unlike most other failure handlers, this one logs nothing before reporting the
                // error.
                activity.updateError();
            }
        });
    }

    @Override
    public void getClassList(MyInfoFragmentLisenner lisenner, final PatientUpdateNicknameActivty activity) {
        String appkey = "200002";
        String time = Util.getTimestamp();
        Call<ClassEntity> call = apiService.getClassList(appkey, Util.getSign(time), time);
        call.enqueue(new Callback<ClassEntity>() {
            @Override
            public void onResponse(Call<ClassEntity> call, Response<ClassEntity> response) {
                if (response.body() != null && "0".equals(response.body().code)) {
                    activity.getClassList(response.body());
                } else {
                    activity.updateError();
                }
            }

            @Override
            public void onFailure(Call<ClassEntity> call, Throwable t) {
                Log.e("CCCC1", String.valueOf(t.getMessage()));
                activity.updateError();
            }
        });
    }

    @Override
    public void getCallList(MyInfoFragmentLisenner lisenner, final PatientUpdateNicknameActivty activity) {
        String appkey = "200002";
        String time = Util.getTimestamp();
        // The fourth argument is the literal "doctorPosition", not a value from a Bundle.
        Call<CallEntity> call = apiService.getCallList(appkey, Util.getSign(time), time, "doctorPosition");
        call.enqueue(new Callback<CallEntity>() {
            @Override
            public void onResponse(Call<CallEntity> call, Response<CallEntity> response) {
                if (response.body() != null && "0".equals(response.body().code)) {
                    activity.getCallList(response.body());
                } else {
                    activity.updateError();
                }
            }

            @Override
            public void onFailure(Call<CallEntity> call, Throwable t) {
                Log.e("CCCC1", String.valueOf(t.getMessage()));
                activity.updateError();
            }
        });
    }

    @Override
    public void changePersonInfoPassword(MyInfoFragmentLisenner lisenner, final PatientUpdatePasswordActivity activity, Bundle bundle) {
        String appkey = "200002";
        String time = Util.getTimestamp();
        // The caller supplies the old and new passwords under the Bundle keys oldPasswd and
        // newPasswd.
        Call<BaseEntity> call = apiService.updatePassword(appkey, Util.getSign(time), time, Util.getUserId(activity),
                bundle.getString("oldPasswd"), bundle.getString("newPasswd"));
        call.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response.body() != null && "0".equals(response.body().code)) {
                    activity.updateOK(response.body());
                } else {
                    activity.updateError();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                activity.updateError();
            }
        });
    }

    @Override
    public void changePersonInfoTouxiang(MyInfoFragmentLisenner lisenner, final MyInfoSettingActivity activity, Uri photo) {
        // Resolves the picked Uri to a file path, then compresses the image; the path returned by
        // compressImageUpload is the file that gets uploaded.
        String path = new Util().getPath(activity, photo);
        String pathNew = BitmapUtils.compressImageUpload(path);
        String appkey = "200002";
        String time = Util.getTimestamp();
        final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        // A form multipart body with a single part named "file", carrying the compressed file
        // under its own file name.
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(pathNew);
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, file);
        MultipartBody multipartBody = requestBuilder
                .addFormDataPart("file", file.getName(), requestBody)
                .build();
        Call<UpdateDoctorEntity> call = apiService.updateAvater(appkey, Util.getSign(time), time, Util.getUserId(activity), multipartBody);
        call.enqueue(new Callback<UpdateDoctorEntity>() {
            @Override
            public void onResponse(Call<UpdateDoctorEntity> call, Response<UpdateDoctorEntity> response) {
                // This one checks isSuccessful before reading the body, where the others check for
                // a null body; either way HTTP error statuses go to updateError.
                if (response.isSuccessful()) {
                    if ("0".equals(response.body().code)) {
                        activity.updateOK();
                        // deleteCacheFile runs only after a successful upload and updateOK; the
                        // error paths leave the cache as it is.
                        BitmapUtils.deleteCacheFile();
                    } else {
                        activity.updateError();
                    }
                } else {
                    activity.updateError();
                }
            }

            @Override
            public void onFailure(Call<UpdateDoctorEntity> call, Throwable t) {
                Log.e("CCCC1", String.valueOf(t.getMessage()));
                activity.updateError();
            }
        });
    }

    /**
     * Looks up a doctor by the given docId instead of the signed-in user. It hands the body to the
     * fragment whenever the HTTP status is successful, without checking code, and drops failures.
     */
    public void getYiShengInfo(String docId, MyinfoFragment myinfoFragment) {
        String appkey = "200002";
        String time = Util.getTimestamp();
        Call<DoctorInfoEntity> call = apiService.getDoctorInfo(appkey, Util.getSign(time), time, docId);
        call.enqueue(new Callback<DoctorInfoEntity>() {
            @Override
            public void onResponse(Call<DoctorInfoEntity> call, Response<DoctorInfoEntity> response) {
                if (response.isSuccessful()) {
                    myinfoFragment.setDocInfo(response.body());
                }
            }

            @Override
            public void onFailure(Call<DoctorInfoEntity> call, Throwable t) {

            }
        });
    }
}
