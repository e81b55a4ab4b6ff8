package z9;

import com.google.firebase.inject.Provider;

/** Asks its provider once, on the first get, and keeps the instance (firebase-components' Lazy). */
public final class p_2<T> implements Provider<T> {
    private Provider<T> provider;
    private volatile T instance;

    public p_2(Provider<T> provider) {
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
