package com.google.firebase.concurrent;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Stand-in for Firebase's delegating scheduled future (Firebase is not served here): a future that
 * the scheduled step completes through its completer.
 */
public final class DelegatingScheduledFuture<V> extends AbstractFuture<V> {

    public interface Completer {
        void set(Object value);

        void setException(Throwable e);
    }

    public final Completer completer = new Completer() {
        @Override
        @SuppressWarnings("unchecked")
        public void set(Object value) {
            DelegatingScheduledFuture.this.set((V) value);
        }

        @Override
        public void setException(Throwable e) {
            DelegatingScheduledFuture.this.setException(e);
        }
    };
}
