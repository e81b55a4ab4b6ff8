/*
 * Builds a new executor on each call to get(), choosing its shape from the kind fixed at
 * construction. Kind 0 yields a four-thread pool whose threads run at background priority under a
 * StrictMode policy that only logs violations, wrapped together with the scheduler from
 * ExecutorsRegistrar.SCHEDULER.get(). Every other kind yields a single-threaded scheduled executor
 * at default priority with no policy.
 */
package app.executor;

import android.os.Build;
import android.os.Process;
import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutorProvider implements Provider {
    public final int kind;

    /**
     * Any int is accepted here; get() treats only 0 specially and sends every other value to the
     * default branch.
     */
    public BackgroundExecutorProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder().detectNetwork();
                builder.detectResourceMismatches();
                // detectUnbufferedIo runs only on API 26 and above; older devices keep just the network and
                // resource-mismatch detections set above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.detectUnbufferedIo();
                }
                StrictMode.ThreadPolicy policy = builder.penaltyLog().build();
                ExecutorService service = Executors.newFixedThreadPool(4, new CustomThreadFactory("Firebase Background", Process.THREAD_PRIORITY_BACKGROUND, policy));
                // The pool is created fresh on every call, so callers that invoke get() twice get
                // two separate four-thread pools.
                return new DelegatingScheduledExecutorService(service, ExecutorsRegistrar.SCHEDULER.get());
            }
            default: {
                return Executors.newSingleThreadScheduledExecutor(new CustomThreadFactory("Firebase Scheduler", Process.THREAD_PRIORITY_DEFAULT, null));
            }
        }
    }
}
