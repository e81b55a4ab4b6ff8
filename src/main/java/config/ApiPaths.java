// The catalogue's database path under the name SetDramaIdCoroutine gives it.
package config;

public final class ApiPaths {
    public static final String ROOT = ConfigKeys.API_VERSION;
}
