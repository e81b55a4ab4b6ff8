/*
 * Checks that the data-collection default is read as a boolean from device-protected shared
 * preferences named after the app, and counts as enabled when nothing is stored there.
 */
package com.google.firebase.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionFlagTest {
    @Test
    public void storedPreferenceWinsElseEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new DataCollectionConfigStorage(context, "app", null).dataCollectionDefaultEnabled);
        // The value goes through commit, so it is in storage before the next instance is built;
        // that fresh instance then reads false rather than the default.
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app", 0).edit()
                .putBoolean("firebase_data_collection_default_enabled", false).commit();
        assertFalse(new DataCollectionConfigStorage(context, "app", null).dataCollectionDefaultEnabled);
    }
}
