package analytics;

import java.util.ArrayList;
import java.util.List;

import app.crashlog.BreadcrumbHandlerRegistrar;
import app.crashlog.BreadcrumbReceiver;
import app.crashlog.BreadcrumbRegistry;

/**
 * Stand-in for Crashlytics' deferred analytics proxy (Firebase is not served here): breadcrumb
 * handlers wait in pendingEvents while the source is the disabled one.
 */
public final class DeferredAnalytics {
    public BreadcrumbRegistry source = new BreadcrumbHandlerRegistrar();
    public final List<BreadcrumbReceiver> pendingEvents = new ArrayList<>();
}
