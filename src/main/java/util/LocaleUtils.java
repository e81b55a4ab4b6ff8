package util;

import android.content.res.Resources;

/** The country of the system's locale, e.g. "US" or "CN". */
public final class LocaleUtils {
    public static String getSystemLocale() {
        // Reads the system's first locale, not the app's; the country is an empty string when that
        // locale has none.
        return Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
    }
}
