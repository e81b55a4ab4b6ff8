package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

import app.crashlog.BreadcrumbHandlerRegistrar;
import app.crashlog.BreadcrumbReceiver;
import app.crashlog.BreadcrumbRegistry;

/**
 * Stand-in for Crashlytics' deferred analytics proxy (Firebase is not served here): breadcrumb
 * handlers wait in breadcrumbHandlerList while the breadcrumb source is the disabled one.
 */
public final class AnalyticsDeferredProxy {
    public BreadcrumbRegistry breadcrumbSource = new BreadcrumbHandlerRegistrar();
    public final List<BreadcrumbReceiver> breadcrumbHandlerList = new ArrayList<>();
}
