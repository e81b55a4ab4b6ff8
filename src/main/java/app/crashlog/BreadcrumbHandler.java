package app.crashlog;

/** Takes breadcrumbs (Crashlytics' BreadcrumbHandler). */
public interface BreadcrumbHandler {
}
