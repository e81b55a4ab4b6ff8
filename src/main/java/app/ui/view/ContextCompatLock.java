package app.ui.view;

/** ContextCompat's lock object, which the library keeps private. */
public final class ContextCompatLock {
    public static final Object LOCK = new Object();
}
