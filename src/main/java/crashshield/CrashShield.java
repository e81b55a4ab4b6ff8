package crashshield;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/** Facebook's CrashShieldHandler under the names that the guarded steps call. */
public final class CrashShield {

    public static boolean isObjectCrashing(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static void handleThrowable(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }
}
