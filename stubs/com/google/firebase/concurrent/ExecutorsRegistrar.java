package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.ScheduledExecutorService;

import app.executor.BackgroundExecutorProvider;
import app.executor.BlockingExecutorProvider;

// Stand-in for firebase-common's ExecutorsRegistrar (not served): its shared executors, each made on first use.
public final class ExecutorsRegistrar {
    /** The background pool. */
    public static final Lazy<ScheduledExecutorService> BG_EXECUTOR = new Lazy<>(new BackgroundExecutorProvider(0));
    /** The blocking pool. */
    public static final Lazy<ScheduledExecutorService> BLOCKING_EXECUTOR = new Lazy<>(new BlockingExecutorProvider(0));
    /** The scheduler that times the pools' delayed tasks. */
    public static final Lazy<ScheduledExecutorService> SCHEDULER = new Lazy<>(new BackgroundExecutorProvider(1));
}
