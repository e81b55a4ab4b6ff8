package app.crashlog;

/** Where breadcrumb handlers register (Crashlytics' BreadcrumbSource). */
public interface BreadcrumbRegistry {
    void registerHandler(BreadcrumbReceiver handler);
}
