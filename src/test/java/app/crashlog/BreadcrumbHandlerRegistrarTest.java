package app.crashlog;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BreadcrumbHandlerRegistrarTest {

    @Test
    public void disabledSourceDeclinesHandlers() {
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        BreadcrumbRegistry source = new BreadcrumbHandlerRegistrar();
        source.registerHandler(new BreadcrumbReceiver() { });
        assertEquals("Could not register handler for breadcrumbs events.", ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);
    }
}
