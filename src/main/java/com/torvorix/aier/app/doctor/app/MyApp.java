package com.torvorix.aier.app.doctor.app;

import android.app.Activity;
import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.squareup.otto.Bus;
import com.torvorix.aier.app.doctor.appcomponent.AppMoudle;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.appcomponent.DaggerBaseComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: builds the app component before any activity starts, holds the event bus and
 * the activities to close at logout, and initialises Fresco for the SimpleDraweeViews.
 */
public class MyApp extends Application {

    public static MyApp app;
    public static BaseComponent baseComponent;
    /**
     * Posts come from the main thread, as the default ThreadEnforcer.MAIN requires.
     */
    public static Bus bus;
    private static AppMoudle appMoudle;
    private static List<Activity> activityList = new ArrayList<>();

    public ExecutorService fixedThreadPool = Executors.newFixedThreadPool(3);

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        bus = new Bus();
        appMoudle = new AppMoudle(this);
        baseComponent = DaggerBaseComponent.builder().appMoudle(appMoudle).build();
        Fresco.initialize(this);
    }

    public static AppMoudle getAppMoudles() {
        return appMoudle;
    }

    public static void registActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Finishes every registered activity and empties the list.
     */
    public static void closeActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}
