package h5;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/** Facebook's CrashShieldHandler under its shrunk name; b is set when the crash shield is turned on. */
public final class a_2 {
    public static boolean b;

    /** Whether owner's guarded code threw before, so that it is skipped. */
    public static boolean b(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static void a(Object owner, Throwable error) {
        CrashShieldHandler.handleThrowable(error, owner);
    }
}
