package app.safety;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/** Facebook's CrashShieldHandler under the names that the guarded startup calls. */
public final class CrashShield {

    public static boolean isDisabled(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static void handle(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }
}
