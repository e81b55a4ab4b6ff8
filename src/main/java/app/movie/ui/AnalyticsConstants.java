/*
 * Holds the app name and a fixed list of analytics parameter keys, both assigned once in the
 * static initializer.
 */
package app.movie.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AnalyticsConstants {
    public static final String APP_NAME;
    public static final List<String> PARAM_KEYS;

    static {
        PARAM_KEYS = CollectionsKt.listOf(new String[]{"keyfrom", "product", "model", "imei"});
        APP_NAME = "minidrama";
    }
}
