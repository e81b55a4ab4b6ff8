// Stand-in for Play services' GoogleApiAvailability under an invented name: e_3 = getInstance, c =
// isGooglePlayServicesAvailable. This machine has no Play services, so it answers 1 (SERVICE_MISSING).
package a7;

import android.content.Context;

public final class e {
    public static final e e_3 = new e();

    public int c(Context context) {
        return 1;
    }
}
