package app.crashlog;

/** Where breadcrumb handlers register (Crashlytics' BreadcrumbSource). */
public interface BreadcrumbSource {
    /**
     * An implementation may ignore the handler, as the disabled source does.
     */
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
