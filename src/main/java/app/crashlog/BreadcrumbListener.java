package app.crashlog;

/** The deferred breadcrumb source (Crashlytics' BreadcrumbSource): takes handlers to register. */
public interface BreadcrumbListener {
    void enqueue(AnalyticsEvent handler);
}
