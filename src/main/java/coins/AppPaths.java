// The database path under which the catalogue lies (config.ConfigKeys.API_VERSION).
package coins;

public final class AppPaths {
    public static final String root = config.ConfigKeys.API_VERSION;
}
