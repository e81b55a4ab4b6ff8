package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

import app.crashlog.DisabledBreadcrumbSource;
import app.crashlog.BreadcrumbHandler;
import app.crashlog.BreadcrumbSource;

/**
 * Stand-in for Crashlytics' deferred analytics proxy (Firebase is not served here): breadcrumb
 * handlers wait in breadcrumbHandlerList while the breadcrumb source is the disabled one.
 */
public final class AnalyticsDeferredProxy {
    public BreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
    public final List<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
}
