package app.ui.view;

/** ContextCompat's lock object, which the library keeps private; reading it comes before each ContextCompat call here. */
public final class ContextCompatLock {
    public static final Object LOCK = new Object();
}
