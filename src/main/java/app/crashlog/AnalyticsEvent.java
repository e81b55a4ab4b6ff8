package app.crashlog;

/** A breadcrumb handler as the deferred analytics proxy queues it (Crashlytics' BreadcrumbHandler). */
public interface AnalyticsEvent extends BreadcrumbHandler {
}
