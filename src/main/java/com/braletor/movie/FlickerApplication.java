package com.braletor.movie;

import android.app.Application;

import analytics.Analytics;

import com.braletor.movie.room.FlickerDatabase;
import com.google.firebase.FirebaseApp;
import com.tencent.mmkv.MMKV;

/** The app: it sets up Firebase, MMKV, the Room database and the stats logger at start; deepLink holds the drama id of a deferred deep link. */
public class FlickerApplication extends Application {
    public static FlickerApplication instance;
    /**
     * Null until a deferred deep link sets it.
     */
    public String deepLink;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the setup steps below can already reach the instance.
        instance = this;
        FirebaseApp.initializeApp(this);
        MMKV.initialize(this);
        FlickerDatabase.open(this);
        Analytics.init(this);
    }
}
