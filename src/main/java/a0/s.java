package a0;

import android.os.StrictMode;

/** The API 26 StrictMode call, kept apart from its callers. */
public final class s {
    public static void u(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
