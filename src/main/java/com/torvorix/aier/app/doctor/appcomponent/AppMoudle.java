/*
 * Builds one Retrofit-backed ApiService in the constructor and then hands out that object and the
 * stored Context through its provider methods. MyApp makes it with the application and passes it
 * to DaggerBaseComponent, so the service exists before any screen is injected.
 */
package com.torvorix.aier.app.doctor.appcomponent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.apiservice.ApiService;

import java.util.concurrent.Executor;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the application context and the one ApiService of the app, whose callbacks run on the
 * main thread.
 */
@Module
public class AppMoudle {

    private final Context context;
    private final ApiService apiService;

    public AppMoudle(Context context) {
        this.context = context;
        // Retrofit runs Callback methods through this executor. Posting each one to a main-looper
        // Handler lets screens update views directly in their callbacks.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The base URL is read from the base_url string resource, and Gson converts response
        // bodies into the pojo classes.
        apiService = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build()
                .create(ApiService.class);
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    public ApiService provideApiService() {
        // Returns the same field on every call, so every injection point shares one Retrofit
        // setup.
        return apiService;
    }
}
