package app.crashlog;

import android.util.Log;

public final class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public final void registerHandler(BreadcrumbHandler handler) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
