// The database path of the catalogue (dramaHash, dramas, home), read by MainViewModel; the other root constants name it.
package config;

public final class ConfigKeys {
    /**
     * Written with no leading or trailing slash.
     */
    public static final String API_VERSION = "app/v2";
}
