/*
 * Makes threads from the default factory, each wrapping its task so the new thread sets its
 * Android priority and any given StrictMode policy before running it.
 */
package app.executor;

import android.os.Process;
import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Firebase's CustomThreadFactory: makes named threads that run at the given priority and, when given, under the given StrictMode policy. */
public final class CustomThreadFactory implements ThreadFactory {
    private static final ThreadFactory DEFAULT = Executors.defaultThreadFactory();
    private final AtomicLong threadCount = new AtomicLong();
    private final String namePrefix;
    private final int priority;
    private final StrictMode.ThreadPolicy policy;

    public CustomThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy policy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.policy = policy;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Both settings apply to the calling thread, so they must run inside the new thread.
        Thread thread = DEFAULT.newThread(() -> {
            Process.setThreadPriority(priority);
            if (policy != null) StrictMode.setThreadPolicy(policy);
            r.run();
        });
        // The counter starts at 0, so prefix "Io" names threads "Io Thread #0", "Io Thread #1";
        // Locale.ROOT keeps the number format locale-independent.
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCount.getAndIncrement()));
        return thread;
    }
}
