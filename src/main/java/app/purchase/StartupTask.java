package app.purchase;

/** Facebook's purchase logging startup. */
public final class StartupTask {

    /** Starts the logging for the app id it was given, once the app's settings are known. */
    public interface Listener {
        /**
         * Called with no arguments, so the implementer must already hold the app id.
         */
        void startWithAppId();
    }
}
