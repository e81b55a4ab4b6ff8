package app.crashlog;

import android.util.Log;

/** The breadcrumb source while Crashlytics' analytics is off: it only logs. */
public final class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        // The check skips the log call unless debug logging is on for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
