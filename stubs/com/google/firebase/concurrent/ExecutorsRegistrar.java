package com.google.firebase.concurrent;

import java.util.concurrent.ScheduledExecutorService;

import app.executor.BackgroundExecutorProvider;
import app.executor.BlockingExecutorProvider;

// Stand-in for firebase-common's ExecutorsRegistrar (not served): its shared executors, each made on first use.
public final class ExecutorsRegistrar {
    /** The background pool. */
    public static final z9.p_2<ScheduledExecutorService> a = new z9.p_2<>(new BackgroundExecutorProvider(0));
    /** The blocking pool. */
    public static final z9.p_2<ScheduledExecutorService> c = new z9.p_2<>(new BlockingExecutorProvider(0));
    /** The scheduler that times the pools' delayed tasks. */
    public static final z9.p_2<ScheduledExecutorService> d = new z9.p_2<>(new BackgroundExecutorProvider(1));
}
