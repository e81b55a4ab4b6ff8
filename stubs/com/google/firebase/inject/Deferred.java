package inject;

/** Stand-in for Firebase's Deferred (Firebase is not served here): a provider that may come later. */
public interface Deferred {

    /** Takes the provider once it is available. */
    interface DeferredHandler {
        void bindProvider(Provider p);
    }
}
