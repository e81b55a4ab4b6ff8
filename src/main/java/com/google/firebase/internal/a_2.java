package com.google.firebase.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;
import app.ui.view.ContextCompatLock;

public final class a_2 {
    public final Publisher a;
    public final boolean b;

    /**
     * Resolves the data-collection flag once: a stored preference wins, then the manifest
     * meta-data entry, else true.
     */
    public a_2(Context context, String persistenceKey, Publisher publisher) {
        // Reads the shared static field before the storage context is created.
        Object ignored = ContextCompatLock.LOCK;
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        // Each persistenceKey gets its own private preference file (mode 0).
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        this.a = publisher;
        boolean enabled = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // 128 is GET_META_DATA; without it metaData would not be filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle baseBundle = applicationInfo.metaData;
                        if (baseBundle != null && baseBundle.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.b = enabled;
    }
}
