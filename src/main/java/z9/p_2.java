package z9;

import lb.b_2;

/** Asks its provider once, on the first get, and keeps the instance (firebase-components' Lazy). */
public final class p_2<T> implements b_2<T> {
    private b_2<T> provider;
    private volatile T instance;

    public p_2(b_2<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = provider.get();
                    provider = null;
                }
            }
        }
        return instance;
    }
}
