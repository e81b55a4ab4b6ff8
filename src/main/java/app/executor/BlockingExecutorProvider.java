package app.executor;

import android.os.Process;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Kind 0 returns a cached pool wrapped with ExecutorsRegistrar.SCHEDULER.get(). Any other kind returns
 * null, so a caller must expect null.
 */
public final class BlockingExecutorProvider implements Provider {
    public final int kind;

    public BlockingExecutorProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // A cached pool has no upper bound on threads; it creates them on demand and
                // reuses idle ones.
                ExecutorService service = Executors.newCachedThreadPool(new CustomThreadFactory("Firebase Blocking", Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_LESS_FAVORABLE, null));
                return new DelegatingScheduledExecutorService(service, ExecutorsRegistrar.SCHEDULER.get());
            default:
                return null;
        }
    }
}
