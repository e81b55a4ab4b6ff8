package com.braletor.movie;

import android.app.Application;

import analytics.Analytics;

import com.google.firebase.FirebaseApp;
import com.tencent.mmkv.MMKV;

/** The app: it sets up Firebase, MMKV and the stats logger at start; deepLink holds the drama id of a deferred deep link. */
public class FlickerApplication extends Application {
    public static FlickerApplication instance;
    public String deepLink;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        MMKV.initialize(this);
        Analytics.init(this);
    }
}
