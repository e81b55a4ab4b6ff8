package app.executor;

/**
 * What ModeDispatcher's Facebook feature callbacks set and read; the SDK keeps its own such state
 * private, so the app keeps it here.
 */
public final class FacebookFeatureState {
    /** Set by the FacebookSdk feature callback (mode 18) once its feature is enabled. */
    public static boolean sdkFeatureEnabled;
    /** Set when the restrictive data filter is turned on. */
    public static boolean restrictiveDataFilterEnabled;
    /** Set when the exception analyzer is turned on with the crash shield. */
    public static boolean exceptionAnalyzerEnabled;
    /** Set when the crash shield is turned on. */
    public static boolean crashShieldEnabled;
    /** Read, and left unused, when the thread check is enabled. */
    public static int threadCheckValue;
}
