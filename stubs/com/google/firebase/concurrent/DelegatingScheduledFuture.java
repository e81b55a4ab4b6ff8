package executors;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Stand-in for Firebase's delegating scheduled future (Firebase is not served here): a future that
 * the scheduled step completes through its completer.
 */
public final class ScheduledTask<V> extends AbstractFuture<V> {

    public interface Completer {
        void set(Object value);

        void setException(Throwable e);
    }

    public final Completer completer = new Completer() {
        @Override
        @SuppressWarnings("unchecked")
        public void set(Object value) {
            ScheduledTask.this.set((V) value);
        }

        @Override
        public void setException(Throwable e) {
            ScheduledTask.this.setException(e);
        }
    };
}
