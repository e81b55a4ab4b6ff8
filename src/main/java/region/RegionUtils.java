package region;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.braletor.movie.FlickerApplication;

/** The app is not served where the SIM's or the mobile network's country is China. */
public final class RegionUtils {
    public static boolean isBlocked() {
        TelephonyManager manager = (TelephonyManager) FlickerApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        // Either country alone blocks. A null or empty ISO code never matches, because
        // "cn".equalsIgnoreCase returns false for both.
        return "cn".equalsIgnoreCase(manager.getSimCountryIso()) || "cn".equalsIgnoreCase(manager.getNetworkCountryIso());
    }
}
