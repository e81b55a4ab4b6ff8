package com.braletor.common;

import android.content.Context;

/** The Application context for code that has none at hand; analytics.Analytics.init sets it at start. */
public final class ContextProvider {
    /**
     * Null until assigned, so code reading it before application start gets null.
     */
    public static Context context;
}
