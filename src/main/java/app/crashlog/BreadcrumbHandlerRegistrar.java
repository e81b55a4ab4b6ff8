package app.crashlog;

import android.util.Log;

public final class BreadcrumbHandlerRegistrar implements BreadcrumbRegistry {
    @Override
    public final void registerHandler(BreadcrumbReceiver handler) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
