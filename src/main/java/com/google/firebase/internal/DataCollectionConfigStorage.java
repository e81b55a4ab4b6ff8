/*
 * Works out at construction whether data collection is on by default. A value stored in the
 * per-key preference file wins; failing that, the app manifest's meta-data entry is used; failing
 * both, the result is true. The result is kept in a final field, so this instance never sees later
 * preference changes.
 */
package com.google.firebase.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public final class DataCollectionConfigStorage {
    public final Publisher publisher;
    public final boolean dataCollectionDefaultEnabled;

    public DataCollectionConfigStorage(Context context, String persistenceKey, Publisher publisher) {
        // Preferences are read from device-protected storage rather than the usual
        // credential-protected area.
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        // Each persistenceKey gets its own private preference file.
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.publisher = publisher;
        boolean enabled = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // Without GET_META_DATA, metaData would not be filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        BaseBundle baseBundle = applicationInfo.metaData;
                        // The key is checked first because getBoolean returns false for a missing
                        // key.
                        if (baseBundle != null && baseBundle.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionDefaultEnabled = enabled;
    }
}
