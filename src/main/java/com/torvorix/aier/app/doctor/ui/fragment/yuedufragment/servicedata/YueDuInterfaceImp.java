/*
 * Fetches article categories and paged article lists through Retrofit and passes successful bodies
 * to a DataCallBack. Each request takes one timestamp, signs it with Util.getSign and sends it
 * together with the fixed "200002" value. The call runs asynchronously. Its callback forwards the
 * body when the code is "0", and otherwise shows a toast for a server message, an empty body or a
 * network failure. The class is Serializable, and readObject puts the service reference back after
 * deserialization.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.servicedata;

import android.content.Context;

import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.DataCallBack;
import com.torvorix.aier.app.doctor.ui.pojo.ArticleClassEntity;
import com.torvorix.aier.app.doctor.ui.pojo.ArticleEntity;
import com.torvorix.aier.app.doctor.util.LogUtil;
import com.torvorix.aier.app.doctor.util.ToastUtil;
import com.torvorix.aier.app.doctor.util.Util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YueDuInterfaceImp implements Serializable {
    /**
     * Not serialized (the Retrofit service cannot be): a copy read back from saved state, a page
     * restored after the process was ended, takes the app-wide one in readObject.
     */
    transient ApiService apiService;
    @Inject
    public YueDuInterfaceImp(ApiService apiService) {
        this.apiService=apiService;
    }

    /**
     * Runs after the default fields are read. Without this step apiService would stay null after
     * deserialization, and the first request method would throw a NullPointerException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        apiService = MyApp.baseComponent.apiService();
    }
    /***
     * 获得阅读分类列表
     */
    public void getYuanDuFenLei(final Context context, final DataCallBack lisenner){
        // The timestamp is taken once, so the signature and the time parameter sent with it are
        // built from the same value.
        String time= Util.getTimestamp();
        Call<ArticleClassEntity> call=apiService.getYuanDuFenLei("200002", Util.getSign(time),time);
        LogUtil.e("200002/" + Util.getSign(time)+"/"+time);
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers
        // onResponse and onFailure on the main thread, which is why these callbacks can show
        // toasts directly.
        call.enqueue(new Callback<ArticleClassEntity>() {
            @Override
            public void onResponse(Call<ArticleClassEntity> call, Response<ArticleClassEntity> response) {
                // body() is null for non-2xx HTTP statuses and for empty responses, so both cases
                // fall to the server-connection-failure toast.
                if (response.body()!=null){
                    // Only code "0" counts as success. Any other code shows the server's message,
                    // and a null message shows the text "null" because of the string
                    // concatenation.
                    if ("0".equals(response.body().code)){
                        // The listener hears only about successes; on every error path the user
                        // sees a toast and the listener gets no call.
                        lisenner.onSuccess(response.body());
                    }else {
                        ToastUtil.show(context,""+response.body().message);
                    }
                }else {
                    ToastUtil.show(context,"连接服务器失败");
                }
            }

            @Override
            public void onFailure(Call<ArticleClassEntity> call, Throwable t) {
                // Retrofit calls this for I/O errors and also when the response body cannot be
                // converted, so both show the same network toast.
                ToastUtil.show(context,"网络出问题了,请检查您的网络..");
            }
        });
    }

    /***
     * 获得阅读文章
     */
    public void getYuanDuWenZhng(final Context context, String acId, String pageNo, String pageSize, final DataCallBack lisenner){
        String time= Util.getTimestamp();
        // acId, pageNo and pageSize are passed to the service unchanged, as strings, next to the
        // same signed-timestamp parameters the category request uses.
        Call<ArticleEntity> call=apiService.getYuanDuWenZhng("200002", Util.getSign(time),time,acId,pageNo,pageSize);
        LogUtil.e("200002/" + Util.getSign(time)+"/"+time);
        call.enqueue(new Callback<ArticleEntity>() {
            @Override
            public void onResponse(Call<ArticleEntity> call, Response<ArticleEntity> response) {
                if (response.body()!=null){
                    LogUtil.e("返回码："+response.body().getCode());
                    // Uses the same success rule as the category request: code "0" forwards the
                    // whole ArticleEntity to the listener.
                    if ("0".equals(response.body().code)){
                        lisenner.onSuccess(response.body());
                    }else {
                        ToastUtil.show(context,""+response.body().message);
                    }
                }else {
                    ToastUtil.show(context,"连接服务器失败");
                }
            }

            @Override
            public void onFailure(Call<ArticleEntity> call, Throwable t) {
                ToastUtil.show(context,"网络出问题了,请检查您的网络..");
            }
        });
    }
}
