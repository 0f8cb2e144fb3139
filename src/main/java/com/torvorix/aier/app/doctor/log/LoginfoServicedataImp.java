/*
 * Every request is signed the same way: a fresh timestamp from Util.getTimestamp, the Util.getSign
 * value derived from that timestamp, and the fixed "200002" are placed before the call's own
 * arguments to an ApiService method. Results go back by calling a method on the activity or
 * fragment passed into each call, so the presenter keeps no screen reference between calls.
 * dowmloadpic is the exception: it uses its own OkHttpClient and writes a file instead of
 * reporting back.
 */
package com.torvorix.aier.app.doctor.log;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.log.fragment.FindPasswordFragment;
import com.torvorix.aier.app.doctor.log.fragment.RegestFragment;
import com.torvorix.aier.app.doctor.log.fragment.RetrievePasswordFragment;
import com.torvorix.aier.app.doctor.ui.pojo.ClassEntity;
import com.torvorix.aier.app.doctor.ui.pojo.HospitalEntity;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.torvorix.aier.app.doctor.ui.pojo.PhoEntity;
import com.torvorix.aier.app.doctor.ui.pojo.RegistEntty;
import com.torvorix.aier.app.doctor.ui.pojo.WangJiMiMaEntity;
import com.torvorix.aier.app.doctor.ui.pojo.XinMiMaEntity;
import com.torvorix.aier.app.doctor.ui.pojo.YanZhengMaEntity;
import com.torvorix.aier.app.doctor.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for login, password reset, registration and avatar requests. Each method queues one
 * asynchronous call and reports back to the screen it was given. It is Parcelable so it can be put
 * into a fragment's arguments bundle; one restored from a parcel takes the app-wide ApiService.
 */
public class LoginfoServicedataImp implements Parcelable {

    /**
     * The only field, so instances differ only in which ApiService they call.
     */
    private ApiService apiService;

    @Inject
    public LoginfoServicedataImp(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The parcel is not read, to match writeToParcel, which writes nothing.
     */
    protected LoginfoServicedataImp(Parcel in) {
        this.apiService = MyApp.baseComponent.apiService();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing. createFromParcel therefore rebuilds from MyApp.baseComponent rather than
     * from parcel data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<LoginfoServicedataImp> CREATOR = new Creator<LoginfoServicedataImp>() {
        @Override
        public LoginfoServicedataImp createFromParcel(Parcel in) {
            return new LoginfoServicedataImp(in);
        }

        @Override
        public LoginfoServicedataImp[] newArray(int size) {
            return new LoginfoServicedataImp[size];
        }
    };

    /**
     * setLogInfo runs on both paths. It gets the body on any HTTP response (null for an error
     * status) and null on a network failure.
     */
    public void getData(String phone, String password, final LogInActivity activity) {
        String timestamp = Util.getTimestamp();
        // The same timestamp is passed both as a value and into getSign, so the signature matches
        // the timestamp sent with it.
        Call<LoginInfoEntity> call = apiService.login("200002", Util.getSign(timestamp), timestamp, phone, password);
        call.enqueue(new Callback<LoginInfoEntity>() {
            @Override
            public void onResponse(Call<LoginInfoEntity> call, Response<LoginInfoEntity> response) {
                activity.setLogInfo(response.body());
            }

            @Override
            public void onFailure(Call<LoginInfoEntity> call, Throwable t) {
                // lets the activity report the failure and close its progress dialog
                activity.setLogInfo(null);
            }
        });
    }


    //获取验证码
    public void getWangJiMiMaYanZhengMa(String retrievePhone, final RetrievePasswordFragment retrievePasswordFragment) {
        String timestamp = Util.getTimestamp();
        // The body goes to setYanZhengMa, and it is null for an error status. A network failure
        // also passes null.
        Call<WangJiMiMaEntity> call = apiService.getWjYanZhengMa("200002", Util.getSign(timestamp), timestamp, retrievePhone);
        call.enqueue(new Callback<WangJiMiMaEntity>() {
            @Override
            public void onResponse(Call<WangJiMiMaEntity> call, Response<WangJiMiMaEntity> response) {
                retrievePasswordFragment.setYanZhengMa(response.body());
            }

            @Override
            public void onFailure(Call<WangJiMiMaEntity> call, Throwable t) {
                retrievePasswordFragment.setYanZhengMa(null);
            }
        });

    }


    //修改密码
    public void gengGaiMiMa(String phone, String mima, String yanzhengma, final FindPasswordFragment fragment) {
        String timestamp = Util.getTimestamp();
        // Follows the same pattern: the body, or null, goes to setXinMiMa, so the fragment must
        // handle null.
        Call<XinMiMaEntity> call = apiService.tiJiaoXinMiMa("200002", Util.getSign(timestamp), timestamp, phone, mima, yanzhengma);
        call.enqueue(new Callback<XinMiMaEntity>() {
            @Override
            public void onResponse(Call<XinMiMaEntity> call, Response<XinMiMaEntity> response) {
                fragment.setXinMiMa(response.body());
            }

            @Override
            public void onFailure(Call<XinMiMaEntity> call, Throwable t) {
                fragment.setXinMiMa(null);
            }
        });
    }


    /**
     * 获取网络图片
     */
    public void dowmloadpic(String imgUrl) {
        // Downloads the avatar to doctor_avater.png in the external storage root and overwrites
        // any earlier file. The callback runs on an OkHttp background thread, and errors (an error
        // status included, whose page is not a picture) are dropped without notice.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 创建一个Request
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(imgUrl);
        okhttp3.Request request = requestBuilder.build();
        okhttp3.Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // A non-2xx response is closed without reading, and no file is created.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                InputStream is = response.body().byteStream();
                // The body is copied in 2048-byte chunks until read returns -1.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                try {
                    File file = new File(savePath + "/doctor_avater.png");
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                    }
                    fos.flush();
                    // 下载完成
                } catch (Exception e) {
                } finally {
                    // Both streams are closed in finally whether the copy finished or threw. Each
                    // close has its own try, so a failure on one still closes the other.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    //提交注册信息
    public void tiJiaoZhuCeXinxi(String phoUrl, String phone, String pwd, String yanZhengMa, String yiYuanId, String keshiId, final RegestFragment fragment) {
        // A 2xx response passes its body to zhuCeChengGong; any other status and a network failure
        // pass null, which the fragment reports as a failed registration.
        String timestamp = Util.getTimestamp();
        // The arguments go in order: photo URL, phone, password, verification code, hospital id
        // and department id.
        Call<RegistEntty> call = apiService.tiJiaoZhuCeXinXI("200002", Util.getSign(timestamp), timestamp, phoUrl, phone, pwd, yanZhengMa, yiYuanId, keshiId);
        call.enqueue(new Callback<RegistEntty>() {
            @Override
            public void onResponse(Call<RegistEntty> call, Response<RegistEntty> response) {
                if (response.isSuccessful()) {
                    fragment.zhuCeChengGong(response.body());
                } else {
                    fragment.zhuCeChengGong(null);
                }
            }

            @Override
            public void onFailure(Call<RegistEntty> call, Throwable t) {
                fragment.zhuCeChengGong(null);
            }
        });
    }


    //获取短信验证码
    public void getYanzhengMa(String phone, LoginDataLisennerimp lisennerimp, final RegestFragment fragment) {
        // Shows the server's message as a toast through the fragment's host activity; a reply
        // without a body (an error status) shows that the code was not sent.
        String timestamp = Util.getTimestamp();
        Call<YanZhengMaEntity> call = apiService.yanZhengMa("200002", Util.getSign(timestamp), timestamp, phone);
        call.enqueue(new Callback<YanZhengMaEntity>() {
            @Override
            public void onResponse(Call<YanZhengMaEntity> call, Response<YanZhengMaEntity> response) {
                // The reply came after the page's views were destroyed.
                if (fragment.getView() == null) {
                    return;
                }
                fragment.getBaseActivity().showToastMessage(response.body() != null ? response.body().message : "验证码发送失败");
            }

            // A network failure shows nothing and calls nothing on the fragment.
            @Override
            public void onFailure(Call<YanZhengMaEntity> call, Throwable t) {

            }
        });
    }


    //上传头像
    public void shangChuanTouXiang(String phoUrl, LoginDataLisennerimp lisennerimp, final RegestFragment fragment) {
        // Uploads the file at phoUrl as the multipart field "file", keeping the file's own name.
        // The response body goes to setImageUrl, and null on a network failure.
        String timestamp = Util.getTimestamp();
        // create RequestBody instance from file
        File file = new File(phoUrl);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name（上传给服务器的参数名是 file）
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // finally, execute the request
        Call<PhoEntity> call = apiService.uploadImage("200002", Util.getSign(timestamp), timestamp, body);
        call.enqueue(new Callback<PhoEntity>() {
            @Override
            public void onResponse(Call<PhoEntity> call, Response<PhoEntity> response) {

                // Unlike registration there is no isSuccessful check, so an error status reaches
                // setImageUrl with a null body.
                fragment.setImageUrl(response.body());

            }

            @Override
            public void onFailure(Call<PhoEntity> call, Throwable t) {
                fragment.setImageUrl(null);
            }
        });

    }


    //获取科室列表
    public void huoQuKeShi(final RegestFragment regestFragment) {
        String timestamp = Util.getTimestamp();
        Call<ClassEntity> call = apiService.getClassList("200002", Util.getSign(timestamp), timestamp);
        call.enqueue(new Callback<ClassEntity>() {
            @Override
            public void onResponse(Call<ClassEntity> call, Response<ClassEntity> response) {
                // Only a 2xx response calls setKeShiFanhuiXinXi. An error status calls nothing,
                // while a network failure passes null.
                if (response.isSuccessful()) {
                    regestFragment.setKeShiFanhuiXinXi(response.body());
                }
            }

            @Override
            public void onFailure(Call<ClassEntity> call, Throwable t) {
                regestFragment.setKeShiFanhuiXinXi(null);
            }
        });

    }

    //获取医院列表
    public void huoQuYiYuan(final RegestFragment regestFragment) {
        String timestamp = Util.getTimestamp();
        Call<HospitalEntity> call = apiService.getHospitalList("200002", Util.getSign(timestamp), timestamp);
        call.enqueue(new Callback<HospitalEntity>() {
            @Override
            public void onResponse(Call<HospitalEntity> call, Response<HospitalEntity> response) {
                // Works like huoQuKeShi: a 2xx response passes the body, an error status calls
                // nothing, and a network failure passes null.
                if (response.isSuccessful()) {
                    regestFragment.setYiYuanfanHuiShuJu(response.body());
                }
            }

            @Override
            public void onFailure(Call<HospitalEntity> call, Throwable t) {
                regestFragment.setYiYuanfanHuiShuJu(null);
            }
        });


    }

}
